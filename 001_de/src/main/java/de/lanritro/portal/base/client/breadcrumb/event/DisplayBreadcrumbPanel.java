/*
 * Declares one input, display, at position zero through @In.
 */
package de.lanritro.portal.base.client.breadcrumb.event;

import com.gwtplatform.dispatch.annotation.In;

public class DisplayBreadcrumbPanel {
    @In(0)
    boolean display;
}
