/*
 * Describes an action-bar request whose single ordered input, marked @In(1), is the button
 * configuration URL string.
 */
package de.lanritro.portal.base.client.actionbar.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ActionBarRequest {
    @In(1)
    String buttonConfigURL;
}
