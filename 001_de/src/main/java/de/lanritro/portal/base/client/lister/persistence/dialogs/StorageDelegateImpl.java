/*
 * Forwards each dialog request to a PersistenceStorageManager, which supplies the folder id. Name
 * listing goes straight to the manager's persistent store with that folder id.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.PersistenceStorageManager;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;

import java.util.List;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public final class StorageDelegateImpl implements StorageDelegate {

    private final PersistenceStorageManager storageManager;

    public StorageDelegateImpl(PersistenceStorageManager storageManager) {
        this.storageManager = storageManager;
    }

    @Override
    public void save(String dataName, ResponseHandler<Boolean> responseHandler) {
        storageManager.save(dataName, responseHandler);
    }

    @Override
    public void load(String dataName, ResponseHandler<Boolean> responseHandler) {
        // Dialog loads pass no column list, and they set fireTableDelegate to true for the table
        // state manager when it applies the state.
        storageManager.load(dataName, null, true, responseHandler);
    }

    @Override
    public void remove(String dataName, ResponseHandler<Boolean> responseHandler) {
        storageManager.remove(dataName, responseHandler);
    }

    @Override
    public void removeAllOfFolder(ResponseHandler<Boolean> responseHandler) {
        storageManager.removeAllOfFolder(responseHandler);
    }

    @Override
    public void requestDataNames(ResponseHandler<List<String>> responseHandler) {
        storageManager.getPersistentStorage().requestDataNames(storageManager.getFolderId(), responseHandler);
    }
}
