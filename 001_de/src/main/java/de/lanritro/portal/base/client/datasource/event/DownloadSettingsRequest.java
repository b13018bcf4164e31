/*
 * Event payload asking for download settings. It carries the download and lister URIs, the
 * lister's paging, sorting, filters and global search, and the action type of the button that
 * asked. The @In numbers fix the argument order of the generated event.
 */
package de.lanritro.portal.base.client.datasource.event;

import java.util.List;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionType;

/**
 * Source of {@link DownloadSettingsRequestEvent}; the fields mirror the FetchDownloadSettings action.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class DownloadSettingsRequest
{
	@In(1)
	String				downloadUri;
	@In(2)
	String				listerUri;
	@In(3)
	PagingInfo			pageInfo;
	@In(4)
	SortingInfo			sortInfo;
	@In(5)
	List<FilterInfo>	filterInfo;
	@In(6)
	String				globalSearch;
	@In(7)
	ActionType			buttonActionType;
}
