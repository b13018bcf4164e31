/*
 * Header CSS resource: each method returns the class name GWT assigns to its matching selector,
 * and SPECIAL_THEME gives an added theme stylesheet path.
 */
package de.lanritro.portal.base.client.resource;

import com.google.gwt.resources.client.CssResource;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface HeaderStyle extends CssResource {

  String SPECIAL_THEME =  "de/lanritro/portal/style/HeaderTheme.css";

  String main();

  String table();

  String tableCell();
  
  String applications();

  String logoBox();
  
  String searchBox();

  String headerIcon();
  
  String menuButton();
  
  String aboutButton();

  String userButton();
}
