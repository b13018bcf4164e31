/*
 * Declares a GWTP @GenEvent template; the annotation processor generates an event class that
 * carries one NavigatorConfig value.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
@GenEvent
public class InitializeNavigator
{
    @In(1)
    NavigatorConfig config;
}
