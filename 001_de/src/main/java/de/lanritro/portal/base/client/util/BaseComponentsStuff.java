package de.lanritro.portal.base.client.util;

import com.google.gwt.core.client.GWT;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;

/**
 * Holder of the shared resources and constants of the base components.
 */
@Copyright("Copyright \u00a9 by Example Vendor GmbH. All rights reserved.")
public final class BaseComponentsStuff {

	/**
	 * Static holder only. RESOURCE and CONSTANTS are created once by GWT.create when the class
	 * initializes, and every caller shares those same instances.
	 */
	private BaseComponentsStuff() {
		// do nothing
	}

	/**
	 * All resource fields
	 */
	public static final BaseComponentsResource RESOURCE = GWT.create(BaseComponentsResource.class);

	/**
	 * All constant fields
	 */
	public static final BaseComponentsConstants CONSTANTS = GWT.create(BaseComponentsConstants.class);

	/**
	 * the size of the dragger for a horizontal SplitLayoutPanel
	 */
	public static final int SPLIT_LAYOUT_PANEL_DRAGGER_SIZE = 6;

}
