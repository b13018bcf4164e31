/*
 * CSS class-name accessors for the menu table header; they add to DataGrid's style the boxes and
 * triggers for the column popup menu, the table popup menu and column resizing.
 */
package de.lanritro.portal.base.client.menutable.ressources;

import com.google.gwt.resources.client.CssResource;
import com.google.gwt.user.cellview.client.DataGrid;

import de.lanritro.Copyright;

/**
 * When another stylesheet imports this interface, these class names get the "x4p-MenuTable"
 * prefix.
 */
@CssResource.ImportedWithPrefix("x4p-MenuTable")
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface MenuTableStyle extends DataGrid.Style {
  public static final String DEFAULT_CSS = "de/lanritro/portal/base/client/resource/MenuTable.css";

  public static final String SPECIAL_THEME = "de/lanritro/portal/style/MenuTableTheme.css";

  String headerMainBox();

  String headerTitleBox();

  String headerColumnPopupMenuTriggerBox();

  String headerResizeColumnTriggerBox();

  String headerColumnPopupMenuTrigger();

  String headerTablePopupMenuTrigger();

  String headerResizeColumnTrigger();
}
