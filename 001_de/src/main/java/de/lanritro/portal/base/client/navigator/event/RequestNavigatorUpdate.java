/*
 * GWTP @GenEvent template; the processor generates an event carrying a Long update id and a URL
 * string, in @In order.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
@GenEvent
public class RequestNavigatorUpdate
{
    @In(1)
    Long updateId;
    @In(2)
    String url;
}
