/*
 * Sends login, change-password and cannot-access requests to the server and turns the replies into
 * events on the shared event bus. Views and presenters fire request events, and the handlers that
 * bind registers pick them up. Each handler dispatches the matching action asynchronously. Its
 * callback then fires a result or error event back onto the same bus, or for a successful login
 * stores the user and reloads the page. Nothing is dispatched until bind has been called.
 */
package de.lanritro.portal.base.client.login.rpc;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.dispatch.rpc.shared.DispatchAsync;
import com.gwtplatform.mvp.client.proxy.PlaceManager;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.login.event.CantAccessEvent;
import de.lanritro.portal.base.client.login.event.UserLoginErrorEvent;
import de.lanritro.portal.base.client.login.event.UserLoginRequestEvent;
import de.lanritro.portal.base.client.login.user.event.ChangePasswordErrorEvent;
import de.lanritro.portal.base.client.login.user.event.ChangePasswordRequestEvent;
import de.lanritro.portal.base.client.login.user.event.ChangePasswordResponseEvent;
import de.lanritro.portal.base.client.rpc.X4PDispatcher;
import de.lanritro.portal.base.shared.exception.NotAuthenticatedActionException;
import de.lanritro.portal.base.shared.login.action.CantAccessAction;
import de.lanritro.portal.base.shared.login.action.CantAccessResult;
import de.lanritro.portal.base.shared.login.action.ChangePasswordAction;
import de.lanritro.portal.base.shared.login.action.ChangePasswordResult;
import de.lanritro.portal.base.shared.login.action.LoginAction;
import de.lanritro.portal.base.shared.login.action.LoginResult;
import de.lanritro.portal.base.shared.user.X4PUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Events fired with this service as source go through fireEvent to the shared bus, so callbacks
 * can use the static fire helpers with LoginRPCService.this.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class LoginRPCService implements HasHandlers {

    // Some error message keys for translation
    private final static String USERNAME_OR_PASSWORD_WRONG = "usernameOrPasswordWrong";

    private final EventBus eventBus;

    private final X4PDispatcher dispatcher;

    private final PlaceManager placeManager;

    private final ClientConfiguration config;

    /**
     * Field injection fills this only after the constructor returns, so it is used only inside the
     * asynchronous callbacks.
     */
    @Inject
    private UserManager userManager;

    @Inject
    public LoginRPCService(EventBus eventBus, X4PDispatcher dispatcher, PlaceManager placeManager, ClientConfiguration config) {
        this.eventBus = eventBus;
        this.dispatcher = dispatcher;
        this.placeManager = placeManager;
        this.config = config;
    }

    /**
     * The injected X4PDispatcher is handed out as a plain DispatchAsync, which is all the handlers
     * below need.
     */
    private DispatchAsync getDispatcher() {
        return dispatcher;
    }

    /**
     * Registers the handlers for the login related events on the event bus.
     */
    public final void bind() {

        eventBus.addHandler(CantAccessEvent.getType(), new CantAccessEvent.CantAccessHandler() {

            @Override
            public void onCantAccess(CantAccessEvent event) {
                // The result is only logged; no event is fired on success or failure, so the
                // caller gets no feedback.
                getDispatcher().execute(new CantAccessAction(event.getEmail()), new AsyncCallback<CantAccessResult>() {
                    @Override
                    public void onFailure(Throwable caught) {
                        GWT.log("CantAccessAction error: " + caught.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(CantAccessResult result) {
                        GWT.log("CantAccessAction result: " + result);
                    }
                });
            }
        });

        eventBus.addHandler(ChangePasswordRequestEvent.getType(), new ChangePasswordRequestEvent.ChangePasswordRequestHandler() {

            @Override
            public void onChangePasswordRequest(ChangePasswordRequestEvent event) {
                // The confirmation field is not part of the request; it is checked only on the
                // client before the request event is fired.
                String oldPasswd = event.getOldPasswd();
                String newPasswd = event.getNewPasswd();

                getDispatcher().execute(new ChangePasswordAction(oldPasswd, newPasswd), new AsyncCallback<ChangePasswordResult>() {
                    @Override
                    public void onFailure(Throwable caught) {
                        GWT.log("ChangePasswordAction error: " + caught.getLocalizedMessage());
                        // A transport or server failure is wrapped into a one-element list so the
                        // view can show it with the same method as server-side validation
                        // messages.
                        List<String> msgList = new ArrayList<>(1);
                        msgList.add(caught.getLocalizedMessage());
                        ChangePasswordErrorEvent.fire(LoginRPCService.this, msgList);
                    }

                    @Override
                    public void onSuccess(ChangePasswordResult result) {
                        GWT.log("ChangePasswordAction result: " + result);
                        // A null result means the password was changed
                        if (result == null) {
                            ChangePasswordResponseEvent.fire(LoginRPCService.this);
                        } else {
                            ChangePasswordErrorEvent.fire(LoginRPCService.this, result.getErrorMsgs());
                        }
                    }
                });
            }
        });

        eventBus.addHandler(UserLoginRequestEvent.getType(), new UserLoginRequestEvent.UserLoginRequestHandler() {

            @Override
            public void onUserLoginRequest(final UserLoginRequestEvent event) {
                String user = event.getUserName();
                String pwd = event.getPassword();
                // The boxed Boolean is passed through unchanged, so a null remember-me flag
                // reaches the server as null.
                Boolean rememberme = event.getRememberMe();

                getDispatcher().execute(new LoginAction(user, pwd, rememberme), new AsyncCallback<LoginResult>() {
                    @Override
                    public void onFailure(Throwable caught) {
                        GWT.log("LoginAction error: " + caught.getLocalizedMessage());

                        if (caught instanceof NotAuthenticatedActionException) {
                            // Username or password wrong
                            GWT.log("LoginAction says: Username not found or Password is wrong.");

                            String reason = ((NotAuthenticatedActionException) caught).getReason();
                            // A rejection without a reason, such as a null or "" reason, falls
                            // back to the generic translation key, so the error event always
                            // carries a non-empty text.
                            if (reason == null || reason.isEmpty()) {
                                reason = USERNAME_OR_PASSWORD_WRONG;
                            }

                            UserLoginErrorEvent.fire(LoginRPCService.this, reason);
                        } else {
                            // For any other failure the raw exception message is forwarded, not a
                            // translation key.
                            UserLoginErrorEvent.fire(LoginRPCService.this, caught.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(LoginResult result) {
                        X4PUser subject = result.getUser();

                        // A successful call with no user is reported exactly like wrong
                        // credentials.
                        if (subject == null) {
                            // Username or password wrong
                            GWT.log("LoginAction says: Username not found or Password is wrong.");
                            UserLoginErrorEvent.fire(LoginRPCService.this, USERNAME_OR_PASSWORD_WRONG);
                        } else {
                            GWT.log("LoginAction says: " + subject.getDisplayName());
                            // The user and the must-change flag are stored before either branch
                            // runs, so the change-password screen and the reloaded page both find
                            // them in the UserManager.
                            userManager.storeUserData(subject);
                            userManager.setPasswordMustChange(subject.isMustChangePassword());

                            if (subject.isMustChangePassword()) {
                                // Need to change password here
                                GWT.log("User must change password");
                                LoginActionEvent.fire(LoginRPCService.this,
                                        de.lanritro.portal.base.client.auth.event.LoginAction.ActionType.CHANGE_PASSWORD);
                            } else {
                                // Without a forced password change, the whole page is reloaded
                                // rather than navigated to another place.
                                Window.Location.reload();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void fireEvent(GwtEvent<?> event) {
        eventBus.fireEvent(event);
    }

}
