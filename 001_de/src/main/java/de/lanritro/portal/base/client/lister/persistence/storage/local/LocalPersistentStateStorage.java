/*
 * Keeps named state strings per folder in local storage. IdLookupStorage maps each data name to an
 * integer id, and folder plus id form an Entry whose storage name completes the key from
 * LocalStorageNameProvider. Every save, load and remove is reported to DisplacementStorage with
 * its AccessType. This object is the displacement manager's delegate, so the manager can call
 * onEntryRemovedByDisplacementManager to delete stored data and its id mapping. The first
 * setContext runs a one-time StorageSynchronizer pass; every key needs the context's navigator id,
 * so setContext comes before the other calls.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.local;

import com.google.gwt.core.client.GWT;
import com.google.inject.Inject;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.context.ContextWrapperImpl;
import de.lanritro.portal.base.client.lister.persistence.context.PersistenceContext;
import de.lanritro.portal.base.client.lister.persistence.storage.PersistentStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.client.lister.persistence.storage.local.access.LocalStorageAccess;
import de.lanritro.portal.base.client.lister.persistence.storage.local.displacement.DisplacementManager;
import de.lanritro.portal.base.client.lister.persistence.storage.local.displacement.DisplacementStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.local.lookup.IdLookupStorage;

import java.util.Collections;
import java.util.List;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public class LocalPersistentStateStorage extends ContextWrapperImpl implements PersistentStateStorage, DisplacementManager.Delegate
{
  private final LocalStorageAccess storageAccess;

  private final LocalStorageNameProvider nameProvider;
  private final DisplacementStorage displacementStorage;
  private final IdLookupStorage idLookupStorage;

  /**
   * Set before synchronizing, so the pass runs at most once per instance, even if setContext is
   * later called with another context.
   */
  private boolean storagesSynchronized = false;

  @Inject
  public LocalPersistentStateStorage(LocalStorageAccess storageAccess,
                                     LocalStorageNameProvider nameProvider,
                                     DisplacementManager displacementManager)
  {
    this.storageAccess = storageAccess;
    this.nameProvider = nameProvider;

    idLookupStorage = new IdLookupStorage(storageAccess, nameProvider);

    // This instance becomes the manager's delegate before DisplacementStorage is built on that
    // same manager, so the manager's callbacks arrive here.
    displacementManager.setDelegate(this);
    displacementStorage = new DisplacementStorage(displacementManager, storageAccess, nameProvider);
  }

  /**
   * Takes prebuilt parts directly and registers no displacement delegate, so
   * onEntryRemovedByDisplacementManager is only reached if the caller wires it.
   */
  LocalPersistentStateStorage(DisplacementStorage displacementStorage,
                              IdLookupStorage idLookupStorage,
                              LocalStorageAccess storageAccess,
                              LocalStorageNameProvider nameProvider)
  {
    this.displacementStorage = displacementStorage;
    this.idLookupStorage = idLookupStorage;
    this.storageAccess = storageAccess;
    this.nameProvider = nameProvider;
  }

  public LocalStorageAccess getStorageAccess()
  {
    return storageAccess;
  }

  @Override
  public void setContext(PersistenceContext context)
  {
    super.setContext(context);

    // The helper stores receive the context before the synchronizer is run on them.
    displacementStorage.setContext(context);
    idLookupStorage.setContext(context);

    synchronizeStorages();
  }

  private void synchronizeStorages()
  {
    if (storagesSynchronized)
    {
      return;
    }
    storagesSynchronized = true;

    final StorageSynchronizer synchronizer = new StorageSynchronizer(
        storageAccess, nameProvider, displacementStorage, idLookupStorage);
    synchronizer.synchronizeStorages(getContext());
  }

  @Override
  public void save(String folderId, String dataName, String data, ResponseHandler<Boolean> responseHandler)
  {
    // Null arguments mean no write and no callback. The name is mapped to an id first, the data is
    // written under the entry's full key, and then the write is recorded for displacement.
    if (folderId != null && dataName != null && data != null)
    {
      final int dataId = idLookupStorage.getId(folderId, dataName);
      final Entry entry = new Entry(folderId, dataId);
      storageAccess.write(nameProvider.getFullEntryName(getContext(), entry), data);
      displacementStorage.handleAccess(entry, AccessType.WRITE);

      GWT.log("Data saved to local storage. (folderId: " + folderId + "; "
          + "userLoginName: " + nameProvider.getUserLoginName() + "; dataName: " + dataName + ")");
      if (responseHandler != null)
      {
        responseHandler.onResponse(Boolean.TRUE);
      }
    }
  }

  @Override
  public void load(final String folderId, final String dataName, final ResponseHandler<String> responseHandler)
  {
    // Whatever read returns, including null, is passed to the handler unchecked; the read still
    // counts as an access for displacement. The handler must be non-null.
    if (folderId != null && dataName != null)
    {
      final int dataId = idLookupStorage.getId(folderId, dataName);
      final Entry entry = new Entry(folderId, dataId);
      final String data = storageAccess.read(nameProvider.getFullEntryName(getContext(), entry));
      displacementStorage.handleAccess(entry, AccessType.READ);

      GWT.log("Data loaded from local storage. (folderId: " + folderId + "; "
          + "userLoginName: " + nameProvider.getUserLoginName() + "; dataName: " + dataName + ")");
      responseHandler.onResponse(data);
    }
  }

  @Override
  public void remove(String folderId, String dataName, ResponseHandler<Boolean> responseHandler)
  {
    if (folderId != null && dataName != null)
    {
      // The id is fetched before its mapping is removed, because the entry key is built from it.
      // Storage, lookup and displacement record are then cleared in that order.
      final int dataId = idLookupStorage.getId(folderId, dataName);
      final Entry entry = new Entry(folderId, dataId);
      storageAccess.remove(nameProvider.getFullEntryName(getContext(), entry));
      idLookupStorage.remove(folderId, dataName);
      displacementStorage.handleAccess(entry, AccessType.REMOVE);

      GWT.log("Data removed from local storage. (folderId: " + folderId + "; "
          + "userLoginName: " + nameProvider.getUserLoginName() + "; dataName: " + dataName + ")");
      if (responseHandler != null)
      {
        responseHandler.onResponse(Boolean.TRUE);
      }
    }
  }

  @Override
  public void removeAll(String folderId, ResponseHandler<Boolean> responseHandler)
  {
    if (folderId != null)
    {
      // Example: login "u1", navigator "n1", folder "7" give "lpd.u1.n1.persistent.folder_7.", the
      // separator keeping folder "70" out. The returned names are suffixes re-appended to it.
      final String prefix = nameProvider.getPrefixForEntryName(getContext()) + folderId + ".";

      // remove from storage
      final List<String> names = storageAccess.getAllNames(prefix);
      for (final String name : names)
      {
        storageAccess.remove(prefix + name);
      }
      // remove from lookuptable as well
      final List<Integer> emptyList = Collections.emptyList();
      idLookupStorage.removeWasteEntries(folderId, emptyList);

      // remove from displacement storage, reloading its data first
      displacementStorage.loadDisplacementData();
      final List<Entry> entries = displacementStorage.getOrderedEntryList();
      for (final Entry entry : entries)
      {
        if (folderId.equals(entry.getFolderId()))
        {
          displacementStorage.removeEntry(entry);
        }
      }
      // Written back once after all of the folder's entries are dropped, instead of after each
      // removal.
      displacementStorage.saveDisplacementData();

      GWT.log("Removed all state entries of folder \"" + folderId + "\"  from local storage.");
      if (responseHandler != null)
      {
        responseHandler.onResponse(Boolean.TRUE);
      }
    }
  }

  @Override
  public void requestDataNames(String folderId, ResponseHandler<List<String>> responseHandler)
  {
    // Names come from the id lookup table, not from a scan of stored keys. folderId is passed on
    // without a null check, and the handler must be non-null.
    responseHandler.onResponse(idLookupStorage.getAllNames(folderId));
  }

  @Override
  public void onEntryRemovedByDisplacementManager(Entry entry)
  {
    // Deletes the data key and the id mapping only, without calling back into displacementStorage.
    storageAccess.remove(nameProvider.getFullEntryName(getContext(), entry));
    idLookupStorage.remove(entry.getFolderId(), entry.getDataId());
  }
}
