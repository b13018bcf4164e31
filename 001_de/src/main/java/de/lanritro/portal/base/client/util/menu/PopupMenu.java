/*
 * Wraps a vertical MenuBar in an auto-hiding popup, so callers add, remove and clear items through
 * the popup while every item lives in the single menu bar created in the constructor.
 */
package de.lanritro.portal.base.client.util.menu;

import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.MenuBar;
import com.google.gwt.user.client.ui.MenuItem;
import com.google.gwt.user.client.ui.PopupPanel;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

/**
 * 
 * a reusable popup menu
 * 
 * 
 */
@Copyright("Copyright \u00a9 by LanriTro GmbH. All rights reserved.")
public class PopupMenu extends PopupPanel {

  private final MenuBar menuBar;

  /**
   * creates an auto-hiding popup menu
   */
  public PopupMenu() {
    // Passing true turns on auto-hide, so a click outside the popup closes it.
    super(true);
    getElement().addClassName(BaseComponentsStuff.RESOURCE.style().popupMenu());

    menuBar = new MenuBar(true);
    add(menuBar);
  }

  public void removeItem(MenuItem item) {
    menuBar.removeItem(item);
  }

  public MenuItem addItem(String title, Command cmd) {
    return addItem(new MenuItem(title, cmd));
  }

  public MenuItem addItem(MenuItem item) {
    return menuBar.addItem(item);
  }

  /**
   * @return the menuBar
   */
  public MenuBar getMenuBar() {
    return menuBar;
  }

  /**
   * Empties the menu bar instead of removing the bar from the panel, so the popup can still take
   * new items after clearing.
   */
  @Override
  public void clear() {
    menuBar.clearItems();
  }

}
