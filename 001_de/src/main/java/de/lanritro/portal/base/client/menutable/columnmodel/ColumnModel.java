/*
 * Read-only view of one column's settings: identifier, display name, visibility, optional width,
 * the sort, filter, hide and resize switches, and a format string. EditableColumnModel adds
 * setters, and ColumnModelImpl implements both.
 */
package de.lanritro.portal.base.client.menutable.columnmodel;

import de.lanritro.Copyright;

/**
 * The model of a column.
 */
@Copyright("Copyright © by Acme Widgets Inc. All rights reserved.")
public interface ColumnModel {
  public String getId();
  public String getName();
  public boolean isVisible();
  public Integer getWidth();
  public boolean isSortEnabled();
  public boolean isFilterEnabled();
  public boolean isHideEnabled();
  public boolean isResizeEnabled();
  
  /**
   * 
   * @return The format of the column like dd.mm.yyyy
   */
  public String getFormat();
}
