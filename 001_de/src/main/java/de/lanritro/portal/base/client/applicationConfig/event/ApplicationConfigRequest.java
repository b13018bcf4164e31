/*
 * Event payload asking for the application config; GWTP's @GenEvent builds
 * ApplicationConfigRequestEvent from it, with url as its only argument.
 */
package de.lanritro.portal.base.client.applicationConfig.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

/**
 * Source of {@link ApplicationConfigRequestEvent}; the url may be null.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class ApplicationConfigRequest
{
	@In(1)
	String	url;
}
