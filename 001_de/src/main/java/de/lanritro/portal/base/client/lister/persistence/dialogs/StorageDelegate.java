/*
 * Asynchronous operations the persistence dialogs need, keyed by data name. Results arrive through
 * ResponseHandler callbacks: a Boolean for save, load and remove, and a name list for
 * requestDataNames.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;

import java.util.List;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public interface StorageDelegate {

    void save(String dataName, ResponseHandler<Boolean> responseHandler);

    void load(String dataName, ResponseHandler<Boolean> responseHandler);

    void remove(String dataName, ResponseHandler<Boolean> responseHandler);

    void removeAllOfFolder(ResponseHandler<Boolean> responseHandler);

    void requestDataNames(ResponseHandler<List<String>> responseHandler);
}
