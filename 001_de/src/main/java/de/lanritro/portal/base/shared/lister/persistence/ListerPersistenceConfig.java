package de.lanritro.portal.base.shared.lister.persistence;

import com.google.inject.Inject;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.shared.config.ConfigKey;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class ListerPersistenceConfig {

	/**
	 * Fallback passed to getInteger for the named-entries limit.
	 */
	public static final int DEFAULT_MAX_ENTRIES = 30;

	private final ClientConfiguration config;

	@Inject
	public ListerPersistenceConfig(ClientConfiguration config) {
		this.config = config;
	}

	/**
	 * @return <code>true</code> if the autosave feature is enabled
	 */
	public boolean isAutosaveEnabled() {
		return config.getBoolean(ConfigKey.X4P_LISTER_PREFERENCES_AUTOSAVE_ENABLED);
	}

	/**
	 * @return <code>true</code> if the remote storage feature is enabled
	 */
	public boolean isRemoteStorageEnabled() {
		return config.getBoolean(ConfigKey.X4P_LISTER_PREFERENCES_REMOTE_STORAGE_ENABLED);
	}
	
	/**
	 * @return <code>true</code> if the named save feature is enabled
	 */
	public boolean isNamedSaveEnabled() {
		// Named save needs both the flag and a positive limit. A limit of 0 turns it off even when
		// the flag is on.
		return config.getBoolean(ConfigKey.X4P_LISTER_PREFERENCES_NAMED_ENTRIES_ENABLED) && getMaxNamedEntries() > 0;
	}
	
	/**
	 * @return the maximum number of entries per named database preferences
	 */
	public int getMaxNamedEntries() {
		Integer maxEntries = config.getInteger(ConfigKey.X4P_LISTER_PREFERENCES_MAX_NAMED_ENTRIES, DEFAULT_MAX_ENTRIES);
		// Null or negative values become 0. For example, -5 gives 0, which makes
		// isNamedSaveEnabled return false.
		return maxEntries != null && maxEntries >= 0 ? maxEntries : 0;
	}

	/**
	 * @return the configured default name for named preferences
	 */
	public String getDefaultName() {
		return config.getConfig(ConfigKey.X4P_LISTER_PREFERENCES_DEFAULT_NAME);
	}

	/**
	 * @return <code>true</code> if named loading by default name is enabled
	 */
    public boolean isAutoloadByDefaultNameEnabled() {
        return config.getBoolean(ConfigKey.X4P_LISTER_PREFERENCES_AUTOLOAD_BY_DEFAULT_NAME_ENABLED);
    }
}
