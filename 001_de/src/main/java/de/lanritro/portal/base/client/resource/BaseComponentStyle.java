/*
 * GWT CSS resource for the portal's base components. At compile time GWT checks each accessor
 * against a class selector in the combined stylesheets, then generates an implementation whose
 * methods return the class name to set on widgets such as the logout link, navigation tree, tabs,
 * breadcrumbs, filters and message dialogs.
 */
package de.lanritro.portal.base.client.resource;

import com.google.gwt.resources.client.CssResource;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface BaseComponentStyle extends CssResource {
  
  String SPECIAL_THEME = "de/lanritro/portal/style/BaseComponentsTheme.css";

  String logoutPanel();
  
  String displayName();
  
  String displayNameLabel();

  String logoutLink();
  
  String navigationDecoPanel();
  
  String navigationScrollPanel();

  String navigationTree();

  String appContentMainPanel();
  
  String menuPanel();
  
  String appContentListerPanel();
  
  String appContentDetailPanel();
  
  String mainTabPanel();
  
  String mainSplitLayout();
  
  String detailFrameWrapperPanel();
  
  String detailFrame();
  
  String tabPanel();
  
  String tabLabel();
  
  String closeButton();
  
  String invalidInput();
  
  String dateFilterMarginRight();
  
  String applyFilterButton();
  
  String contentLayout();
  
  String contentLayoutTop();
  
  String splitLayout();
  
  String breadcrumbLayout();
  
  String breadcrumbList();
  
  String breadcrumbAnchor();

  String breadcrumbMenuButton();
  
  String breadcrumbElement();
  
  String breadcrumbElementActive();
  
  String fullHeight();
  
  String listerReloadButton();
  
  String errorMessage();
  
  String popupMenu();
  
  String msgDialogContent();
  
  String msgDialogMessage();
  
  String msgDialogButton();
  
  String msgDialogButtonPanel();

  String globalSearchPanel();
}
