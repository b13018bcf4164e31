/*
 * Tracks one drag of a table column border. startResizing takes a snapshot of the column width,
 * the minimum width and the table width from the ResizableTable, then each newPosition turns the
 * pointer's travel since the start into a new column width. ready ends the drag and notifies the
 * table once. startResizing must come before newPosition, and positions that arrive while the drag
 * is inactive are ignored.
 */
package de.lanritro.portal.base.client.menutable.resizing;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class ColumnResizeStrategy {

  /**
   * Maximum difference between previous and new mouse position.
   */
  public static final int MAX_OFFSET_DIFF = 50;

  private final ResizableTable table;

  private boolean active = false;

  private int colIndex;

  private int startPos;

  private int startWidth;

  private int minWidth;

  private int tableStartWidth;

  private int previousOffset;

  public ColumnResizeStrategy(ResizableTable table) {
    if (table == null) {
      throw new IllegalArgumentException("table cannot be null.");
    }
    this.table = table;
  }

  protected void doResize(int offset, int newWidth) {
    table.setColumnWidth(colIndex, newWidth);
  }

  public void startResizing(int column, int xPos) {
    table.prepareResizing();
    colIndex = column;
    startPos = xPos;
    startWidth = table.getColumnWidth(column);
    minWidth = table.getMinColumnWidth(column);
    tableStartWidth = table.getTableWidth();
    previousOffset = 0;
    // A column with zero or negative width never becomes active, so the newPosition calls that
    // follow do nothing.
    if (startWidth > 0) {
      active = true;
    }
  }

  public void newPosition(int newXPos) {
    if (active) {
      int offset = newXPos - startPos;
      // A jump of more than MAX_OFFSET_DIFF between two consecutive positions ends the drag
      // instead of resizing; for example, offsets of 10 and then 70 differ by 60 and stop it.
      if (Math.abs(offset - previousOffset) > MAX_OFFSET_DIFF) {
        ready();
        return;
      }

      // With a start width of 120 and an offset of -30 the new width is 90; below minWidth the
      // width stays at its last value, but previousOffset still moves.
      int newWidth = startWidth + offset;
      if (newWidth >= minWidth) {
        doResize(offset, newWidth);
      }
      previousOffset = offset;
    }
  }

  public boolean isActive() {
    return active;
  }

  public int getColIndex() {
    return colIndex;
  }

  public int getStartPos() {
    return startPos;
  }

  public int getStartWidth() {
    return startWidth;
  }

  public int getMinWidth() {
    return minWidth;
  }

  public int getPreviousOffset() {
    return previousOffset;
  }

  public int getTableStartWidth() {
    return tableStartWidth;
  }

  public ResizableTable getTable() {
    return table;
  }

  public void ready() {
    if (active) {
      active = false;
      table.resizingStopped();
    }
  }

}
