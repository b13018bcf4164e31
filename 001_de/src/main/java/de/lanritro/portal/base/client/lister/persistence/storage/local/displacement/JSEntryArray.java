package de.lanritro.portal.base.client.lister.persistence.storage.local.displacement;

import com.google.gwt.core.client.JavaScriptObject;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.storage.local.Entry;

/**
 * The <code>JSEntryArray</code> is a JSON Array containing JSEntries.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
class JSEntryArray extends JavaScriptObject
{
    /**
     * Creates a new instance of <code>JSEntryArray</code>.
     */
    protected JSEntryArray()
    {
    }

    /**
     * Gets a new instance of the <code>JSEntryArray</code>.
     * 
     * @return a new instance of the <code>JSEntryArray</code>
     */
    public static JSEntryArray getInstance()
    {
        // Overlay types cannot be created with new; a plain JS object is created and cast, so the
        // serialized form is {"JSArray":[...]}.
        JSEntryArray instance = JavaScriptObject.createObject().cast();
        // Must run before add or length, which both read this["JSArray"].
        instance.initArray();
        return instance;
    }

    /**
     * Initializes the 'JSArray'.
     */
    protected final native void initArray() /*-{
                                            this["JSArray"] = [];
                                            }-*/;

    /**
     * Adds the container of the JavaScriptObject containing an entry to the JSON array.
     * 
     * @param entry the {@link Entry} to add
     */
    public final void add(Entry entry)
    {
        // Entries are stored under the keys 0 and 1, which getFolderId and getDataId read back;
        // changing either side makes previously saved lists unreadable.
        add(entry.getFolderId(), entry.getDataId());
    }

    /**
     * Adds the container of the JavaScriptObject containing an entry to the JSON array. <br>
     * Add the JavaScriptObject with the folderID as "0" and the dataID as "1".
     * 
     * @param folderId the folder id of the entry
     * @param dataId the data id of the entry
     */
    protected final native void add(String folderId, int dataId) /*-{
                                                                 this["JSArray"].push({
                                                                 0 : folderId,
                                                                 1 : dataId
                                                                 });
                                                                 }-*/;

    /**
     * Gets an entry with the specified index. <br>
     * Get the folderID of the JSON JavaScriptObject with index "0" and the dataID with index "1".
     * 
     * @param i the index of the entry
     * @return an {@link Entry}
     */
    public final Entry get(int i)
    {
        // i must lie between 0 and length() - 1; any other index reads a missing element and the
        // native access fails.
        return new Entry(getFolderId(i), getDataId(i));
    }

    /**
     * Gets the folderID of the JSON JavaScriptObject with index "0".
     * 
     * @param i the index to get the folderID
     * @return a <code>String</code> containing the folderId
     */
    protected final native String getFolderId(int i) /*-{
                                                     return this["JSArray"][i][0];
                                                     }-*/;

    /**
     * Gets the dataID of the JSON JavaScriptObject with index "1".
     * 
     * @param i the index to get the dataID
     * @return an <code>int</code> containing the dataId
     */
    protected final native int getDataId(int i) /*-{
                                                return this["JSArray"][i][1];
                                                }-*/;

    /**
     * Gets the length of the array.
     * 
     * @return a <code>int</code> containing the length of the array
     */
    public final native int length() /*-{
                                     return this["JSArray"].length;
                                     }-*/;
}
