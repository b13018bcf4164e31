/*
 * An empty declaration; the matching event class likewise carries no fields.
 */
package de.lanritro.portal.base.client.tab.event;

import de.lanritro.Copyright;

@Copyright ("Copyright © by Example Vendor Ltd. All rights reserved.")
public class RequestRedrawTable_GWTWorkaround
{

}
