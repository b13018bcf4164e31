/*
 * Event payload of a page request: the lister's data URI, paging, sorting, filters and global
 * search. The @In numbers fix the argument order of the generated fire method.
 */
package de.lanritro.portal.base.client.datasource.event;

import java.util.List;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

/**
 * Source of {@link DataPageRequestEvent}: a lister asks for one page of data.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class DataPageRequest
{
	@In(1)
	String				uri;
	@In(2)
	PagingInfo			pageInfo;
	@In(3)
	SortingInfo			sortInfo;
	@In(4)
	List<FilterInfo>	filterInfo;
	@In(5)
	String				globalSearch;
}
