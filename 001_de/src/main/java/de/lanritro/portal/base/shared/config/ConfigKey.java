/*
 * Enumerates configuration entries, each bound to a dotted property-key string that getKey
 * returns. Implementing IsSerializable lets the constants travel through GWT RPC, for example as
 * the keys of the map returned by the Configuration action.
 */
package de.lanritro.portal.base.shared.config;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public enum ConfigKey implements IsSerializable {

    X4P_DEVELOPMENT_MODE("x4p.devMode"),
    X4P_APPLICATION_NAME("x4p.application.name"),
    X4P_APPLICATION_EMBEDDED_MODE("x4p.application.embeddedMode"),
    X4P_LOGO_ICON_URL("x4p.application.iconUrl"),
    X4P_LOGIN_SHOW_CANT_ACCESS_LINK("x4p.login.showCantAccessLink"),
    X4P_LOGIN_ENABLE_PLAIN_PASSWORD("x4p.login.enablePlainPassword"),
    X4P_LOGIN_DISABLE_AUTOCOMPLETE("x4p.login.disableAutocomplete"),
    X4P_LOGIN_APPLICATION_LIST_URI("x4p.login.applicationList"),
    X4P_RPC_TIMEOUT("x4p.rpc.timeout"),
    X4P_LISTER_PREFERENCES_AUTOSAVE_ENABLED("x4p.listerPref.autosaveEnabled"),
    X4P_LISTER_PREFERENCES_NAMED_ENTRIES_ENABLED("x4p.listerPref.namedEntriesEnabled"),
    X4P_LISTER_PREFERENCES_REMOTE_STORAGE_ENABLED("x4p.listerPref.remoteStorageEnabled"),
    X4P_LISTER_PREFERENCES_MAX_NAMED_ENTRIES("x4p.listerPref.maxNamedEntries"),
    X4P_LISTER_PREFERENCES_DEFAULT_NAME("x4p.listerPref.defaultName"),
    X4P_LISTER_PREFERENCES_AUTOLOAD_BY_DEFAULT_NAME_ENABLED("x4p.listerPref.autoloadByDefaultNameEnabled"),
    X4P_COOKIE_SAMESITE("x4p.cookie.samesite");
    
   
    /**
     * The dotted string given at the constant's declaration, such as "x4p.rpc.timeout" for
     * X4P_RPC_TIMEOUT. All sixteen strings in this enum are distinct.
     */
    private final String key;
    
    private ConfigKey(final String key) {
        this.key = key;
    }
    
    public String getKey() {
        return key;
    }
}
