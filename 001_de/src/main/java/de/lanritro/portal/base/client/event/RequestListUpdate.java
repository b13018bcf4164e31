/*
 * Declares one boolean field, resetListerState, which @In(1) marks as the first event field.
 */
package de.lanritro.portal.base.client.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class RequestListUpdate
{
	@In(1)
	boolean resetListerState;
}
