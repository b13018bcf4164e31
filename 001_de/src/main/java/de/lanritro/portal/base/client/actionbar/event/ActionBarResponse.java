/*
 * Describes an action-bar response whose single ordered input, marked @In(1), is an
 * ActionButtonConfig object named actionButtons.
 */
package de.lanritro.portal.base.client.actionbar.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ActionBarResponse {

    @In(1)
    ActionButtonConfig actionButtons;
}
