/*
 * Login form view built from a UiBinder template and tuned by client configuration: autocomplete
 * off, whether the "can't access" link shows, and an optional checkbox that switches between a
 * masked and a plain password box. When the form is submitted it checks that username and password
 * are non-empty, then forwards to the UiHandlers' onFormSubmit. LoginPresenter then drives the
 * button, spinner and error label through the MyView methods. Each attach clears the password and
 * error and re-enables the button, so every reveal starts from a usable form.
 */
package de.lanritro.portal.base.client.login.login;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FormPanel;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.SubmitButton;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewWithUiHandlers;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.header.Logo;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.resource.LoginConstants;
import de.lanritro.portal.base.shared.config.ConfigKey;

import java.util.MissingResourceException;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class LoginView extends ViewWithUiHandlers< LoginUiHandlers> implements LoginPresenter.MyView, FormPanel.SubmitHandler, AttachEvent.Handler {

	/**
	 * LoginView's UiBinder.
	 */
	interface Binder extends UiBinder<Widget, LoginView> {
		// nothing to implement.
	}

	@UiField
	FormPanel loginForm;
	
	@UiField
	FlowPanel logoWrapper;

	@UiField
	HorizontalPanel buttonBox; 
	
	@UiField
	SubmitButton loginSubmit;
	
	@UiField
	Label loadingSpinner;
	
	@UiField
	FlowPanel loginRememberMe;

	@UiField
	TextBox loginUsername;
	
	@UiField
	TextBox loginPassword;
	
	@UiField
	TextBox loginPasswordPlain;
	
	@UiField
	SimplePanel plainPasswordPanel;

	@UiField
	Label loginLabelUser;
	
	@UiField
	Label loginLabelPass;
	
	@UiField
	Label errorLabel;
	
	@UiField
	Anchor cantAccessLink;

	private final LoginConstants constant;
	private final CheckBox rememberMeCheckBox;
	/**
	 * Not final because it stays null unless plain-password mode is enabled in configuration;
	 * isPlainPasswordEnabled relies on that null check.
	 */
	private CheckBox plainPasswordCheckBox;
	private final BaseComponentsResource resources;
	
	/**
	 * constructor of {@link LoginView}.
	 * @param uiBinder The UiBinder for the Login View
	 * @param config The client configuration holding the login settings
	 * @param constant The I18n constants interface for translatable strings of the login
	 * @param clientConfig The client configuration passed to the logo
	 * @param resources The resources providing the loading spinner image
	 */
	@Inject
	public LoginView(Binder uiBinder, ClientConfiguration config, LoginConstants constant, ClientConfiguration clientConfig, BaseComponentsResource resources) {
		// Must come first: createAndBindUi fills the @UiField widgets, and every later line in the
		// constructor uses them.
		initWidget(uiBinder.createAndBindUi(this));
		
		// Boolean.valueOf(String) is true only for "true" in any letter case, so a missing key or
		// any other value leaves the feature off. It never returns null, so unboxing in the if
		// statements below cannot throw.
		Boolean disableAutocomplete = Boolean.valueOf(config.getConfig(ConfigKey.X4P_LOGIN_DISABLE_AUTOCOMPLETE));
		Boolean showLink = Boolean.valueOf(config.getConfig(ConfigKey.X4P_LOGIN_SHOW_CANT_ACCESS_LINK));
		Boolean enablePlainPassword = Boolean.valueOf(config.getConfig(ConfigKey.X4P_LOGIN_ENABLE_PLAIN_PASSWORD));
		
		this.constant = constant;
		this.resources = resources;
		
		if (disableAutocomplete) {
			loginUsername.getElement().setAttribute("autocomplete", "off");
			loginPassword.getElement().setAttribute("autocomplete", "off");
		}
		
		// The plain box never offers autocomplete, whatever the configured setting.
		loginPasswordPlain.getElement().setAttribute("autocomplete", "off");
		logoWrapper.add(new Logo(clientConfig));
		cantAccessLink.setText(constant.cantAccessLinkName());
		cantAccessLink.setVisible(showLink);
		loginForm.addSubmitHandler(this);
				
		rememberMeCheckBox = new CheckBox(constant.rememberMeLabel());
		loginRememberMe.add(rememberMeCheckBox);
		
		// Only here is plainPasswordCheckBox created, so without this setting the view always
		// reads and writes the masked box.
		if (enablePlainPassword) {
			enablePlainPassword(constant);
		}
		
		// The plain box starts hidden even when the toggle exists, matching the toggle's initial
		// unchecked state.
		loginPasswordPlain.setVisible(false);
		
		loginLabelUser.setText(constant.usernameLabel());
		loginLabelPass.setText(constant.passwordLabel());
		loginSubmit.setText(constant.loginButton());
		
		// The spinner image is appended to the label's element and stays hidden until
		// disableLoginButton shows it.
		loadingSpinner.getElement().appendChild(createLoadingButtonSpinnerElement());
		loadingSpinner.setVisible(false);
		
		buttonBox.setCellHorizontalAlignment(loginRememberMe, HorizontalPanel.ALIGN_RIGHT);

		// Registering for attach events makes onAttachOrDetach reset the form each time the view
		// is shown.
		asWidget().addAttachHandler(this);
	}

	private void enablePlainPassword(LoginConstants constant) {
		plainPasswordCheckBox = new CheckBox(constant.showPlainPasswordLabel());
		plainPasswordPanel.add(plainPasswordCheckBox);
		plainPasswordCheckBox.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
			@Override
			public void onValueChange(ValueChangeEvent<Boolean> event) {
				// Checked moves the text into the plain box and shows it; unchecked moves it back.
				// The active box therefore always holds the current password.
				if (event.getValue()) {
					changePasswordTextBox(loginPassword, loginPasswordPlain);
				} else {
					changePasswordTextBox(loginPasswordPlain, loginPassword);
				}
			}
		});
	}

	/* (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginPresenter.MyView#enableLoginButton()
	 */
	@Override
	public void enableLoginButton() { 
		loginSubmit.setEnabled(true);
		loadingSpinner.setVisible(false);
	}
	
	/* (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginPresenter.MyView#disableLoginButton()
	 */
	@Override
	public void disableLoginButton() {
		loginSubmit.setEnabled(false);
		loadingSpinner.setVisible(true);
	}
	
	/**
	 * 
	 * @return an element to be included into the login button 
	 */
	public Element createLoadingButtonSpinnerElement() {
		Image img = new Image(resources.loadingSpinner());
		img.getElement().setAttribute("style", "padding-left:3px;vertical-align:middle;position:relative;top:-1px");
		return img.getElement();
	}

	/* (non-Javadoc)
	 * @see com.google.gwt.event.logical.shared.AttachEvent.Handler#onAttachOrDetach(com.google.gwt.event.logical.shared.AttachEvent)
	 */
	@Override
	public void onAttachOrDetach(AttachEvent event) {
		// Only attach is handled; detach is ignored. The username and remember-me values are kept,
		// and the password is cleared only in the box currently in use.
		if (event.isAttached()) {
			setPasswordValue(null);
			errorLabel.setText(null);
			enableLoginButton();
		}
	}
	
	@Override
	public void onSubmit(FormPanel.SubmitEvent event) {
		GWT.log("login form submit is called.");
		
		// For example, username "a" with an empty password shows the missing-field message and
		// never calls onFormSubmit. Handlers are set in LoginPresenter's constructor, so the null
		// guard only skips submits before that.
		if((getUsername() == null || getUsername().isEmpty()) || (getPassword() == null || getPassword().isEmpty())) {
			// Check if username or password is empty
			errorLabel.setText(constant.missingUsernameOrPassword());
		} else {
			if (getUiHandlers() != null) {
				getUiHandlers().onFormSubmit();
			}
		}
	}

	/* (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginPresenter.MyView#getPassword()
	 */
	@Override
	public String getPassword() {
		// Reads whichever box is active, so the value matches what the user sees after toggling.
		return isPlainPasswordEnabled() ? loginPasswordPlain.getValue() : loginPassword.getValue();
	}
	
	private void setPasswordValue(String password) {
		if (isPlainPasswordEnabled()) {
			loginPasswordPlain.setValue(password);
		} else {
			loginPassword.setValue(password);
		}
	}

	private boolean isPlainPasswordEnabled() {
		return plainPasswordCheckBox !=null && plainPasswordCheckBox.getValue();
	}

	/* (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginPresenter.MyView#getUsername()
	 */
	@Override
	public String getUsername() {
		return loginUsername.getValue();
	}
	
	/* (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginPresenter.MyView#getRememberMe()
	 */
	@Override
	public Boolean getRememberMe() {
		return rememberMeCheckBox.getValue();
	}
	
	/* (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginPresenter.MyView#setRememberMe(java.lang.Boolean)
	 */
	@Override
	public void setRememberMe(Boolean rememberMe) {
		rememberMeCheckBox.setValue(rememberMe);
	}
	
	/* (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginPresenter.MyView#setErrorMsg(java.lang.String)
	 */
	@Override
	public void setErrorMsg(String errorMsg) {
		// A null key leaves message null, which clears the label. Otherwise errorMsg is looked up
		// as a key in the constants. Any key with no entry falls back to the wrong username or
		// password text.
		String message=null;
		if(errorMsg!= null){
			try {
			  message = constant.getString(errorMsg);
			} catch (MissingResourceException mre) {
			  message = constant.usernameOrPasswordWrong();
			}			
		}
		
		errorLabel.setText(message);
	}
	
	/* (non-Javadoc)
	 * @see de.lanritro.portal.base.client.login.login.LoginPresenter.MyView#getCantAccessAnchor()
	 */
	@Override
	public HasClickHandlers getCantAccessAnchor() {
		return cantAccessLink;
	}

	/**
	 * The value is copied before visibility is swapped, so the box that becomes visible already
	 * shows the typed text.
	 */
	private void changePasswordTextBox(TextBox oldInput, TextBox newInput) {
		newInput.setValue(oldInput.getValue());
		oldInput.setVisible(false);
		newInput.setVisible(true);
	}

}
