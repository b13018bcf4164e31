package de.lanritro.portal.base.client.lister.persistence.storage.local.lookup;

import de.lanritro.Copyright;

/** global lookup for data id and name
 *  format of data:
 *  {}: a dummy that is used for workaround of JSNI problem
 * 	[0]: serial id
 *  [1...]: [name,id]: serialized data
 *
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public interface IdLookup {
	void init();

	void add(String dataName, int id);

	/**
	 * The result is a position from 0 to entryCount() - 1, not the id stored with the name; -1
	 * when the name is absent.
	 */
	int lookupIndex(String dataName);

	String getName(int index);

	int getId(int index);

	void remove(int index);

	int entryCount();

	/** string representation for serialization */
	String getData();

	void parseData(String data);
}
