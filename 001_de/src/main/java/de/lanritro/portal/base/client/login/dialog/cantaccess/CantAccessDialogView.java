/*
 * Builds the can't-access popup from a UiBinder template, fills its labels from LoginConstants and
 * checks the typed address before passing it on. OK hands the address to the UI handlers only if
 * it matches EMAIL_PATTERN. Otherwise OK shows an error text, as key-up does for an empty field.
 */
package de.lanritro.portal.base.client.login.dialog.cantaccess;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.PopupViewWithUiHandlers;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.LoginConstants;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class CantAccessDialogView extends
    PopupViewWithUiHandlers<CantAccessDialogUiHandlers> implements
CantAccessDialogPresenter.MyView {
  private static final String EMAIL_PATTERN = "^.+@.+\\..+$";

  @UiField
  Label titleText;
  @UiField
  Label infoText;
  @UiField
  Label emailLabel;
  @UiField
  TextBox email;
  @UiField
  Label error;
  @UiField
  Button okButton;
  @UiField
  Button cancelButton;

  private final LoginConstants constant;

  @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
  public interface Binder extends UiBinder<Widget, CantAccessDialogView> {
  }

  private final Widget widget;

  @Inject
  public CantAccessDialogView(final EventBus eventBus, final Binder binder,
      final LoginConstants constant) {
    super(eventBus);

    // Binding must come before the setText calls below, because this is where the @UiField widgets
    // are assigned.
    widget = binder.createAndBindUi(this);

    this.constant = constant;

    titleText.setText(constant.titleText());
    infoText.setText(constant.infoText());
    emailLabel.setText(constant.emailLabel());
    okButton.setText(constant.requestPWButtonLabel());
    cancelButton.setText(constant.cancelButtonLabel());
  }

  protected boolean repositionOnWindowResize() {
    return false;
  }

  @UiHandler("okButton")
  void handleOkButtonClicked(ClickEvent e) {
    final String user = email.getValue();
    // Only a matching address reaches the handlers; on failure the error label shows the
    // empty-field message and the dialog stays open.
    if (user != null && !user.isEmpty() && user.matches(EMAIL_PATTERN)) {
      getUiHandlers().onOkButtonClick(user);
    } else {
      error.setText(constant.errorEmptyEmailField());
    }
  }

  @UiHandler("cancelButton")
  void handleChancelButtonClicked(ClickEvent e) {
    getUiHandlers().onCancelButtonClick();
  }

  @UiHandler("email")
  void handleEmailKeyUp(KeyUpEvent e) {
    // Key-up only checks for non-empty text, so a half-typed address clears the error; the pattern
    // is checked again when OK is pressed.
    if (email.getValue() != null && !email.getValue().isEmpty()) {
      error.setText(null);
    } else {
      error.setText(constant.errorEmptyEmailField());
    }
  }

  @Override
  public Widget asWidget() {
    return widget;
  }

  @Override
  public void reset() {
    email.setText(null);
    error.setText(null);
  }
}
