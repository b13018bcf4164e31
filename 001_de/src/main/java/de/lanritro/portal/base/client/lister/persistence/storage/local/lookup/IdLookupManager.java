package de.lanritro.portal.base.client.lister.persistence.storage.local.lookup;

import de.lanritro.Copyright;

import java.util.ArrayList;
import java.util.List;

/** manager for an IdLookup instance
 *   */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class IdLookupManager {
	private final IdLookup idLookup;
	/**
	 * Set only by changes made through this manager; cleared by both getData() and setData().
	 */
	private boolean dirty = false;

	public IdLookupManager() {
		this.idLookup = IdLookupImpl.getInstance();
	}

	/** creates a manager for the given IdLookup */
	IdLookupManager(IdLookup lookup) {
		this.idLookup = lookup;
	}

	/** returns true if data is out of date and therefore must be saved */
	public boolean isDirty() {
		return dirty;
	}

	void setDirty(boolean isDirty) {
		dirty = isDirty;
	}

	public int getId(String dataName) {
		int index = idLookup.lookupIndex(dataName);
		int id;
		if (index >= 0)
			id = idLookup.getId(index);
		else
			id = createNewEntry(dataName);
		return id;
	}

	/**
	 * The new id is the highest existing id plus one, so the counter in the lookup is not used.
	 * Ids {1, 3} give 4, an empty lookup gives 1, and the id of a removed highest entry is handed
	 * out again.
	 */
	private int createNewEntry(String dataName) {
		// determine new id
		int id = 0;
		for (int i = 0; i < idLookup.entryCount(); i++) {
			if (idLookup.getId(i) > id)
				id = idLookup.getId(i);
		}
		id = id + 1;
		// add entry
		idLookup.add(dataName, id);
		dirty = true;
		return id;
	}

	/** returns list of names contained in IdLookup, empty list if no names in IdLookup */
	public List<String> getAllNames() {
		List<String> list = new ArrayList<String>(idLookup.entryCount());
		for (int i = 0; i < idLookup.entryCount(); i++) {
			list.add(idLookup.getName(i));
		}
		return list;
	}

	/** returns list of IDs contained in IdLookup, empty list if no IDs in IdLookup */
	public List<Integer> getAllIDs() {
		List<Integer> list = new ArrayList<Integer>(idLookup.entryCount());
		for (int i = 0; i < idLookup.entryCount(); i++) {
			list.add(idLookup.getId(i));
		}
		return list;
	}

	/**
	 * An unknown name yields index -1, which the lookup ignores, but the manager is still marked
	 * dirty.
	 */
	public void remove(String dataName) {
		int index = (idLookup.lookupIndex(dataName));
		idLookup.remove(index);
		dirty = true;
	}

	public void remove(Integer dataId) {
		for (int i = 0; i < idLookup.entryCount(); i++) {
			// dataId is unboxed here, so a null id throws. Only the first entry with that id is
			// removed.
			if (dataId == idLookup.getId(i)) {
				idLookup.remove(i);
				dirty = true;
				break;
			}
		}
	}

	/**
	 * returns a string representation of the data
	 * may return null if storage is empty
	 * always marks itself as non-dirty
	 */
	public String getData() {
		//lookup is now up to date
		dirty = false;
		//check if no entries, then we have no data to store
		if (idLookup.entryCount() > 0) {
			return idLookup.getData();
		}
		//empty, so no data
		else {
			return null;
		}
	}

	/**
	 * Dirty is cleared before parsing, so freshly loaded data never counts as needing a save.
	 */
	public void setData(String data) {
		// data is now unchanged from storage
		dirty = false;
		idLookup.parseData(data);
	}
}
