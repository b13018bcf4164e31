/*
 * Keeps a lister table's state in two stores, an autosave store and a named persistent store, both
 * addressed by the current folder id. Saving turns the table state manager's current state into a
 * JSON string and passes it to a store. Loading wraps the caller's handler in
 * DataResponseHandlerImpl, which switches the manager to the scope's config, parses and applies
 * the returned string, then reports whether the state was applied. A table state manager and
 * folder id are set through setters before use; with no manager, saves send null data and loads
 * report false. The context is pushed to both stores but read back only from the persistent one.
 */
package de.lanritro.portal.base.client.lister.persistence;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.ContextWrapper;
import de.lanritro.portal.base.client.lister.persistence.context.PersistenceContext;
import de.lanritro.portal.base.client.lister.persistence.storage.AutosaveStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.PersistentStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.persistence.TableState;
import de.lanritro.portal.base.client.menutable.persistence.TableStateImpl;
import de.lanritro.portal.base.client.menutable.persistence.TableStateManager;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.lister.persistence.ListerPersistenceConfig;

import java.util.List;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class PersistenceStorageManager implements ContextWrapper {

    private TableStateManager<DataRow> tableStateManager;

    private String folderId;

    private final AutosaveStateStorage autosaveStorage;

    private final PersistentStateStorage persistentStorage;

    private final ListerPersistenceConfig config;

    @Copyright("Copyright © by Example Vendor. All rights reserved.")
    public class DataResponseHandlerImpl implements ResponseHandler<String> {

        private final List<MenuTableColumn<DataRow, ?>> columns;

        private final boolean fireTableDelegate;

        private final PersistenceScope scope;

        private final ResponseHandler<Boolean> responseHandler;

        DataResponseHandlerImpl(List<MenuTableColumn<DataRow, ?>> columns, boolean fireTableDelegate,
                PersistenceScope scope, ResponseHandler<Boolean> responseHandler) {
            this.columns = columns;
            this.fireTableDelegate = fireTableDelegate;
            this.scope = scope;
            this.responseHandler = responseHandler;
        }

        @Override
        public void onResponse(String data) {
            // The scope's config is set on the manager before the data is applied, so the state is
            // applied under the autosave or persistent config that matches the store it came from.
            PersistenceStorageManager.this.setScope(scope);
            boolean updatedTableState = PersistenceStorageManager.this.setPersistenceData(data, columns,
                    fireTableDelegate);
            // The caller's handler is optional on this path; with a null handler the result is
            // dropped.
            if (responseHandler != null) {
                responseHandler.onResponse(updatedTableState);
            }
        }

        @Override
        public void onFailure() {
            if (responseHandler != null) {
                responseHandler.onFailure();
            }
        }
    }

    /**
     * Package-private, so instances are only built from within this package.
     */
    PersistenceStorageManager(AutosaveStateStorage autosaveStorage, PersistentStateStorage persistentStorage,
            ListerPersistenceConfig config) {
        this.autosaveStorage = autosaveStorage;
        this.persistentStorage = persistentStorage;
        this.config = config;
    }

    public AutosaveStateStorage getAutosaveStorage() {
        return autosaveStorage;
    }

    public PersistentStateStorage getPersistentStorage() {
        return persistentStorage;
    }

    public ListerPersistenceConfig getConfig() {
        return config;
    }

    public TableStateManager<DataRow> getTableStateManager() {
        return tableStateManager;
    }

    public void setTableStateManager(TableStateManager<DataRow> tableStateManager) {
        this.tableStateManager = tableStateManager;
    }

    @Override
    public void setContext(PersistenceContext context) {
        // Both stores get the same context, and getContext below reads it back from the persistent
        // store alone.
        autosaveStorage.setContext(context);
        persistentStorage.setContext(context);
    }

    @Override
    public PersistenceContext getContext() {
        return persistentStorage.getContext();
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * Snapshots the current table state as a JSON string; returns null when no table state manager
     * is attached.
     */
    private String getPersistenceData() {
        if (tableStateManager != null) {
            return tableStateManager.createStateObject().getJsonString();
        }
        return null;
    }

    /**
     * Returns the manager's answer from applyStateObject, or false when no manager is attached.
     */
    private boolean setPersistenceData(String persistenceString, List<MenuTableColumn<DataRow, ?>> columns,
            boolean fireTableDelegate) {
        if (tableStateManager != null) {
            TableState state = TableStateImpl.parseJsonString(persistenceString);
            return tableStateManager.applyStateObject(state, columns, fireTableDelegate);
        }
        return false;
    }

    private void setScope(PersistenceScope scope) {
        if (tableStateManager != null) {
            tableStateManager.setConfig(scope.getConfig());
        }
    }

    /**
     * When named save is disabled in the config, this does nothing and never calls the handler, so
     * the caller gets no response.
     */
    public void save(String dataName, ResponseHandler<Boolean> responseHandler) {
        if (config.isNamedSaveEnabled()) {
            // The manager is switched to the persistent scope's config before the snapshot is
            // taken.
            setScope(PersistenceScope.DEFAULT_PERSISTENT);
            persistentStorage.save(folderId, dataName, getPersistenceData(), responseHandler);
        }
    }

    /**
     * Unlike save, load does not check isNamedSaveEnabled.
     */
    public void load(String dataName, List<MenuTableColumn<DataRow, ?>> columns, boolean fireTableDelegate,
            ResponseHandler<Boolean> responseHandler) {
        persistentStorage.load(folderId, dataName, new DataResponseHandlerImpl(columns, fireTableDelegate,
                PersistenceScope.DEFAULT_PERSISTENT, responseHandler));
    }

    public void remove(String dataName, ResponseHandler<Boolean> responseHandler) {
        persistentStorage.remove(folderId, dataName, responseHandler);
    }

    public void removeAllOfFolder(ResponseHandler<Boolean> responseHandler) {
        persistentStorage.removeAll(folderId, responseHandler);
    }

    /**
     * No handler is passed to the store, so the autosave result is not reported back. When
     * autosave is disabled this is a no-op.
     */
    public void triggerAutosave() {
        if (config.isAutosaveEnabled()) {
            setScope(PersistenceScope.DEFAULT_AUTOSAVE);
            autosaveStorage.save(folderId, getPersistenceData(), null);
        }
    }

    /**
     * When autosave is disabled, onFailure is called at once, so responseHandler cannot be null on
     * that path. On the enabled path, DataResponseHandlerImpl accepts a null handler.
     */
    public void loadAutosave(List<MenuTableColumn<DataRow, ?>> columns, boolean fireTableDelegate,
            ResponseHandler<Boolean> responseHandler) {
        if (config.isAutosaveEnabled()) {
            autosaveStorage.load(folderId, new DataResponseHandlerImpl(columns, fireTableDelegate,
                    PersistenceScope.DEFAULT_AUTOSAVE, responseHandler));
        }
        else {
            responseHandler.onFailure();
        }
    }
}
