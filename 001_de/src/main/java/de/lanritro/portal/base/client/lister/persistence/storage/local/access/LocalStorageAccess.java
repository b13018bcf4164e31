package de.lanritro.portal.base.client.lister.persistence.storage.local.access;

import de.lanritro.Copyright;

import java.util.List;

/**
 * The <code>LocalStorageAccess</code> interface describes the functions to access the local storage of the browser.
 * 
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public interface LocalStorageAccess
{
    /**
     * Reads an entry from local storage.
     * 
     * @param key the key of the entry to read
     * @return the value as a <code>String</code> or {@code null}, if the entry could not be found
     */
    String read(String key);

    /**
     * Writes a <code>String</code> to local storage.
     * 
     * @param key the key of the entry to create
     * @param value the value to write
     */
    void write(String key, String value);

    /**
     * Removes an entry from local storage.
     * 
     * @param key the key of the entry to remove
     */
    void remove(String key);

    /**
     * Gets the names of all entries from the local storage.
     * 
     * @param prefix the prefix which the entry names must have
     * @return the names even if the value of the entry is null
     */
    List<String> getAllNames(String prefix);
}
