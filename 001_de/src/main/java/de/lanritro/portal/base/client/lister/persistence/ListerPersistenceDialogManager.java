/*
 * Adds persistence dialogs to a table's main menu. Each addDialog call creates a menu item
 * labelled with the dialog's label, and its command closes the menu and then centers the dialog.
 * Every item added shares the one MainMenu given at construction.
 */
package de.lanritro.portal.base.client.lister.persistence;

import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.dialogs.AbstractPersistenceDialog;
import de.lanritro.portal.base.client.menutable.MainMenu;

@Copyright("Copyright © by Sample Vendor Inc. All rights reserved.")
public class ListerPersistenceDialogManager {

	/**
	 * Holds the dialog and the menu it was added to, so running the item needs no further lookup.
	 */
	private static final class PersistencePopupCommand implements Command {

		private final AbstractPersistenceDialog dialog;
		private final MainMenu menu;

		private PersistencePopupCommand(AbstractPersistenceDialog dialog, MainMenu menu) {
			this.dialog = dialog;
			this.menu = menu;
		}

		@Override
		public void execute() {
			menu.closeMenu();
			dialog.center();
		}
	}

	private final MainMenu mainMenu;

	public ListerPersistenceDialogManager(MainMenu mainMenu) {
		this.mainMenu = mainMenu;
	}

	public void addDialog(final AbstractPersistenceDialog dialog) {
		// Each call adds a new item, so adding the same dialog twice gives two menu items that
		// open it.
		mainMenu.addCustomItem(new MenuItem(dialog.getLabel(), new PersistencePopupCommand(dialog, mainMenu)));
	}

}
