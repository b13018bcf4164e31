/*
 * GWTP @GenEvent template; the processor generates an event carrying a base URI and a folder id,
 * in @In order.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
@GenEvent
public class NavigatorSelection
{
    @In(0)
    String baseUri;
    @In(1)
    String folderId;
}
