/*
 * Carries the user the login returns to the GWT client. It holds the login and display names and
 * two password flags: the user must change the password now, or the user may not change it at all.
 */
package de.lanritro.portal.base.shared.user;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

/**
 * The logged-in user as the X4 server describes it after a login.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class X4PUser implements IsSerializable {

	private String loginName;
	private String displayName;
	private boolean changePasswordForbidden;
	private boolean mustChangePassword;

	/**
	 * GWT RPC builds IsSerializable objects through a no-argument constructor and then sets the
	 * fields, so this constructor must stay.
	 */
	public X4PUser() {
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean isChangePasswordForbidden() {
		return changePasswordForbidden;
	}

	public void setChangePasswordForbidden(boolean changePasswordForbidden) {
		this.changePasswordForbidden = changePasswordForbidden;
	}

	public boolean isMustChangePassword() {
		return mustChangePassword;
	}

	public void setMustChangePassword(boolean mustChangePassword) {
		this.mustChangePassword = mustChangePassword;
	}
}
