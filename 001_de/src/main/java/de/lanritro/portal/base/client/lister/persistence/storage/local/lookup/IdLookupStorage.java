package de.lanritro.portal.base.client.lister.persistence.storage.local.lookup;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.ContextWrapperImpl;
import de.lanritro.portal.base.client.lister.persistence.storage.local.LocalStorageNameProvider;
import de.lanritro.portal.base.client.lister.persistence.storage.local.access.LocalStorageAccess;

import java.util.List;

/**
 * IdLookupStorage stores a mapping of names to IDs per folder in local storage.
 *
 * The lookup data of a folder is loaded before each access and saved again if it was changed;
 * empty lookup data is removed from local storage.
 *
 */

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class IdLookupStorage extends ContextWrapperImpl {

	public static final String METADATA_TYPE_NAME = "names";

	private final LocalStorageAccess storageAccess;
	private final LocalStorageNameProvider nameProvider;

	private final IdLookupManager idLookupManager;

	/**
	 * creates a new IdLookupStorage
	 *
	 * @param storageAccess access to local storage
	 * @param nameProvider provider of storage names
	 */
	public IdLookupStorage(LocalStorageAccess storageAccess, LocalStorageNameProvider nameProvider) {
		this.storageAccess = storageAccess;
		this.nameProvider = nameProvider;
		idLookupManager = new IdLookupManager();
	}

	/** creates a new IdLookupStorage with the given IdLookupManager */
	IdLookupStorage(IdLookupManager idLookupManager, LocalStorageAccess storageAccess, LocalStorageNameProvider nameProvider) {
		this.storageAccess = storageAccess;
		this.nameProvider = nameProvider;
		this.idLookupManager = idLookupManager;
	}

	/** returns item id by name
	 *  updates lookup list if entry not already existent
	 * @param folderId current folder
	 * @param dataName name of item
	 * @return item id
	 */
	public int getId(String folderId, String dataName) {
		// Reloads on every call: the single manager holds only the folder most recently loaded,
		// and changes for one folder never leak into another.
		loadIdLookupData(folderId);
		int id = idLookupManager.getId(dataName);
		// Writes only if getId created a new entry.
		saveIdLookupData(folderId);
		return id;
	}

	/** remove entry from IdLookup file if exists
	 * @param folderId current folder
	 * @param dataName name of item/entry
	 */
	public void remove(String folderId, String dataName) {
		loadIdLookupData(folderId);
		// remove by name always marks the manager dirty, so the stored item is rewritten, or
		// removed if empty, even when the name was absent.
		idLookupManager.remove(dataName);
		saveIdLookupData(folderId);
	}

	/** remove entry from IdLookup file if exist
	 * @param folderId current folder
	 * @param dataId id of item/entry
	 */
	public void remove(String folderId, int dataId) {
		loadIdLookupData(folderId);
		idLookupManager.remove(Integer.valueOf(dataId));
		saveIdLookupData(folderId);
	}

	/** removes all Ids from lookup that are not in handed over list
	 * @param folderId current folderId
	 * @param validIdList ids that should be stored in file
	 * */
	public void removeWasteEntries(String folderId, List<Integer> validIdList) {
		// getAllIDs loads this folder's data, and the loop then removes on that loaded state. The
		// loop runs over a separate list, so removals do not disturb the iteration.
		List<Integer> lookupIDs = getAllIDs(folderId);
		for (Integer id: lookupIDs) {
			// contains() compares Integer values with equals, not by reference.
			if (validIdList.contains(id) == false) {
				idLookupManager.remove(id);
			}
		}
		saveIdLookupData(folderId);
	}

	/** returns list of names contained in IdLookup, empty list if no names in IdLookup
	 *
	 * @param folderId current folder id
	 * @return list of names
	 */
	public List<String> getAllNames(String folderId) {
		loadIdLookupData(folderId);
		return idLookupManager.getAllNames();
	}

	/** returns list of IDs contained in IdLookup, empty list if no IDs in IdLookup
	 *
	 * @param folderId current folder id
	 * @return list of IDs
	 */
	public List<Integer> getAllIDs(String folderId) {
		loadIdLookupData(folderId);
		return idLookupManager.getAllIDs();
	}

	private void loadIdLookupData(String folderId) {
		// If read yields null or an empty string, the lookup is reset to empty.
		String data = storageAccess.read(getStorageName(folderId));
		idLookupManager.setData(data);
	}

	/**
	 * An empty lookup is never stored; its storage item is removed instead. getData() also clears
	 * the dirty flag.
	 */
	private void saveIdLookupData(String folderId) {
		if (idLookupManager.isDirty()) {
			String data = idLookupManager.getData();
			if (data != null)
				storageAccess.write(getStorageName(folderId), data);
			else
				storageAccess.remove(getStorageName(folderId));
		}
	}

	private String getStorageName(String folderId) {
		// The key depends on the current context as well as the folder id, so each context keeps
		// separate lookups.
		return nameProvider.getFolderMetadataName(getContext(), METADATA_TYPE_NAME, folderId);
	}
}
