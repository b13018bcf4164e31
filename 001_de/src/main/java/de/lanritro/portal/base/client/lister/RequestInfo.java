/*
 * Holds the parameters of one request: a primary key value, the lister URI, and paging and sorting
 * info. It does no checks, and every field is null until its setter is called.
 */
package de.lanritro.portal.base.client.lister;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class RequestInfo
{
	/**
	 * Stored as a String.
	 */
	private String primaryKeyValue;

	private String listerUri;
	private PagingInfo pagingInfo;
	private SortingInfo sortingInfo;
	
	public final String getPrimaryKeyValue()
	{
		return primaryKeyValue;
	}

	public final void setPrimaryKeyValue(String primaryKeyValue)
	{
		this.primaryKeyValue = primaryKeyValue;
	}

	public final PagingInfo getPagingInfo()
	{
		return pagingInfo;
	}

	public final void setPagingInfo(PagingInfo pagingInfo)
	{
		this.pagingInfo = pagingInfo;
	}

	public final SortingInfo getSortingInfo()
	{
		return sortingInfo;
	}

	public final void setSortingInfo(SortingInfo sortingInfo)
	{
		this.sortingInfo = sortingInfo;
	}

	/**
	 * Unlike the other accessors, these two are not final, so a subclass may override them.
	 */
	public String getListerUri()
	{
		return this.listerUri;
	}

	public void setListerUri(String listerUri)
	{
		this.listerUri = listerUri;
	}
}
