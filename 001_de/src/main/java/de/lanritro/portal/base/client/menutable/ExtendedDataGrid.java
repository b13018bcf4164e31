package de.lanritro.portal.base.client.menutable;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.dom.client.TableCellElement;
import com.google.gwt.dom.client.TableRowElement;
import com.google.gwt.dom.client.TableSectionElement;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortList;
import com.google.gwt.user.cellview.client.DataGrid;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.Range;

import de.lanritro.Copyright;

/**
 * Extends {@link DataGrid} with some functionalities and supports an easy implementation of an MVP
 * application. To support an implementation of an {@link IPresenter} based {@link Delegate}
 * architecture, the grid needs to be redrawn, after for example a sort settings / column visibility
 * changes. Here we define callbacks which should be called then. Furthermore, some methods are
 * defined and provide access to the underlying table and its columns. So it is possible to set the
 * relative column widths. Note that the table is absolute positioned and therefore the column
 * widths complete the width of the table not the widths of the containing div.
 * 
 * @param <R>
 *            model object
 */
@Copyright("Copyright \u00A9 by Example Vendor. All rights reserved.")
public abstract class ExtendedDataGrid<R> extends DataGrid<R> {

	// static members
	public static final int PERCENT_100 = 100;

	// constructors
	public ExtendedDataGrid() {
		super();
	}

	public ExtendedDataGrid(int pageSize, ProvidesKey<R> keyProvider) {
		super(pageSize, keyProvider);
	}

	public ExtendedDataGrid(int pageSize, Resources resources) {
		super(pageSize, resources);
	}

	public ExtendedDataGrid(int pageSize, Resources resources, ProvidesKey<R> keyProvider) {
		super(pageSize, resources, keyProvider);
	}

	/**
	 * Fire range data change to update current page.
	 */
	public void fireRangeChange() {

		// refresh the current page
		final Range range = getVisibleRange();
		// Passing true forces a range change event even though the range is unchanged, so the
		// current page's rows are cleared and requested again.
		setVisibleRangeAndClearData(range, true);
	}

	/**
	 * Fires a callback after changing the column visibility.
	 */
	public abstract void fireColumnVisibilityChanged();

	/**
	 * Fires a callback after changing the current sorting.
	 */
	public abstract void fireSortingChanged();

	/**
	 * Fires a callback after changing the column width
	 */
	public abstract void fireColumnWidthChanged();

	/**
	 * Fires a callback after every change.
	 */
	public abstract void fireSomethingChanged();

	/**
	 * @return {@link ColumnSortList.ColumnSortInfo} for the current table sorting. If no column is
	 *         currently sorted by then null is returned.
	 */
	public ColumnSortList.ColumnSortInfo getSortInfo() {

		// ColumnSortList.push puts the pushed column at index 0, so this is the most recently
		// pushed sort. It is null when nothing is sorted.
		if (getColumnSortList().size() > 0) {
			return getColumnSortList().get(0);
		}
		return null;
	}

	/**
	 * The first index columns are determined by the underlying JLiTable and therefore are not
	 * customal columns.
	 * 
	 * @return first column index which is not set by JLiTable
	 */
	public abstract int getCustomFirstColumnIndex();

	/**
	 * @return last index of the columns which can be determined by the JLiTable implementation and
	 *         therefore should not be customized
	 */
	public final int getCustomLastColumnIndex() {

		// Example: first custom index 2 and 3 custom columns give 4. With 0 custom columns it
		// yields first − 1, so loops from first to last run zero times.
		return getCustomFirstColumnIndex() + getCustomColumnCount() - 1;
	}

	/**
	 * Returning the number of columns which are not determined by the JLiTable implementation. So
	 * the columns customal programmer can interact with.
	 * 
	 * @return the size of the columns which are customal in this class
	 */
	public abstract int getCustomColumnCount();

	/**
	 * Pushes the sort info for a determined column. An optional delegate will be notified
	 * afterwards.
	 * 
	 * @param info
	 *            the sort info to be set
	 * @param fireDelegate
	 *            weather or not to notify the delegate
	 */
	public void pushSortInfo(ColumnSortList.ColumnSortInfo info, boolean fireDelegate) {

		// Pushing a column that is already in the list moves it to the front rather than adding a
		// second entry.
		getColumnSortList().push(info);
		// Notify the table of the change
		onHeaderPossiblyChanged();
		if (fireDelegate) {
			fireSortingChanged();
		}
	}

	/**
	 * Pushes the sort info for a given column. An optional delegate will be notified afterwards.
	 * 
	 * @param column
	 *            the column to be sorted by
	 * @param fireDelegate
	 *            weather or not to notify the delegate
	 */
	public void pushSortColumn(Column<R, ?> column, boolean fireDelegate) {

		getColumnSortList().push(column);
		// Notify the table of the change
		onHeaderPossiblyChanged();
		if (fireDelegate) {
			fireSortingChanged();
		}
	}

