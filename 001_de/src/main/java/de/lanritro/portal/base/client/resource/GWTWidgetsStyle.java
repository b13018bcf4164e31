/*
 * CSS resource with no class accessors; it only names the theme stylesheet path for a GWT @Source
 * list.
 */
package de.lanritro.portal.base.client.resource;

import com.google.gwt.resources.client.CssResource;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface GWTWidgetsStyle extends CssResource {
  String SPECIAL_THEME =  "de/lanritro/portal/style/GWTWidgetsTheme.css";  
}
