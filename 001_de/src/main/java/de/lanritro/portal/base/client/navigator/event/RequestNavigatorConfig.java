/*
 * Field template for an event carrying one base URI, the single field RequestNavigatorConfigEvent
 * holds.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class RequestNavigatorConfig
{
    @In(1)
    String baseUri;
}
