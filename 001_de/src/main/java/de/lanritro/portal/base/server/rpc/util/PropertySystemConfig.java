/*
 * Answers SystemConfig by reading JVM system properties on every call, so a changed property takes
 * effect on the next call. Flags use Boolean.getBoolean, which yields true only when the property
 * equals "true", ignoring case, and false when it is absent. Ports are parsed as integers, and a
 * missing or non-numeric port surfaces as IllegalArgumentException.
 */
package de.lanritro.portal.base.server.rpc.util;

import com.google.inject.Singleton;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.config.ConfigKey;

@Singleton
@Copyright ("Copyright © by Example Corp. All rights reserved.")
public class PropertySystemConfig implements SystemConfig {
	/** Usage of https */
	public static final String X4_IS_SECURE = "x4p.x4.secure";
	/** The X4-Server hosts host name */
	public static final String X4_HOSTNAME = "x4p.x4.host";
	/** The X4-Server's Http Port */
	public static final String X4_HTTP_PORT = "x4p.x4.httpPort";
	/** The X4-Server's Https Port */
	public static final String X4_HTTPS_PORT = "x4p.x4.httpsPort";

	@Override public Boolean isX4Secure(){
		return Boolean.getBoolean(X4_IS_SECURE);
	}

	@Override public final String getX4Host() {
		return System.getProperty(X4_HOSTNAME);
	}

	@Override public final int getX4HttpPort() {
		String port = System.getProperty(X4_HTTP_PORT);
		// A missing property passes null to Integer.parseInt, which throws NumberFormatException
		// and so also ends up as IllegalArgumentException. X4URLBuilder relies on this to detect
		// an unset port.
		return parseInt(port);
	}

	@Override public final int getX4HttpsPort() {
		String port = System.getProperty(X4_HTTPS_PORT);
		return parseInt(port);
	}

	// ---------------------------------------------------------------------------------------------------------------
	// HELPER METHODS
	// ---------------------------------------------------------------------------------------------------------------
	private static int parseInt(String in) throws IllegalArgumentException {
		int port = -1;
		try {
			port = Integer.parseInt(in);
		} catch (NumberFormatException e) {
			// Rewrapped so callers catch one exception type; e.g. "80a" fails here.
			throw new IllegalArgumentException(e);
		}
		return port;
	}

	@Override public final Boolean isDevelopment(){
		return Boolean.getBoolean(ConfigKey.X4P_DEVELOPMENT_MODE.getKey());
	}

	@Override public final Boolean showLoginCantAccessLink(){
		return Boolean.getBoolean(ConfigKey.X4P_LOGIN_SHOW_CANT_ACCESS_LINK.getKey());
	}

    @Override public Boolean enablePlainPassword(){
        return Boolean.getBoolean(ConfigKey.X4P_LOGIN_ENABLE_PLAIN_PASSWORD.getKey());
    }

	@Override public Boolean disableLoginAutocomplete() {
		return Boolean.getBoolean(ConfigKey.X4P_LOGIN_DISABLE_AUTOCOMPLETE.getKey());
	}
}
