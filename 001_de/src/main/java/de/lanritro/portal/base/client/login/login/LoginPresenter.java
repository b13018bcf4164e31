package de.lanritro.portal.base.client.login.login;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.HasUiHandlers;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.NameToken;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.ProxyPlace;
import com.gwtplatform.mvp.client.proxy.RevealRootContentEvent;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.login.event.UserLoginErrorEvent;
import de.lanritro.portal.base.client.login.event.UserLoginRequestEvent;

/**
 * Presenter for the "login" place. It disables the login button when a login request is sent, and
 * re-enables it when a UserLoginErrorEvent arrives.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class LoginPresenter extends Presenter<LoginPresenter.MyView, LoginPresenter.MyProxy> implements LoginUiHandlers {

	/**
	 * {@link LoginPresenter}'s proxy.
	 */
	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	@ProxyStandard
	@NameToken("login")
	public interface MyProxy extends ProxyPlace< LoginPresenter> {
		//this is intentionally left blank
	}

	private final UserManager userManager;

	/**
	 * {@link LoginPresenter}'s view.
	 */
	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	public interface MyView extends View, HasUiHandlers< LoginUiHandlers> {
		
		/**
		 * gets the typed-in password
		 * @return value of login-password
		 */
		String getPassword();
		
		/**
		 * gets the typed-in user
		 * @return value of login-user
		 */
		String getUsername();
		
		/**
		 * gets the remember-me setting
		 * @return true if RememberMe is true, false if it is false
		 */
		Boolean getRememberMe();
		
		/**
		 * sets the remember-me setting
		 * @param rememberMe the new remember-me value
		 */
		void setRememberMe(Boolean rememberMe);
		
		/**
		 * sets the error msg on the login page
		 * @param errorMsg the message key, or null to clear the message
		 */
		void setErrorMsg(String errorMsg);
		
		/**
		 * gets the anchor of the "can't access" link.
		 * 
		 * @return the clickable "can't access" anchor
		 */
		HasClickHandlers getCantAccessAnchor();
		
		/**
		 * enables the login button on the login page
		 * and sets invisible loading spinner
		 */
		void enableLoginButton();
		
		/**
		 * disables the login button on the login page during login
		 * user sees loading spinner
		 */
		void disableLoginButton();
	}

	/*
	 * Presenter's Constructor
	 */
	@Inject
	public LoginPresenter(EventBus eventBus, MyView view, MyProxy proxy, UserManager userManager) {
		super(eventBus, view, proxy);
		
		// The handlers must be set before the user can submit. LoginView.onSubmit silently drops a
		// valid submit while its handlers are still null.
		getView().setUiHandlers(this);
		
		this.userManager = userManager;
		// Starts the remember-me checkbox from the setting kept in the user manager, so a
		// returning user sees their earlier choice.
		getView().setRememberMe(this.userManager.isRememberMe());
	}

	/*
	 * (non-Javadoc)
	 * @see com.gwtplatform.mvp.client.Presenter#onBind()
	 */
	@Override
	protected void onBind() {
		super.onBind();
		// Listen for login errors
		getEventBus().addHandler(UserLoginErrorEvent.getType(), new UserLoginErrorEvent.UserLoginErrorHandler() {
			
			@Override
			public void onUserLoginError(UserLoginErrorEvent event) {
				// The button was disabled in onFormSubmit. It is re-enabled here so the user can
				// try again after a failed login.
				getView().enableLoginButton();
				// The event carries a message key. The view resolves it, and null clears the
				// label.
				getView().setErrorMsg(event.getErrorMsg());
			}
		});
		
		getView().getCantAccessAnchor().addClickHandler(new ClickHandler() {
			
			@Override
			public void onClick(ClickEvent event) {
				// The presenter only fires the CANT_ACCESS action. Whatever follows is decided by
				// whoever handles LoginActionEvent.
				LoginActionEvent.fire(LoginPresenter.this, LoginAction.ActionType.CANT_ACCESS);
			}
		});
	}

	/*
	 * Reveals this presenter as root content.
	 */
	protected void revealInParent() {
		RevealRootContentEvent.fire(this, this);
	}

	/*
	 * (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginUiHandlers#onFormSubmit()
	 */
	@Override
	public void onFormSubmit() {
		// Stores the remember-me choice before the request is fired, so the stored setting matches
		// the value sent with it.
		userManager.setRememberMe(getView().getRememberMe());
		// Disabled before the request is fired, to block a second submit while the first is
		// pending. Only a login error or re-attaching the view turns it back on.
		getView().disableLoginButton();
		UserLoginRequestEvent.fire(this, getView().getUsername(), getView().getPassword(), getView().getRememberMe());
	}
}
