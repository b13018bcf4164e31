package de.lanritro.portal.base.server.rpc.util;

import de.lanritro.Copyright;

/**
 * <p>
 * Contains methods to retrieve X4-specific information
 * from the JVM System Properties.
 * </p>
 *
 */
@Copyright ("Copyright © by Example Corp. All rights reserved.")
public interface SystemConfig {
	/**
	 * Query system property for secure (https) connection
	 * to the X4-Server
	 * 
	 * @return <code>true</code> system property is <code>true</code>
	 */
	Boolean isX4Secure();

	/**
	 * Query <strong>x4p.x4.host</strong> property
	 * @return
	 */
	String getX4Host();

	/**
	 * Returns the <strong>x4p.x4.httpPort</strong>
	 * @return
	 */
	int getX4HttpPort();

	/**
	 * Returns the <strong>x4p.x4.httpsPort</strong>
	 * @return
	 */
	int getX4HttpsPort();

	/**
	 * Is the development mode active?
	 * @return
	 */
	Boolean isDevelopment();

	/**
	 * Should the Cant acess a ctivity link be shown?
	 * @return
	 */
	Boolean showLoginCantAccessLink();

    /**
     * Enable plain password in the login form?
     * @return
     */
    Boolean enablePlainPassword();

	/**
	 * Disable autocomplete for login form ?
	 * @return
	 */
    Boolean disableLoginAutocomplete();
}
