/*
 * Lists the fields of SelectTreeItemEvent; the @In numbers fix their order, matching that event's
 * constructor: postkorb first, then listSelection.
 */
package de.lanritro.portal.base.client.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.RequestInfo;

/**
 * Needed for {@link SelectTreeItemEvent}
 *
 */
@Copyright("Copyright © by Acme Portal Co. All rights reserved.")
public class SelectTreeItem {
    @In(1)
    String postkorb;

    @In(2)
    RequestInfo listSelection;

}
