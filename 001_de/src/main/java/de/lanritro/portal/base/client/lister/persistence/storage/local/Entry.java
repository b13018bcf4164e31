/*
 * Value object keying one stored lister state by folder id and data id. equals and hashCode use
 * both fields, and getStorageName joins them into the local storage key part.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.local;

import de.lanritro.Copyright;

/**
 * One stored lister state: the folder it belongs to and its data id within that folder.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class Entry
{
	private final String	folderId;
	private final int		dataId;

	public Entry(String folderId, int dataId)
	{
		this.folderId = folderId;
		this.dataId = dataId;
	}

	public String getFolderId()
	{
		return folderId;
	}

	public int getDataId()
	{
		return dataId;
	}

	/**
	 * @return the key suffix in local storage, unique per folder and data id, e.g. "7.3"
	 */
	public String getStorageName()
	{
		return folderId + "." + dataId;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || getClass() != obj.getClass())
		{
			return false;
		}
		Entry other = (Entry) obj;
		// A null folder id equals only another null folder id.
		return dataId == other.dataId && (folderId == null ? other.folderId == null : folderId.equals(other.folderId));
	}

	@Override
	public int hashCode()
	{
		// A null folder id hashes as 1. Folder "7" with data id 3 gives 37 * 55 + 3 = 2038, so
		// equal entries always hash alike.
		return 37 * (folderId == null ? 1 : folderId.hashCode()) + dataId;
	}

	@Override
	public String toString()
	{
		return getStorageName();
	}
}