	/**
	 * Schedules to redraw headers. Performs better than pushSortInfo which causes multiple
	 * redrawing the header when using the screenreader.
	 */
	protected void onHeaderPossiblyChanged() {
		// The header redraw runs after the current browser event has finished, not inside the
		// push. Each call schedules its own command.
		Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {

			public void execute() {
				redrawHeaders();
			}
		});
	}

	/**
	 * Returns the width of a column as int, in relative to the parent container not the viewport.
	 * 
	 * @param column
	 *            column to get the absolute Width from
	 * @return width
	 */
	public int getAbsoluteColumnWidth(Column<R, ?> column) {

		// Measures the rendered header cell at the column's current index, so the result follows
		// column moves.
		return getColumnWidthasInt(getColumnIndex(column));
	}

	/**
	 * This returns the width of a column as int. This value is used to calculate the content
	 * viewport of jevans inner table and is relative to viewport.
	 * 
	 * @param columnIndex
	 *            column to get the width from
	 * @return width
	 */
	public int getColumnWidthasInt(int columnIndex) {

		// Reads the rendered header cell from border to border. The result is 0 when there is no
		// header section, no header row, or fewer cells than columnIndex + 1. Callers sum these
		// values, so a 0 shrinks their totals.
		int width = 0;
		TableSectionElement headerElement = getTableHeadElement();
		if (headerElement != null) {
			NodeList<TableRowElement> rowList = headerElement.getRows();
			if (rowList.getLength() > 0) {
				NodeList<TableCellElement> cellList = rowList.getItem(0).getCells();
				if (cellList.getLength() > columnIndex) {
					TableCellElement item = cellList.getItem(columnIndex);
					int absoluteRight = item.getAbsoluteRight();
					int absoluteLeft = item.getAbsoluteLeft();
					width = absoluteRight - absoluteLeft;
				}
			}
		}
		return width;
	}

	/**
	 * @return the offsetwidth of the inner table (child of jeva table)
	 */
	public int getInnerWidth() {

		// clientWidth of the grid's root element includes padding but not borders or a scrollbar.
		return getElement().getClientWidth();
	}

	public void setColumnWidth(Column<R, ?> column, int widthExpr) {

		// Width in pixels, and no width-changed callback is fired.
		setColumnWidth(column, widthExpr, false);
	}

	/**
	 * Set the width of a column in the {@link DataGrid}.
	 * 
	 * @param column
	 *            The column to set with
	 * @param widthPixels
	 *            The int width in Pixels
	 * @param fireEvent
	 *            The fire change event switch
	 */
	public void setColumnWidth(Column<R, ?> column, int widthPixels, boolean fireEvent) {

		setColumnWidth(column, widthPixels, Unit.PX, fireEvent);
	}

	/**
	 * Set the width of a column in the {@link DataGrid}.
	 * 
	 * @param column
	 *            The column to set with
	 * @param width
	 *            The int width
	 * @param unit
	 *            The measurement unit JLiTable.PX or JliTable.PCT for percent
	 * @param fireEvent
	 *            The fire change event switch
	 */
	public void setColumnWidth(Column<R, ?> column, double width, Unit unit, boolean fireEvent) {

		// The callback fires only after the new width has been applied.
		super.setColumnWidth(column, width, unit);

		// guess we want to do something on resizing columns
		if (fireEvent) {
			fireColumnWidthChanged();
		}
	}

	/**
	 * Set the column width to absolute pixel values.
	 */
	public void setColumnWidthsToAbsolute() {

		// Freezes the currently rendered widths of the custom columns as pixel values. Nothing
		// happens while the header has no row.
		TableSectionElement headerElement = getTableHeadElement();
		if (headerElement != null) {
			NodeList<TableRowElement> rowList = headerElement.getRows();
			if (rowList.getLength() > 0) {
				// get the cells, each cell represents a column
				NodeList<TableCellElement> cellList = rowList.getItem(0).getCells();

				// calculate the pixel (double) width of the columns
				int[] widths = calculateColumnAbsoluteWidths(cellList);

				// set the custom columns to the new widths in pixels
				setColumnWidthsInPixels(widths);
			}
		}
	}

	/**
	 * widths[i] belongs to the cell at i + first custom index. The header row must therefore hold
	 * at least first + count cells.
	 */
	private int[] calculateColumnAbsoluteWidths(NodeList<TableCellElement> cellList) {
		int columnCount = getCustomColumnCount();
		int firstColumnIndex = getCustomFirstColumnIndex();

		int[] widths = new int[columnCount];
		for (int i = 0; i < columnCount; i++) {
			TableCellElement item = cellList.getItem(i + firstColumnIndex);
			int absoluteRight = item.getAbsoluteRight();
			int absoluteLeft = item.getAbsoluteLeft();
			widths[i] = absoluteRight - absoluteLeft;
		}
		return widths;
	}

	private void setColumnWidthsInPixels(int[] widths) {
		int firstColumnIndex = getCustomFirstColumnIndex();

		for (int j = 0; j < getCustomColumnCount(); j++) {
			// TODO: overflow error when index exceeds array boundaries here
			if (widths[j] > 0) {
				// Columns that measured 0 keep their previous width. The two-argument overload
				// fires no width-changed callback.
				setColumnWidth(getColumn(j + firstColumnIndex), widths[j]);
			}
		}
		// Refreshed once, after all widths are set, not per column.
		refreshColumnWidths();
	}

	/**
	 * Set the column widths relative to full webpage width.
	 */
	public void setRelativeColumnWidths() {

		// Both early returns leave the widths untouched and also keep commonWidth from becoming a
		// divisor of 0.
		int columnCount = getCustomColumnCount();
		if (columnCount <= 0) {
			return;
		}

		int firstColumnIndex = getCustomFirstColumnIndex();

		int commonWidth = 0;
		// sum up the common width
		for (int i = 0; i < columnCount; i++) {
			commonWidth += getColumnWidthasInt(i + firstColumnIndex);
		}

		if (commonWidth <= 0) {
			return;
		}

		// calculate the widths in percent of the common width
		double[] percentageWidths = new double[columnCount];
		for (int i = 0; i < columnCount; i++) {
			double colWidth = getColumnWidthasInt(i + firstColumnIndex);
			// Example: rendered widths 100 and 300 give 25% and 75%. The percentages refer to the
			// table width, not to the containing element.
			percentageWidths[i] = colWidth * PERCENT_100 / commonWidth;
		}

		// set the custom columns to the new widths in percent
		for (int i = 0; i < columnCount; i++) {
			// The three-argument DataGrid overload is used, so no width-changed callback fires
			// here.
			setColumnWidth(getColumn(i + firstColumnIndex), percentageWidths[i], Unit.PCT);
		}
		refreshColumnWidths();
	}

	/**
	 * Set the column widths uniform.
	 * 
	 * @param fireEvent
	 *            switch to indicate it a fire change method should be called.
	 */
	public void setUniformColumnWidths(boolean fireEvent) {

		int columnCount = getCustomColumnCount();
		int firstColumnIndex = getCustomFirstColumnIndex();

		int commonWidth = 0;
		// sum up the common width
		for (int i = 0; i < columnCount; i++) {
			commonWidth += getColumnWidthasInt(i + firstColumnIndex);
		}

		if (columnCount <= 0) {
			return;
		}
		// The sum is kept exactly. For example, 302 px over 4 columns gives 75 with a carryover of
		// 2, so the widths are 76, 76, 75, 75.
		int width = commonWidth / columnCount;
		int carryover = commonWidth % columnCount;
		// set the custom columns to the new uniform widths in pixels
		for (int i = 0; i < columnCount; i++) {
			int rest = 0;
			if (i < carryover) {
				rest = 1;
			}
			setColumnWidth(getColumn(i + firstColumnIndex), width + rest, Unit.PX);
		}
		refreshColumnWidths();

		// guess we want to do something on change happened
		if (fireEvent) {
			fireColumnWidthChanged();
		}
	}

	/**
	 * Move the column to the new index.
	 * 
	 * @param column
	 *            The column to move
	 * @param newIndex
	 *            The new column position index
	 * @return true if movement was possible
	 */
	public boolean moveColumn(Column<R, ?> column, int newIndex) {

		// The old index comes from the whole grid, while insertColumn takes it relative to the
		// first custom column. For example, with first index 2, newIndex 4 inserts at 2. The
		// method returns false without changes when either position lies outside the custom
		// columns.
		int oldIndex = getColumnIndex(column);
		int firstColumnIndex = getCustomFirstColumnIndex();

		// only move custom columns
		if (oldIndex >= firstColumnIndex && newIndex >= firstColumnIndex
				&& newIndex <= getCustomLastColumnIndex()) {
			// disable super methods firering columnvisibility changed event
			removeColumn(oldIndex, false);
			// The column is removed first, so every index after oldIndex has already shifted down
			// by one.
			insertColumn(newIndex - firstColumnIndex, column);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Remove all position columns. The setTableHeaders the JliTable to handle with.
	 * 
	 * @param fireEvent
	 *            if the event should be fired.
	 */
	public void removeAllColumns(boolean fireEvent) {

		// The loop runs from last to first so that each removal leaves the indices still to be
		// visited unchanged. The visibility callback fires at most once, after the loop.
		for (int i = getCustomLastColumnIndex(); i >= getCustomFirstColumnIndex(); i--) {
			// disable super methods firering columnvisibility changed event
			removeColumn(i, false);
		}
		// guess we want to do something on change happened
		if (fireEvent) {
			fireColumnVisibilityChanged();
		}
	}

	public void removeColumn(int index, boolean fireEvent) {

		// Plain DataGrid removal. The callback is the only extra step.
		super.removeColumn(index);
		// guess we want to do something on change happened
		if (fireEvent) {
			fireColumnVisibilityChanged();
		}
	}
}
