package de.lanritro.portal.base.client.auth.util;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.user.X4PUser;

/**
 * Base interface for managing user information like login name, display name
 *
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface UserManager
{
	/**
	 * @return login name of the current user
	 */
	public String getLoginName();

	/**
	 * @return display name of the current user
	 */
	public String getDisplayName();

	/**
	 * @return true, if password change is forbidden for the current user
	 */
	public boolean isPasswordChangeForbidden();

	/**
	 * stores the user data
	 * @param user to store the login name, display name and the
	 * 'password change forbidden' flag
	 */
	public void storeUserData(X4PUser user);

	/**
	 * stores the user data
	 * @param user to store the login name, display name and the
	 * 'password change forbidden' flag
	 * @param sessionDuration - duration in milliseconds
	 */
	public void storeUserData(X4PUser user, Long sessionDuration);

	/**
	 * remove the user data
	 */
	public void removeUserData();

	/**
	 * @return true if 'remember me' is given
	 */
	public boolean isRememberMe();

	/**
	 * define if 'remember me' is given
	 * @param rememberMe - boolean
	 */
	public void setRememberMe(boolean rememberMe);

	/**
	 * Check if the flag has been set that the password must be changed.
	 * @return true if the password must be changed.
	 */
	public boolean isPasswordMustChange();

	/**
	 * set the flag that the password must be changed
	 * @param value - true if the password must be changed
	 */
	public void setPasswordMustChange(boolean value);

	/**
	 * Check if the user is logged in or logged out
	 * @return boolean - corresponds to the login state of the user
	 */
	public boolean isLoggedIn();

}
