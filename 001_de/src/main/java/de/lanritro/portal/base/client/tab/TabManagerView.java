/*
 * Presents an injected TabManager widget as the view for TabManagerPresenter. The constructor
 * styles a FlowPanel, puts the tab manager in it, and only then builds the UiBinder template
 * around that panel. Each view method forwards straight to the tab manager, so all tab state lives
 * there and this class keeps none of its own.
 */
package de.lanritro.portal.base.client.tab;

import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;

@Copyright ("Copyright © by Example Vendor Ltd. All rights reserved.")
public class TabManagerView
    extends
    ViewImpl
    implements
      TabManagerPresenter.MyView
{

  @Copyright ("Copyright © by Example Vendor Ltd. All rights reserved.")
  public interface Binder
      extends
      UiBinder<Widget, TabManagerView>
  {
  }

  // UiBinder does not create provided fields, so this instance must already exist before
  // createAndBindUi runs; the initializer guarantees that.
  @UiField (provided = true)
  FlowPanel panel = new FlowPanel ();

  private final Widget widget;
  private final TabManager tabManagerPanel;

  @Inject
  public TabManagerView (Binder binder,
                         BaseComponentsResource resources,
                         TabManager tabManager)
  {
    panel.setStyleName(resources.style().fullHeight());
    this.tabManagerPanel = tabManager;
    panel.add(tabManagerPanel);
    // This runs last so the template receives the panel already styled and holding the tab
    // manager; the resulting root is kept for asWidget.
    this.widget = binder.createAndBindUi (this);
  }

  @Override
  public Widget asWidget ()
  {
    return widget;
  }

  @Override
  public void addTab(TabInfo info)
  {
    tabManagerPanel.addTab(info);
  }

  @Override
  public void showMainTab()
  {
    tabManagerPanel.showMainAppInMainTab();
  }

  @Override
  public void hideMainTab()
  {
    tabManagerPanel.hideMainTab();
  }

  @Override
  public void setMainTabName(String name){
    tabManagerPanel.setTabName(name);
  }

  @Override
  public void removeAllCustomTabs()
  {
    tabManagerPanel.removeAllCustomTabs();
  }
}
