/*
 * Storage of named state strings grouped by folder. Each folder holds several entries keyed by
 * data name, which can be saved, loaded, removed one at a time or all at once, and listed. Every
 * result arrives through a ResponseHandler callback.
 */
package de.lanritro.portal.base.client.lister.persistence.storage;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.ContextWrapper;

import java.util.List;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public interface PersistentStateStorage extends ContextWrapper
{
  void save(String folderId, String dataName, String data, ResponseHandler<Boolean> responseHandler);
  void load(String folderId, String dataName, ResponseHandler<String> responseHandler);
  void remove(String folderId, String dataName, ResponseHandler<Boolean> responseHandler);
  void removeAll(String folderId, ResponseHandler<Boolean> responseHandler);
  void requestDataNames(String folderId, ResponseHandler<List<String>> responseHandler);
}
