package de.lanritro.portal.base.client.lister.persistence.storage.local.displacement;

import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.storage.local.Entry;
import de.lanritro.portal.base.shared.lister.persistence.ListerPersistenceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>MRUDisplacementManager</code> implements the {@link DisplacementManager} interface to handle the Most Recently Used (MRU) 
 * order of the {@link DisplacementStorage}.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class MRUDisplacementManager implements DisplacementManager
{
    /** Holds the delegate of the displacement manager. **/
    private DisplacementManager.Delegate delegate;
    /** Holds the maximum number of entries. **/
    private final int maxEntries;
    /** Holds the list of entries, most recently used first. **/
    private List<Entry> list = new ArrayList<Entry>();

    /**
     * Creates a new instance of MRUDisplacementManager by configuration.
     * 
     * @param config the {@link ListerPersistenceConfig} holds the maximum entries of the named grids.
     */
    @Inject
    public MRUDisplacementManager(ListerPersistenceConfig config)
    {
        // This constructor leaves the delegate null until setDelegate is called; evictions are not
        // reported in the meantime.
        this.maxEntries = config.getMaxNamedEntries();
    }

    public MRUDisplacementManager(DisplacementManager.Delegate delegate, int maxEntries)
    {
        this.delegate = delegate;
        this.maxEntries = maxEntries;
    }

    /**
     * Sets the local list.
     * 
     * @param list the list to set
     */
    void setList(List<Entry> list)
    {
        this.list = list;
    }

    @Override
    public Delegate getDelegate()
    {
        return delegate;
    }

    @Override
    public void setDelegate(Delegate delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public int getMaxEntries()
    {
        return maxEntries;
    }

    @Override
    public List<Entry> getOrderedEntryList()
    {
        // Returns a copy, so callers can iterate it while removing entries from this manager.
        return new ArrayList<Entry>(list);
    }

    @Override
    public String getStorageName()
    {
        return "mru_list";
    }

    /**
     * Removes the last entries in the list until the maximum size is reached and reports each removed entry to the delegate.
     */
    private void shrinkListToMaxSize()
    {
        // With maxEntries 3 and 5 entries, the last two are evicted; with 0 or less the list is
        // emptied.
        while (list.size() > maxEntries)
        {
            int index = list.size() - 1;
            // The delegate is told while the entry is still in the list.
            if (delegate != null)
                delegate.onEntryRemovedByDisplacementManager(list.get(index));

            list.remove(index);
        }
    }

    @Override
    public void addEntry(Entry entry)
    {
        // Removing an equal entry first moves it to the front instead of duplicating it.
        list.remove(entry);
        list.add(0, entry);

        shrinkListToMaxSize();
    }

    @Override
    public void handleAccess(Entry entry)
    {
        // An entry that is not present (-1) is ignored; a read never adds entries.
        int index = list.indexOf(entry);
        if (index == 0)
            return; // already at correct position

        if (index > 0)
        {
            list.remove(index); // remove old position
            list.add(0, entry); // add new position

            // Moving keeps the size, so this only trims a list that was loaded with more than
            // maxEntries.
            shrinkListToMaxSize();
        }
    }

    @Override
    public void removeEntry(Entry entry)
    {
        list.remove(entry);

    }

    @Override
    public String getDisplacementData()
    {
        // No entries give null, so DisplacementStorage removes its key instead of writing it.
        if (list.isEmpty())
            return null;

        JSEntryArray jsArray = JSEntryArray.getInstance();

        for (Entry entry : list)
            jsArray.add(entry);

        return new JSONObject(jsArray).toString();
    }

    @Override
    public void setDisplacementData(String data)
    {
        // The list is replaced rather than cleared; null or empty data leaves it empty.
        list = new ArrayList<Entry>();

        if (data != null && !data.isEmpty())
        {
            // Malformed JSON makes parseStrict throw; valid JSON that is not an object leaves the
            // list empty.
            JSONObject jsonObject = JSONParser.parseStrict(data).isObject();

            if (jsonObject != null)
            {
                JSEntryArray jsArray = jsonObject.getJavaScriptObject().cast();
                for (int i = 0; i < jsArray.length(); i++)
                    list.add(jsArray.get(i));
            }
        }
    }
}
