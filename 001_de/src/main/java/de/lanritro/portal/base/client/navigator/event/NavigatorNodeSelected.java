/*
 * Field template for a node-selection event: a base URI, a navigator id and the selected
 * NavigatorNodeType, ordered by their @In indices.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class NavigatorNodeSelected
{
    @In(0)
    String baseUri;
    @In(1)
    String navigatorId;
    @In(2)
    NavigatorNodeType selectedNode;
}
