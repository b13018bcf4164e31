/*
 * Implements ListerPersistence by passing each operation to one PersistenceStorageManager, which
 * holds the table state manager, the context, the folder id and the config. The injected
 * constructor builds that storage manager from the autosave storage, the persistent storage and
 * the config, and a StorageDelegateImpl wrapped around it serves the save, load and organize
 * dialogs. The dialogs exist only after setTable, which wraps the table in a TableStateManager
 * and, when named saves are enabled, adds them to the table's main menu.
 */
package de.lanritro.portal.base.client.lister.persistence;

import com.google.inject.Inject;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.PersistenceContext;
import de.lanritro.portal.base.client.lister.persistence.dialogs.LoadPersistenceDialog;
import de.lanritro.portal.base.client.lister.persistence.dialogs.OrganizePersistenceDialog;
import de.lanritro.portal.base.client.lister.persistence.dialogs.SavePersistenceDialog;
import de.lanritro.portal.base.client.lister.persistence.dialogs.StorageDelegate;
import de.lanritro.portal.base.client.lister.persistence.dialogs.StorageDelegateImpl;
import de.lanritro.portal.base.client.lister.persistence.storage.AutosaveStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.PersistentStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.persistence.TableStateManager;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.lister.persistence.ListerPersistenceConfig;

import java.util.List;

/**
 * responsible for managing the whole lister state persistence process.
 */
@Copyright("Copyright © by Sample Vendor Inc. All rights reserved.")
public class ListerPersistenceManager implements ListerPersistence {

	private final PersistenceStorageManager storageManager;
	private final StorageDelegate dialogDelegate;

	@Inject
	public ListerPersistenceManager(AutosaveStateStorage autosaveStorage, PersistentStateStorage persistentStorage, ListerPersistenceConfig config) {
		this(new PersistenceStorageManager(autosaveStorage, persistentStorage, config));
	}

	/**
	 * Accepts a ready storage manager, so this manager and the dialog delegate work on the same
	 * storage state.
	 */
	ListerPersistenceManager(PersistenceStorageManager storageManager) {
		this.storageManager = storageManager;
		dialogDelegate = new StorageDelegateImpl(storageManager);
	}

	PersistenceStorageManager getStorageManager() {
		return storageManager;
	}

	@Override
	public void setTable(MenuTable<DataRow> table) {
		// Each call builds a new TableStateManager for the given table and hands it to the storage
		// manager.
		storageManager.setTableStateManager(new TableStateManager<>(table));

		// A new dialog manager is made on every call, so calling setTable twice with named saves
		// enabled adds the three dialogs to the menu a second time.
		if (storageManager.getConfig().isNamedSaveEnabled()) {
			final ListerPersistenceDialogManager dialogManager = new ListerPersistenceDialogManager(table.getMainMenu());
			dialogManager.addDialog(new SavePersistenceDialog(dialogDelegate, storageManager.getConfig()));
			dialogManager.addDialog(new LoadPersistenceDialog(dialogDelegate));
			dialogManager.addDialog(new OrganizePersistenceDialog(dialogDelegate));
		}
	}

	@Override
	public String getNavigatorId() {
		// Returns null rather than failing while the storage manager holds no context.
		if (storageManager.getContext() == null) {
			return null;
		} else {
			return storageManager.getContext().getNavigatorId();
		}
	}

	@Override
	public void setNavigatorId(final String navigatorId) {
		// Wraps the id in an anonymous PersistenceContext that captures it; each call installs a
		// new context, and a null id gives a context whose getNavigatorId returns null.
		storageManager.setContext(new PersistenceContext() {

			@Override
			public String getNavigatorId() {
				return navigatorId;
			}
		});
	}

	@Override
	public String getFolderId() {
		return storageManager.getFolderId();
	}

	@Override
	public void setFolderId(String folderId) {
		storageManager.setFolderId(folderId);
	}

	@Override
	public void save(final String dataName) {
		storageManager.save(dataName, null);
	}

	@Override
	public void remove(final String dataName) {
		storageManager.remove(dataName, null);
	}

	@Override
	public void triggerAutosave() {
		storageManager.triggerAutosave();
	}

	@Override
	public void load(final String dataName, final List<MenuTableColumn<DataRow, ?>> columns, final boolean applyVisibility,
			final ResponseHandler<Boolean> responseHandler) {
		storageManager.load(dataName, columns, applyVisibility, responseHandler);
	}

	@Override
	public void loadAutosave(final List<MenuTableColumn<DataRow, ?>> columns, final boolean applyVisibility,
			final ResponseHandler<Boolean> responseHandler) {
		storageManager.loadAutosave(columns, applyVisibility, responseHandler);
	}

	@Override
	public void autoloadByDefaultName(final List<MenuTableColumn<DataRow, ?>> columns, final boolean applyVisibility,
			final ResponseHandler<Boolean> responseHandler) {
		final ListerPersistenceConfig config = storageManager.getConfig();
		if (config.isAutoloadByDefaultNameEnabled()) {
			// Uses the config's default name as the data name, which makes this the same path as
			// load(defaultName, ...).
			storageManager.load(config.getDefaultName(), columns, applyVisibility, responseHandler);
		} else {
			// With the option off nothing is loaded, and the handler is told of failure at once,
			// so a caller gets a response either way.
			responseHandler.onFailure();
		}
	}
}
