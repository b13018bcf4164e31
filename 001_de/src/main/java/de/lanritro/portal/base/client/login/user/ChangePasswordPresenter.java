/*
 * Runs the change-password screen, reached through the "chgpasswd" place token and shown as the
 * root content. The view reports OK and Cancel clicks here. OK becomes a request event for the RPC
 * service, whose error or success event comes back through the handlers registered in onBind.
 * Success and a cancel during a forced change both end in a logout. An optional change returns to
 * the application.
 */
package de.lanritro.portal.base.client.login.user;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.ui.HasText;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.HasUiHandlers;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.NameToken;
import com.gwtplatform.mvp.client.annotations.ProxyCodeSplit;
import com.gwtplatform.mvp.client.proxy.ProxyPlace;
import com.gwtplatform.mvp.client.proxy.RevealRootContentEvent;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.auth.logout.event.LogoutEvent;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.login.user.event.ChangePasswordErrorEvent;
import de.lanritro.portal.base.client.login.user.event.ChangePasswordRequestEvent;
import de.lanritro.portal.base.client.login.user.event.ChangePasswordResponseEvent;

import java.util.List;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class ChangePasswordPresenter extends Presenter<ChangePasswordPresenter.MyView, ChangePasswordPresenter.MyProxy> implements ChangePasswordUiHandlers {

    @Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	@ProxyCodeSplit
    @NameToken("chgpasswd")
    public interface MyProxy extends ProxyPlace<ChangePasswordPresenter> {
    }

    @Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
    public interface MyView extends View, HasUiHandlers<ChangePasswordUiHandlers> {
        void showErrorMessages(List<String> msgs);

        void showSuccessMessage(String msg);

        HasText getCancelButton();

        void reset();
    }

    /**
     * Holds the must-change flag that both the success handler and the cancel logic read and
     * update.
     */
    @Inject
    private UserManager userManager;

    @Inject
    public ChangePasswordPresenter(EventBus eventBus, MyView view, MyProxy proxy) {
        super(eventBus, view, proxy);

        // Without this registration, the view's button clicks would have nowhere to go.
        getView().setUiHandlers(this);
    }

    @Override
    protected void revealInParent() {
        RevealRootContentEvent.fire(this, this);
    }

    @Override
    protected void onBind() {
        super.onBind();

        // Registering through registerHandler ties these bus handlers to the presenter's bind
        // lifecycle, so they are removed again on unbind.
        registerHandler(getEventBus().addHandler(ChangePasswordErrorEvent.getType(), new ChangePasswordErrorEvent.ChangePasswordErrorHandler() {
            @Override
            public void onChangePasswordError(ChangePasswordErrorEvent event) {
                getView().showErrorMessages(event.getErrorMsgs());
            }
        }));

        registerHandler(getEventBus().addHandler(ChangePasswordResponseEvent.getType(), new ChangePasswordResponseEvent.ChangePasswordResponseHandler() {
            @Override
            public void onChangePasswordResponse(ChangePasswordResponseEvent event) {
                // The flag is cleared before logging out, so stored state no longer demands a
                // change. Unlike cancel, the stored user data is not removed here.
                userManager.setPasswordMustChange(false);
                LogoutEvent.fire(ChangePasswordPresenter.this);
            }
        }));
    }

    @Override
    public void onOkButtonClick(String oldPasswd, String newPasswd) {
        // This presenter does not call the server itself; it fires an event that LoginRPCService
        // handles, and the reply arrives as a ChangePasswordErrorEvent or
        // ChangePasswordResponseEvent.
        ChangePasswordRequestEvent.fire(this, oldPasswd, newPasswd);
    }

    @Override
    public void onCancelButtonClick() {
        // The fields and message box are cleared first, so a later visit starts empty with
        // validation switched off.
        getView().reset();

        GWT.log("ChangePasswordPresenter.onCancelButtonClick()");
        if (userManager.isPasswordMustChange()) {
            // User still need to change the password - logout
            GWT.log("User must still change password");
            // During a forced change, cancelling drops the stored user before logging out, so no
            // half-authenticated session remains.
            userManager.removeUserData();
            LogoutEvent.fire(this);
        } else {
            // Password change was optional - back to application
            LoginActionEvent.fire(this, LoginAction.ActionType.BACK_TO_APPLICATION);
        }
    }
}
