/*
 * Callback for DataPanel's name list, notified on double click and on selection change.
 */
package de.lanritro.portal.base.client.lister.persistence.dialogs.contentpanels;

import de.lanritro.Copyright;

@Copyright("Copyright © by Northwind Labs. All rights reserved.")
public interface NameListHandler
{
  void onNameListDoubleClicked();

  void onListSelectionChanged();
}
