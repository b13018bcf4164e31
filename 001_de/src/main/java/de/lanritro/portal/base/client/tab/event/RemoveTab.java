/*
 * Names the single TabInfo field that RemoveTabEvent carries as its first constructor argument.
 */
package de.lanritro.portal.base.client.tab.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.tab.TabInfo;

@Copyright ("Copyright © by Example Vendor Ltd. All rights reserved.")
public class RemoveTab
{
  @In(1)
  TabInfo tabInfo;
}
