/*
 * Event payload announcing an application by id and base URL, with the applicationChange flag as
 * the third argument of the generated fire method.
 */
package de.lanritro.portal.base.client.header.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

/**
 * Source of {@link ApplicationPublishedEvent}: an application was chosen or published.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class ApplicationPublished
{
	@In(1)
	String	appId;
	@In(2)
	String	baseUrl;
	@In(3)
	boolean	applicationChange;
}
