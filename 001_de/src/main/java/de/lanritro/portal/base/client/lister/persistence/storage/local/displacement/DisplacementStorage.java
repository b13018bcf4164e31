package de.lanritro.portal.base.client.lister.persistence.storage.local.displacement;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.ContextWrapperImpl;
import de.lanritro.portal.base.client.lister.persistence.storage.local.AccessType;
import de.lanritro.portal.base.client.lister.persistence.storage.local.Entry;
import de.lanritro.portal.base.client.lister.persistence.storage.local.LocalStorageNameProvider;
import de.lanritro.portal.base.client.lister.persistence.storage.local.access.LocalStorageAccess;

import java.util.List;

/**
 * The <code>DisplacementStorage</code> manages storing the data in local storage. Registers each access (read and write) to the storage.
 * The DisplacementManager implemented by MRUDisplacementManager arranges the entries by the access (most recently used). 
 * Limits the number of entries in local storage.
 * <pre>
 *             ***Mechanism of DisplacementStorage***
 * read and write access -> handleAccess(...)
 *                                  |
 * remove entry          ->  removeEntry(...)
 *                                  |
 *                               *gets*
 *                                  |   
 *                                  V    
 *  {@code displacementManager:} String getStorageName()
 *                               List * getOrderedEntryList()
 *                                  |
 *                               *saves either*
 *                                  |   
 *                                  V    
 * {@code localStorage:} Key: JSON displacementManager.getStorageName() Value: String displacementManager.getDisplacementData().
 * getDisplacementData() -> saves JSONOBJECT (String getOrderedEntryList().get(i).getFolderId() | int getOrderedEntryList().get(i).getDataId())
 * or removes 
 *                        
 * For more details see {@link DisplacementManager} and {@link MRUDisplacementManager}.
 * </pre>
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DisplacementStorage extends ContextWrapperImpl
{
    /** Holds the instance of LocalStorageAccess. **/
    private final LocalStorageAccess storageAccess;
    /** Holds the instance of LocalStorageNameProvider. **/
    private final LocalStorageNameProvider nameProvider;
    /** Holds the instance of DisplacementManager. **/
    private final DisplacementManager displacementManager;

    /**
     * Creates a new instance of the <code>DisplacementStorage</code> class.
     * 
     * @param displacementManager a object of <code>DisplacementManager</code>, if null accesses are not tracked
     * @param storageAccess the {@link LocalStorageAccess} for reading and writing from and to local storage
     * @param nameProvider the {@link LocalStorageNameProvider} to get the names of the entries
     */
    public DisplacementStorage(DisplacementManager displacementManager, LocalStorageAccess storageAccess, LocalStorageNameProvider nameProvider)
    {
        this.displacementManager = displacementManager;
        this.storageAccess = storageAccess;
        this.nameProvider = nameProvider;
    }

    /**
     * Handle the access by the {@link AccessType} on storage entry represented by the {@link Entry}.<br>
     * 
     * <ul>
     * <li>A read access causes the actualization of the corresponding entry.</li>
     * <li>A write access causes the adding of a new entry.</li>
     * <li>A remove access causes a removing of the corresponding entry.</li>
     * </ul>
     * 
     * @param entry the {@link Entry} to access
     * @param type the {@link AccessType} of the access
     */
    public void handleAccess(Entry entry, AccessType type)
    {
        // Only this method checks for a missing manager; every other method dereferences it and
        // needs a non-null manager.
        if (displacementManager == null)
            return;

        // Load, change, then save, so each access works on the persisted list rather than one kept
        // in memory since the last access.
        loadDisplacementData();

        switch (type)
        {
            case READ:
                displacementManager.handleAccess(entry);
                break;
            case WRITE:
                displacementManager.addEntry(entry);
                break;
            case REMOVE:
                displacementManager.removeEntry(entry);
                break;
            // Any other access type changes nothing, but the list is still saved.
            default:
                break;
        }
        saveDisplacementData();
    }

    /**
     * Removes the specified entry from the displacement storage.
     * 
     * @param entry the {@link Entry} to remove
     */
    public void removeEntry(Entry entry)
    {
        // This does not save; the caller has to call saveDisplacementData afterwards, as
        // StorageSynchronizer does.
        displacementManager.removeEntry(entry);
    }

    /**
     * Gets the ordered entries of the displacement storage from {@link DisplacementManager#getOrderedEntryList()}.
     * 
     * @return a list containing the {@link Entry Entry}.
     */
    public List<Entry> getOrderedEntryList()
    {
        return displacementManager.getOrderedEntryList();
    }

    /**
     * Loads the entries of the displacement storage from local storage to the DisplacementManager.
     */
    public void loadDisplacementData()
    {
        // read returns null when the key is absent; the manager then starts from an empty list.
        String data = storageAccess.read(getStorageName());
        displacementManager.setDisplacementData(data);
    }

    /**
     * Saves the entries of the displacement storage to local storage, if there exist any entry.
     * Otherwise the storage of the corresponding entry is removed.
     */
    public void saveDisplacementData()
    {
        String data = displacementManager.getDisplacementData();

        // A null result means there are no entries, so the key is deleted instead of stored.
        if (data != null)
            storageAccess.write(getStorageName(), data);
        else
            storageAccess.remove(getStorageName());
    }

    /**
     * Gets the name of the local storage by {@link DisplacementManager#getStorageName()}.
     * 
     * @return a <code>String</code> containing the name of the storage
     */
    private String getStorageName()
    {
        // Each context gets its own key, for example the context's persistent prefix followed by
        // "mru_list".
        return nameProvider.getPersistentNamePrefix(getContext()) + displacementManager.getStorageName();
    }
}
