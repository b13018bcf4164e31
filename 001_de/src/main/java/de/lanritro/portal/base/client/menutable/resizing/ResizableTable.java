package de.lanritro.portal.base.client.menutable.resizing;

import de.lanritro.Copyright;

/**
 * Column indexes passed here are the same ones ColumnResizeStrategy receives in startResizing.
 * Widths are in pixels.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface ResizableTable {

  /**
   * Sets all column widths to absolute values and removes other width styles.
   */
  public void prepareResizing();

  /**
   * Called once when an active drag ends, after the last width change. It is not called if
   * startResizing found a zero width.
   */
  public void resizingStopped();

  /**
   * Retrieves the current inner width of the table.
   *
   * @return the width in pixel.
   */
  public int getTableWidth();

  /**
   * Returns the minimum width of a column.
   *
   * @param colIndex column index.
   *
   * @return the width in pixel.
   */
  public int getMinColumnWidth(int colIndex);

  /**
   * Returns the current width of a column.
   *
   * @param colIndex column index.
   *
   * @return the width in pixel.
   */
  public int getColumnWidth(int colIndex);

  /**
   * Sets the current width of a column.
   *
   * @param colIndex column index.
   * @param newWidth the new absolute width.
   */
  public void setColumnWidth(int colIndex, int newWidth);

  /**
   * Returns the number of columns.
   *
   * @return the number of columns.
   */
  public int getColumnCount();

}
