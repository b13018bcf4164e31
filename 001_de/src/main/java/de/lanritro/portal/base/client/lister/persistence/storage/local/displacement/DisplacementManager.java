package de.lanritro.portal.base.client.lister.persistence.storage.local.displacement;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.storage.local.Entry;

import java.util.List;

/**
 * The <code>DisplacementManager</code> interface defines the methods to handle the {@link DisplacementStorage DisplacementStorage}.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public interface DisplacementManager
{
    /**
     * Holds the methods for the communication from DisplacementManager to DisplacementStorage
     */
    @Copyright("Copyright © by Example Vendor. All rights reserved.")
    public interface Delegate
    {
        /**
         * Called when an entry is removed by the DisplacementManager.
         * 
         * @param entry the entry which is removed
         */
        public void onEntryRemovedByDisplacementManager(Entry entry);
    }

    /**
     * Gets the {@link Delegate} of this displacement manager.
     * 
     * @return the delegate
     */
    public Delegate getDelegate();

    /**
     * Sets the {@link Delegate} of this displacement manager.
     * 
     * @param delegate the {@link Delegate} to set
     */
    public void setDelegate(Delegate delegate);

    /**
     * Gets the maximum entries in displacement storage.
     * 
     * @return the maximum entries
     */
    public abstract int getMaxEntries();

    /**
     * Adds an entry to the displacement storage. <br>
     * When the maximum entries are exceeded, the last entry is removed and reported to the {@link #getDelegate() Delegate}.
     * 
     * @param entry the entry to add
     */
    public void addEntry(Entry entry);

    /**
     * Updates the order of the displacement storage on a read access on data.
     * 
     * @param entry the entry to access
     */
    public void handleAccess(Entry entry);

    /**
     * Removes an entry from the displacement storage.
     * 
     * @param entry the entry to remove
     */
    public void removeEntry(Entry entry);

    /**
     * Gets a list of entries in the order of the displacement storage.
     * 
     * @return a new created <code>List</code> containing the ordered {@link Entry}
     */
    public List<Entry> getOrderedEntryList();

    /**
     * Gets the name of the displacement storage.
     * 
     * @return a string containing the name of the displacement storage
     */
    public String getStorageName();

    /**
     * Returns the entries of the displacement storage in JSON format.<br>
     * Structure:<br>
     * 
     * JSONObject -> JSEntryArray -> JSEntries[number of entry] -> String folderId + int dataId<br>
     * 
     * @return a <code>String</code> or {@code null}, if there are no entries
     */
    public String getDisplacementData();

    /**
     * Initializes the entries of the displacement storage from a JSON String like in getDisplacementData() described.
     * 
     * @param data the entries of the displacement storage in JSON format as a <code>String</code> or {@code null}, if there are no entries
     */
    public void setDisplacementData(String data);
}
