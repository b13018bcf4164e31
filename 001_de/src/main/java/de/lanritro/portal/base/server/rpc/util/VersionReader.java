package de.lanritro.portal.base.server.rpc.util;

import de.lanritro.Copyright;

/**
 * Gathern Version Information from the  the application server
 *
 */
@Copyright ("Copyright © by Example Corp. All rights reserved.")
public interface VersionReader {
	/**
	 * reads version property <code>projectVersion</code> of the base library
	 * @return
	 */
	String activityVersion();
	/**
	 * reads version property <code>projectName</code> of the base library
	 * @return
	 */
	String activityName();
	/**
	 * reads version property <code>projectRevision</code> of the base library
	 * @return
	 */
	String activityRevision();
	// These three read the application's Version.properties; the activity methods read the base
	// library's.
	String projectName();
	
	String projectVersion();

	String projectRevision();
}
