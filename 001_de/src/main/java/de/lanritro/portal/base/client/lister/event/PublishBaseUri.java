/*
 * Declares, through @In positions 1 to 3, the values a PublishBaseUriEvent carries, in that
 * event's constructor order.
 */
package de.lanritro.portal.base.client.lister.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

// Field specification matching PublishBaseUriEvent
@Copyright("Copyright © by Sample Vendor Inc. All rights reserved.")
public class PublishBaseUri {

	@In(1)
	String baseUri;

	@In(2)
	String primKeyTitle;

	@In(3)
	String primKeyValue;
}
