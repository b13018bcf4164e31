/*
 * Keeps one autosave string per folder in local storage, under the name built by getAutosaveName.
 * That name includes the login name and the context's navigator id, so a context must be set
 * before save or load. save writes the data and reports TRUE. load reads it back and reports
 * failure when the stored value is missing or empty. No id lookup or displacement tracking takes
 * place, unlike the persistent storage.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.local;

import com.google.gwt.core.client.GWT;
import com.google.inject.Inject;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.ContextWrapperImpl;
import de.lanritro.portal.base.client.lister.persistence.storage.AutosaveStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.client.lister.persistence.storage.local.access.LocalStorageAccess;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public class LocalAutosaveStateStorage extends ContextWrapperImpl implements AutosaveStateStorage
{
  private LocalStorageAccess storageAccess;

  private final LocalStorageNameProvider nameProvider;

  @Inject
  public LocalAutosaveStateStorage(LocalStorageAccess storageAccess,
                                   LocalStorageNameProvider nameProvider)
  {
    this.storageAccess = storageAccess;
    this.nameProvider = nameProvider;
  }

  public LocalStorageAccess getStorageAccess()
  {
    return storageAccess;
  }

  public void setStorageAccess(LocalStorageAccess storageAccess)
  {
    this.storageAccess = storageAccess;
  }

  @Override
  public void save(String folderId, String data, ResponseHandler<Boolean> responseHandler)
  {
    // With a null folder or null data nothing is written and the handler is never called.
    if (folderId != null && data != null)
    {
      storageAccess.write(nameProvider.getAutosaveName(getContext(), folderId), data);
      GWT.log("Data saved to local storage. (folderId: " + folderId + "; "
          + "userLoginName: " + nameProvider.getUserLoginName() + "; autosave)");
      // The handler is optional here; TRUE is reported once the write call returns.
      if (responseHandler != null)
      {
        responseHandler.onResponse(Boolean.TRUE);
      }
    }
  }

  @Override
  public void load(String folderId, ResponseHandler<String> responseHandler)
  {
    // The handler must be non-null, as it is called without a check. A null folderId does nothing.
    if (folderId != null)
    {
      final String data = storageAccess.read(nameProvider.getAutosaveName(getContext(), folderId));
      // An empty stored string is treated like a missing one, and both lead to onFailure.
      if (data == null || data.isEmpty())
      {
        responseHandler.onFailure();
        return;
      }
      GWT.log("Data loaded from local storage. (folderId: " + folderId + "; "
          + "userLoginName: " + nameProvider.getUserLoginName() + "; autosave)");
      responseHandler.onResponse(data);
    }
  }
}
