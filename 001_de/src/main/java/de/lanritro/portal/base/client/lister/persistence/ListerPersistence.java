/*
 * Declares how a lister's table state is saved under a name, loaded, removed and autosaved, with
 * navigator and folder ids held as settable state. Load methods report their outcome through a
 * ResponseHandler<Boolean> instead of a return value, and setTable supplies the table whose state
 * is handled.
 */
package de.lanritro.portal.base.client.lister.persistence;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.shared.datasource.DataRow;

import java.util.List;

@Copyright("Copyright © by Sample Vendor Inc. All rights reserved.")
public interface ListerPersistence {

  /**
   * Callback type with a single notification for when a loaded state is found invalid.
   */
  interface InvalidStateHandler {
    void onInvalidStateLoaded();
  }

  void setTable(MenuTable<DataRow> table);

  String getNavigatorId();

  void setNavigatorId(String navigatorId);

  String getFolderId();

  void setFolderId(String folderId);

  void save(String dataName);

  void load(String dataName, List<MenuTableColumn<DataRow, ?>> columns, boolean applyVisibility, ResponseHandler<Boolean> responseHandler);

  void remove(String dataName);

  void triggerAutosave();

  void loadAutosave(final List<MenuTableColumn<DataRow, ?>> columns, final boolean applyVisibility, final ResponseHandler<Boolean> responseHandler);

  /**
   * In ListerPersistenceManager this loads under the configured default name, or calls
   * responseHandler.onFailure() when that option is off, so callers must handle a failure in which
   * nothing was loaded.
   */
  void autoloadByDefaultName(List<MenuTableColumn<DataRow, ?>> columns, final boolean applyVisibility, final ResponseHandler<Boolean> responseHandler);
}
