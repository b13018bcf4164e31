/*
 * Implements LocalStorageAccess by forwarding each call to a static method of UserManagerImpl, so
 * instances hold no state and are interchangeable.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.local.access;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.util.UserManagerImpl;

import java.util.List;

/**
 * The <code>LocalStorageAccessImpl</code> class accesses the local storage of the browser.
 * 
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class LocalStorageAccessImpl implements LocalStorageAccess
{
    @Override
    public String read(String key)
    {
        return UserManagerImpl.readFromStorage(key);
    }

    @Override
    public void write(String key, String value)
    {
        UserManagerImpl.createInStorage(key, value);
    }

    @Override
    public void remove(String key)
    {
        UserManagerImpl.removeFromStorage(key);
    }

    @Override
    public List<String> getAllNames(String prefix)
    {
        // StorageSynchronizer prepends the same prefix before removing a returned name, so it
        // relies on these names coming back without it.
        return UserManagerImpl.getAllStorageEntryNames(prefix);
    }
}
