package de.lanritro.portal.base.client.login.login;

import com.gwtplatform.mvp.client.UiHandlers;

import de.lanritro.Copyright;

/**
 * {@link LoginPresenter}'s UiHandlers.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface LoginUiHandlers extends UiHandlers {
	
	/**
	 * this method is called on login-form submit
	 */
	void onFormSubmit();
}
