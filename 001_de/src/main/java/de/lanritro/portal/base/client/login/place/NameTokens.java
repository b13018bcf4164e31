package de.lanritro.portal.base.client.login.place;

import de.lanritro.Copyright;

/**
 * This class holds the name tokens used by the place manager.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public final class NameTokens {
	public static final String LOGIN = "login";
	public static final String CHG_PASSWD = "chgpasswd";

	public static String getLogin() {
		return LOGIN;
	}

	public static String getChgpasswd() {
		return CHG_PASSWD;

	}

	private NameTokens() {
		//this is intentionally left blank
	}
}
