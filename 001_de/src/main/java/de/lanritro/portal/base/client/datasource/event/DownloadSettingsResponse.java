/*
 * Event payload carrying download settings as XML, together with the same download URI, lister URI
 * and button action type fields that the request has.
 */
package de.lanritro.portal.base.client.datasource.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionType;

/**
 * Source of {@link DownloadSettingsResponseEvent}; the values of a DownloadSettings.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class DownloadSettingsResponse
{
	@In(1)
	String		downloadUri;
	@In(2)
	String		listerUri;
	@In(3)
	String		xml;
	@In(4)
	ActionType	buttonActionType;
}
