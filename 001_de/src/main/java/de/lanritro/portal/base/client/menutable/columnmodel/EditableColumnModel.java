/*
 * Adds setters for every ColumnModel property except the id, so the id of an editable column
 * cannot be changed through this interface.
 */
package de.lanritro.portal.base.client.menutable.columnmodel;

import de.lanritro.Copyright;

/**
 * Interface for editable properties of {@link ColumnModel}s.
 */
@Copyright("Copyright © by Acme Widgets Inc. All rights reserved.")
public interface EditableColumnModel extends ColumnModel {
  public void setName(String name);
  public void setVisible(boolean visible);
  /**
   * In ColumnModelImpl a zero or negative width is stored as null.
   */
  public void setWidth(Integer width);
  public void setFilterEnabled(boolean filterEnabled);
  public void setHideEnabled(boolean hideEnabled);
  public void setSortEnabled(boolean sortEnabled);
  public void setResizeEnabled(boolean resizeEnabled);
  
  /**
   * @param format The format of the column like dd.mm.yyyy
   */
  public void setFormat(String format);
}
