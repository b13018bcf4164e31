/*
 * Adapts a MenuTable to ResizableTable by forwarding each call to the wrapped table, and looks up
 * the MenuTableColumn by index where the table API works on column objects.
 */
package de.lanritro.portal.base.client.menutable.resizing;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;

/**
 * Implementation of {@link ResizableTable}.
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class ResizableTableImpl<R> implements ResizableTable {

  private final MenuTable<R> table;

  public ResizableTableImpl(MenuTable<R> table) {
    this.table = table;
  }

  @Override
  public void prepareResizing() {
    table.setColumnWidthsToAbsolute();
  }

  @Override
  public void resizingStopped() {
    // When a drag ends, listeners hear about the new widths before the table lays itself out
    // again.
    table.fireColumnWidthChanged();
    table.onResize();
  }

  @Override
  public int getTableWidth() {
    return table.getInnerWidth();
  }

  @Override
  public int getMinColumnWidth(int colIndex) {
    // The minimum width belongs to the column object, not to the table.
    final MenuTableColumn<R, ?> column = table.getMenuTableColumn(colIndex);
    return column.getMinWidth();
  }

  @Override
  public int getColumnWidth(int colIndex) {
    return table.getColumnWidthasInt(colIndex);
  }

  @Override
  public void setColumnWidth(int colIndex, int width) {
    final MenuTableColumn<R, ?> column = table.getMenuTableColumn(colIndex);
    table.setColumnWidth(column, width);
  }

  @Override
  public int getColumnCount() {
    return table.getCustomColumnCount();
  }
}
