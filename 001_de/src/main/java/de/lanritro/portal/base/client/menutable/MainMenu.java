package de.lanritro.portal.base.client.menutable;

import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.Copyright;

import java.util.List;

/**
 * The main menus interface.
 */
@Copyright("Copyright \u00A9 by Example Vendor. All rights reserved.")
public interface MainMenu {

	/**
	 * Add a custom menu item panel to the menu bar.
	 * 
	 * @param menuItemPanel
	 *            The item to add.
	 */
	void addCustomItem(MenuItem menuItemPanel);

	/**
	 * Remove the given custom menu item
	 * 
	 * @param menuItemPanel
	 */
	void removeCustomItem(MenuItem menuItemPanel);

	/**
	 * Return the custom menu items declared for this table
	 */
	List<MenuItem> getCustomMenuItems();

	/**
	 * Remove all custom menu items (not jeva specific ones).
	 */
	void removeAllCustomItems();

	/**
	 * Calls close on the menu.
	 */
	void closeMenu();
}
