/*
 * Field template for an event carrying one boolean display flag, the same field
 * NavigatorDisplayEvent holds.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.gwtplatform.dispatch.annotation.In;

public class NavigatorDisplay
{
    @In(0)
    boolean display;
}
