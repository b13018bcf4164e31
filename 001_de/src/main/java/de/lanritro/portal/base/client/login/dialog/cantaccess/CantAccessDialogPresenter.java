/*
 * Runs the popup where a user who cannot sign in enters an e-mail address. The view forwards
 * button clicks to this presenter, which then fires events. OK sends the address through
 * CantAccessEvent and then a LOGIN login action, while cancel sends only the LOGIN action.
 */
package de.lanritro.portal.base.client.login.dialog.cantaccess;

import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.HasUiHandlers;
import com.gwtplatform.mvp.client.PopupView;
import com.gwtplatform.mvp.client.PresenterWidget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.login.event.CantAccessEvent;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class CantAccessDialogPresenter extends
    PresenterWidget<CantAccessDialogPresenter.MyView> implements
    CantAccessDialogUiHandlers {

  @Inject
  public CantAccessDialogPresenter(final EventBus eventBus, final MyView view) {
    super(eventBus, view);

    // Without this, getUiHandlers() in the view would have nothing to call when a button is
    // clicked.
    view.setUiHandlers(this);
  }

  @Override
  protected void onBind() {
    super.onBind();
  }

  public void reset() {
    getView().reset();
  }

  @Override
  public void onOkButtonClick(String emailAdr) {
    CantAccessEvent.fire(this, emailAdr);
    LoginActionEvent.fire(this, LoginAction.ActionType.LOGIN);
  }

  @Override
  public void onCancelButtonClick() {
    LoginActionEvent.fire(this, LoginAction.ActionType.LOGIN);
  }

  @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
  public interface MyView extends PopupView,
  HasUiHandlers<CantAccessDialogUiHandlers> {
    void reset();
  }

}
