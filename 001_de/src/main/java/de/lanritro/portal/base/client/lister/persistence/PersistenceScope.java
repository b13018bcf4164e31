/*
 * Names two scopes, autosave and persistent, each holding its own StateScopeConfig built from
 * three true flags; getConfig returns that instance, so both scopes have identical settings.
 */
package de.lanritro.portal.base.client.lister.persistence;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.persistence.StateScopeConfig;

@Copyright("Copyright © by Sample Vendor Inc. All rights reserved.")
enum PersistenceScope {
	DEFAULT_AUTOSAVE(
			new StateScopeConfig(// @formatter:off
					true,
					true,
					true
			)), // @formatter:on
	DEFAULT_PERSISTENT(
			new StateScopeConfig(// @formatter:off
					true,
					true,
					true
			)); // @formatter:on

	private final StateScopeConfig config;

	PersistenceScope(StateScopeConfig config) {
		this.config = config;
	}

	public StateScopeConfig getConfig() {
		return config;
	}
}
