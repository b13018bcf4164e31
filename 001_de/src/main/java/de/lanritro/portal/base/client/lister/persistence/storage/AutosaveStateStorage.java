/*
 * Storage of a single autosaved state string per folder, with no data name involved. Results are
 * delivered through a ResponseHandler instead of return values.
 */
package de.lanritro.portal.base.client.lister.persistence.storage;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.ContextWrapper;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public interface AutosaveStateStorage extends ContextWrapper
{
  void save(String folderId, String data, ResponseHandler<Boolean> responseHandler);
  void load(String folderId, ResponseHandler<String> responseHandler);
}
