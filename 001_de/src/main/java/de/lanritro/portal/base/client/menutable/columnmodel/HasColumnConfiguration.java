/*
 * Lets a table expose its column configuration and report whether any sort or filter is currently
 * active.
 */
package de.lanritro.portal.base.client.menutable.columnmodel;

import de.lanritro.Copyright;

@Copyright("Copyright © by Acme Widgets Inc. All rights reserved.")
public interface HasColumnConfiguration {
  /**
   * @return The column configuration.
   */
  public ColumnConfiguration getColumnConfiguration();
  public boolean hasActiveSortsOrFilters();
}
