/*
 * Declares an event carrying a URI and a primary key value; the @In numbers set their order in the
 * event that GWTP builds.
 */
package de.lanritro.portal.base.client.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
@GenEvent
public class PublishDetailsUri
{
	@In(1)
	String		uri;
	@In(2)
	String		primaryKeyValue;
}
