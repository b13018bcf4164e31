package de.lanritro.portal.base.client.lister.persistence.storage.local;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.PersistenceContext;
import de.lanritro.portal.base.client.lister.persistence.storage.local.access.LocalStorageAccess;
import de.lanritro.portal.base.client.lister.persistence.storage.local.displacement.DisplacementStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.local.lookup.IdLookupStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <code>StorageSynchronizer</code> removes orphaned entries in local storage and the displacement storage.
 * 
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
class StorageSynchronizer
{
    /** Holds the instance of LocalStorageAccess. */
    private final LocalStorageAccess storageAccess;
    /** Holds the instance of LocalStorageNameProvider. */
    private final LocalStorageNameProvider nameProvider;
    /** Holds the instance of DisplacementStorage. */
    private final DisplacementStorage displacementStorage;
    /** Holds the instance IdLookupStorage. */
    private final IdLookupStorage idLookupStorage;

    /**
     * Creates a new instance of the <code>StorageSynchronizer</code> class.
     * @param storageAccess the {@link LocalStorageAccess storage access} for the synchronization
     */
    StorageSynchronizer(LocalStorageAccess storageAccess, LocalStorageNameProvider nameProvider,
            DisplacementStorage displacementStorage, IdLookupStorage idLookupStorage)
    {
        this.storageAccess = storageAccess;
        this.nameProvider = nameProvider;
        this.displacementStorage = displacementStorage;
        this.idLookupStorage = idLookupStorage;
    }

    /**
     * Removes all entries in local storage and {@code DisplacementStorage DisplacementStorage} which can't be assigned to a dataset anymore.
     * 
     * Removes the entries of local storage which can't be assigned to an entry in {@code DisplacementStorage DisplacementStorage}.
     */
    void synchronizeStorages(PersistenceContext context)
    {
        // Loading first replaces the in-memory list with the persisted one, so the cleanup below
        // works on what local storage holds now.
        displacementStorage.loadDisplacementData();

        String prefix = nameProvider.getPrefixForEntryName(context);
        List<String> realNameList = storageAccess.getAllNames(prefix);
        // The map's lists are new ArrayLists built from a copied entry list, so removing entries
        // from the displacement storage below never changes the lists being iterated.
        Map<String, List<Integer>> map = createDisplacementEntryMap();

        // Order matters: displacement entries without data are pruned from the map first, so only
        // surviving ids count as valid names in the next step.
        removeWasteDisplacementEntries(realNameList, map);
        removeWasteEntriesOfStorages(context, realNameList, map);

        // The removals above only change the manager's list in memory; without this save they
        // would be lost on the next load.
        displacementStorage.saveDisplacementData();
    }

    /**
     * Creates a map of the displacements of {@code DisplacementStorage DisplacementStorage}. <br>
     * Structure of the map: Key = folder id; Value<List> = list of ids in the folder
     * 
     * @return a <code>Map</code> containing the dispacements of {@code DisplacementStorage DisplacementStorage}
     */
    private Map<String, List<Integer>> createDisplacementEntryMap()
    {
        Map<String, List<Integer>> map = new HashMap<String, List<Integer>>();
        List<Entry> dispEntryList = displacementStorage.getOrderedEntryList();

        for (Entry entry : dispEntryList)
        {
            if (!map.containsKey(entry.getFolderId()))
                map.put(entry.getFolderId(), new ArrayList<Integer>());

            map.get(entry.getFolderId()).add(entry.getDataId());
        }
        return map;
    }

    /**
     * Removes the displacements which can't be assigned to a dataset.
     * 
     * @param realNameList a <code>List</code> containing the keys from local storage {@link LocalStorageAccess#getAllNames(String)}.
     * @param map a <code>Map</code> containing the dispacements of {@link DisplacementStorage DisplacementStorage}
     */
    private void removeWasteDisplacementEntries(List<String> realNameList, Map<String, List<Integer>> map)
    {
        for (Map.Entry<String, List<Integer>> mapEntry : map.entrySet())
        {
            String folderId = mapEntry.getKey();
            List<Integer> idList = mapEntry.getValue();
            // Fetched once per folder; an id is kept only if it is both in local storage and in
            // this folder's lookup.
            List<Integer> lookupIDs = idLookupStorage.getAllIDs(folderId);
            
            for (int i = 0; i < idList.size(); i++)
            {
                Integer id = idList.get(i);
                Entry entry = new Entry(folderId, id);
                if (!realNameList.contains(entry.getStorageName()) || !lookupIDs.contains(id))
                { 
                    displacementStorage.removeEntry(entry);
                    // remove(int) removes by index, not by value; i-- makes the loop revisit index
                    // i, which now holds the next element.
                    idList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Removes the entries in local storage and the lookup which can't be assigned to a displacement entry.
     * 
     * @param realNameList a <code>List</code> containing the keys from local storage {@link LocalStorageAccess#getAllNames(String)}
     * @param map a <code>Map<String, List<Integer>></code> containing the diplacements of {@code DisplacementStorage DisplacementStorage}.
     */
    private void removeWasteEntriesOfStorages(PersistenceContext context, List<String> realNameList, Map<String, List<Integer>> map)
    {
        String prefix = nameProvider.getPrefixForEntryName(context);
        List<String> validEntryNames = new ArrayList<String>();
        List<String> folderIDs = new ArrayList<String>();

        for (Map.Entry<String, List<Integer>> mapEntry : map.entrySet())
        {
            String folderId = mapEntry.getKey();
            List<Integer> dataIdList = mapEntry.getValue();

            // A folder stays listed even if all its ids were pruned above, so its lookup is kept.
            folderIDs.add(folderId);
            idLookupStorage.removeWasteEntries(folderId, dataIdList);

            for (Integer dataId : dataIdList)
            {
                Entry entry = new Entry(folderId, dataId);
                validEntryNames.add(entry.getStorageName());
            }
        }

        // Lookups of folders that have no displacement entries are deleted.
        removeUnusedLookups(context, folderIDs);

        for (String name : realNameList)
        {
            // Names are compared without the prefix and removed with it prepended, so anything not
            // backed by a displacement entry is deleted.
            if (!validEntryNames.contains(name))
                storageAccess.remove(prefix + name);
        }
    }

    private void removeUnusedLookups(PersistenceContext context, List<String> folderIDs)
    {
        String prefix = nameProvider.getFolderMetadataPrefix(context, "names");
        List<String> folderIDsOfLookups = storageAccess.getAllNames(prefix);
        
        for (String folderId : folderIDsOfLookups)
        {
            if (!folderIDs.contains(folderId))
            {
                // The full key is rebuilt from the bare folder id returned under the "names"
                // prefix.
                String storageName = nameProvider.getFolderMetadataName(context, "names", folderId);
                storageAccess.remove(storageName);
            }   
        }
    }
}
