/*
 * Declares an event carrying one TabInfo; @GenEvent has GWTP build the event type around it, and
 * @In(1) puts info first.
 */
package de.lanritro.portal.base.client.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.tab.TabInfo;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
@GenEvent
public class AddTab
{
	@In(1)
	TabInfo			info;
}
