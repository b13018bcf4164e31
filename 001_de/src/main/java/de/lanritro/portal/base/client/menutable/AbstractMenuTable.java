package de.lanritro.portal.base.client.menutable;

import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.Header;
import com.google.gwt.view.client.ProvidesKey;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.delegates.MenuTableHeaderCellDelegateImpl;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * orderedColumnList holds every column, visible or hidden, and the datagrid holds only the visible
 * ones. Grid indices used below are absolute. Subclasses decide where the custom range starts and
 * how many columns it has.
 */
@Copyright("""
        Copyright © by Example Company. All rights reserved.""")
/**
 * This abstract class represents the main MenuTable class.
 *
 * It enables the use of multiple columns and in addition provides some more
 * functions. Especially useful are these to make columns visible/invisible
 * again or show/hide all columns.
 *
 *
 * @param <R> The data type of the row values.
 */
public abstract class AbstractMenuTable<R>
        extends
        ExtendedDataGrid<R> {
    /**
     * List of columns. Sorted as in {@link #getAllColumns()}.
     */
    private final List<MenuTableColumn<R, ?>> orderedColumnList;

    /**
     * Creates a MenuTable with the default page size.
     */
    public AbstractMenuTable() {
        // The default page size and the resources instance come from CommonConfig, so all tables
        // built this way share one resources object.
        super(CommonConfig.getDefaultPagesize(), CommonConfig.getResources());
        orderedColumnList = new ArrayList<>();
    }

    /**
     * Creates a MenuTable with custom page size.
     *
     * @param pageSize The number of rows per page.
     */
    public AbstractMenuTable(final int pageSize) {
        super(pageSize, CommonConfig.getResources());
        orderedColumnList = new ArrayList<>();
    }

    /**
     * Creates a MenuTable with the default page size and key provider.
     */
    public AbstractMenuTable(final ProvidesKey<R> keyProvider) {
        super(CommonConfig.getDefaultPagesize(), CommonConfig.getResources(), keyProvider);
        orderedColumnList = new ArrayList<>();
    }

    /**
     * Creates a MenuTable with custom page size and key provider.
     *
     * @param pageSize The number of rows per page.
     */
    public AbstractMenuTable(final int pageSize, final ProvidesKey<R> keyProvider) {
        super(pageSize, CommonConfig.getResources(), keyProvider);
        orderedColumnList = new ArrayList<>();
    }

    /**
     * When overridden, calls the corresponding
     * {@link de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate MenuTableDelegate} method.
     *
     * @see de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate#onFilterChanged()
     */
    public abstract void fireFilterChanged();

    /**
     * When overridden, calls the column resizing actions.
     *
     * @param column The column which is resized.
     * @param xPos The position of the column on the x-axis.
     */
    public abstract void fireColumnResizingStart(MenuTableColumn<R, ?> column, int xPos);

    /**
     * Just like {@link #getColumns()} only for MenuTableColumns.
     * 
     * @return A List of visible columns in correct order. Do not
     *         rely on this list, it will not be updated. Use a fresh backcall if
     *         necessary.
     */
    public List<MenuTableColumn<R, ?>> getVisibleColumns() {
        List<MenuTableColumn<R, ?>> list = new ArrayList<>();
        // Both bounds are inclusive. Every grid column in this range must be a MenuTableColumn, or
        // the cast in getMenuTableColumn fails.
        for (int i = getCustomFirstColumnIndex(); i <= getCustomLastColumnIndex(); i++) {
            list.add(getMenuTableColumn(i));
        }
        return list;
    }

    /**
     * @return A List with columns which are currently not visible.
     *         Do not rely on this list. Use a fresh backcall if necessary to get
     *         any updates.
     */
    public List<MenuTableColumn<R, ?>> getHiddenColumns() {
        // getAllColumns returns a copy, so removeAll leaves orderedColumnList untouched. The
        // result keeps list order.
        List<MenuTableColumn<R, ?>> list = getAllColumns();
        list.removeAll(getVisibleColumns());
        return list;
    }

    /**
     * Returns the number of all columns, including hidden ones.
     * 
     * @return The number of overall columns in the datagrid.
     * @see #getHiddenColumns()
     * @see #getVisibleColumns()
     */
    public int getAllColumnCount() {
        // Hidden columns are counted too. Compare with getCustomColumnCount to find how many are
        // hidden.
        return orderedColumnList.size();
    }

    /**
     * @return Returns a copy of the list of overall columns. Do not rely on this
     *         list, it will not be updated. Use a fresh backcall if necessary to get
     *         any updates.
     * @see #getVisibleColumns()
     */
    public List<MenuTableColumn<R, ?>> getAllColumns() {
        return new ArrayList<>(orderedColumnList);
    }

    /**
     * Just like {@link #getColumn(int)} only for MenuTableColumns.
     * 
     * @param columnIndex The index of the column.
     * @return The MenuTableColumn with the specified index.
     */
    public MenuTableColumn<R, ?> getMenuTableColumn(final int columnIndex) {
        // Unchecked cast. A column added through insertNonMenuTableColumn at this index causes a
        // ClassCastException.
        return (MenuTableColumn<R, ?>) getColumn(columnIndex);
    }

    /**
     * Returns the column with a specific stringID.
     * 
     * @param columnId The column stringID.
     * @return The column or null if no column matches the specification or an
     *         invalid id was given.
     * @see de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel#getId()
     */
    public MenuTableColumn<R, ?> getColumnById(final String columnId) {
        // A null or empty id returns null without scanning. Hidden columns are searched too, and
        // the first match wins if ids repeat.
        if (columnId != null && !columnId.isEmpty()) {
            for (final MenuTableColumn<R, ?> column : orderedColumnList) {
                if (columnId.equals(column.getId())) {
                    return column;
                }
            }
        }
        return null;
    }

    /**
     * Adds a column to the end of the table.
     *
     * @param column The column to be added.
     */
    public void addColumn(final MenuTableColumn<R, ?> column) {
        addColumn(column, false);
    }

    /**
     * Adds a column to the end of the table.
     *
     * @param column The column to be added.
     * @param fireDelegate True if the delegate method of the column selection should
     *            be fired.
     */
    public void addColumn(final MenuTableColumn<R, ?> column, final boolean fireDelegate) {
        // Append position. With first index 0 and 3 visible columns, beforeIndex is 3 and the
        // column goes after the last one.
        insertColumn(getCustomColumnCount() + getCustomFirstColumnIndex(), column, fireDelegate);
    }

    /**
     * Inserts a column into the datagrid at the specified index.
     * <p>
     * This sub method is only here to prevent the usage of the super class methods.
     * </p>
     *
     * @param beforeIndex The index where the column will be inserted.
     * @param col The column to be inserted.
     * @param header The header associated with the column.
     * @param footer The footer associated with the column, can be null.
     * @throws IndexOutOfBoundsException if the given beforeIndex is invalid.
     */
    @Override
    public void insertColumn(final int beforeIndex,
                             final Column<R, ?> col,
                             final Header<?> header,
                             final Header<?> footer) {
        // The header and footer passed here are ignored. The header comes from the column itself,
        // the footer is always null, and no delegate is fired.
        insertColumn(beforeIndex, col, false);
    }

    /**
     * Normal (non-menutable) insertColumn callback.
     *
     * @param beforeIndex The index where the column will be inserted.
     * @param col The column to be inserted.
     * @param header The header associated with the column.
     * @param footer The footer associated with the column, can be null.
     * @throws IndexOutOfBoundsException if the given beforeIndex is invalid.
     */
    protected void insertNonMenuTableColumn(final int beforeIndex,
                                            final Column<R, ?> col,
                                            final Header<?> header,
                                            final Header<?> footer) {
        // Goes straight to the datagrid. The column is not added to orderedColumnList and gets no
        // menu or header delegates.
        super.insertColumn(beforeIndex, col, header, footer);
    }

    /**
     * Inserts a column into the list at the specified beforeIndex.
     * <p>
     * The column is only inserted into the datagrid if it is visible.
     *
     * @param beforeIndex The index where the column will be inserted.
     * @param col The column to be inserted.
     * @param fireDelegate True if the delegate method of the column selection should
     *            be fired.
     * @throws IllegalArgumentException if the column is null or no MenuTableColumn.
     * @throws IndexOutOfBoundsException if the given beforeIndex is invalid.
     */
    protected void insertColumn(final int beforeIndex,
                                final Column<R, ?> col,
                                final boolean fireDelegate) {
        if (col == null) {
            throw new IllegalArgumentException("column cannot be null.");
        }
        else if (!(col instanceof MenuTableColumn)) {
            throw new IllegalArgumentException("MenuTable can only handle columns of type MenuTableColumn.");
        }

        // Check if the beforeIndex is in bound.
        int clampedIndex = beforeIndex;
        // beforeIndex counts from the first custom column. A negative value throws, and a value
        // past the end is clamped. With 4 visible columns, 9 becomes 4.
        if (clampedIndex < 0) {
            throw new IndexOutOfBoundsException("Illegal beforeIndex.");
        }
        if (clampedIndex > getCustomColumnCount()) {
            clampedIndex = getCustomColumnCount();
        }

        final int curBeforeIndex = clampedIndex + getCustomFirstColumnIndex();
        final MenuTableColumn<R, ?> tableColumn = (MenuTableColumn<R, ?>) col;

        // add at correct position in the list
        if (!orderedColumnList.contains(tableColumn)) {
            // Filter edits in this column's menu reach the table's fireFilterChanged.
            tableColumn.setMenuDelegate(new FilterEditor.Delegate() {

                @Override
                public void onFilterChanged() {
                    AbstractMenuTable.this.fireFilterChanged();
                }
            });

            tableColumn.setHeaderCellDelegate(new MenuTableHeaderCellDelegateImpl<>(this, tableColumn));

            // When inserting in front of an existing visible column, put the new column just
            // before that column in the list as well. Otherwise append it.
            if (curBeforeIndex <= getCustomLastColumnIndex()) {
                final int listIndex =
                        orderedColumnList.indexOf(getColumn(curBeforeIndex));
                orderedColumnList.add(listIndex, tableColumn);
            }
            else {
                orderedColumnList.add(tableColumn);
            }
        }

        // insert into datagrid
        if (tableColumn.isVisible()) {
            super.insertColumn(curBeforeIndex, col, tableColumn.getHeader(), null);
            // A stored width is applied in pixels. A null width leaves the grid's default.
            if (tableColumn.getWidth() != null) {
                setColumnWidth(tableColumn, tableColumn.getWidth().intValue(),
                        com.google.gwt.dom.client.Style.Unit.PX);
            }

            // Fires only when the column actually entered the grid.
            if (fireDelegate) {
                fireColumnVisibilityChanged();
            }
        }
    }

    /**
     * Shows a hidden column by inserting it behind the column which is directly
     * next to it.
     *
     * @param column The column that should be visible again.
     */
    public void showColumn(final MenuTableColumn<R, ?> column, final boolean fireDelegate) {
        // Returns if the column is null or already in the grid.
        if (column == null || getColumnIndex(column) >= getCustomFirstColumnIndex()) {
            return;
        }

        // Position in the full list. A column not in the list yields -1 here and is appended
        // through addColumn.
        final int realIndex = orderedColumnList.indexOf(column) + getCustomFirstColumnIndex();
        // Must happen before insertColumn, which adds only visible columns to the grid.
        column.setVisible(true);

        if (realIndex < getCustomFirstColumnIndex()) {
            // This path fires no delegate, whatever fireDelegate says.
            addColumn(column);
        }
        else {
            final List<MenuTableColumn<R, ?>> visibleColumns = getVisibleColumns();
            int visibleIndex = 0;
            // Count the visible columns that come before it in the list to get its grid position.
            // For list [A,B,C,D] with A and C visible, showing D gives 2, so D goes after C.
            for (int i = 0; i < realIndex - getCustomFirstColumnIndex(); i++) {
                if (visibleColumns.contains(orderedColumnList.get(i))) {
                    visibleIndex++;
                }
            }

            insertColumn(visibleIndex, column, fireDelegate);
        }
    }

    /**
     * Show all currently hidden columns.
     */
    public void showAllColumns(final boolean fireDelegate) {
        // Every column is already in the grid, so nothing is shown and no delegate fires.
        if (getAllColumnCount() == getCustomColumnCount()) {
            return; // all columns already visible.
        }

        final List<MenuTableColumn<R, ?>> hiddenColumns = getHiddenColumns();
        // Each column is shown without notification, and one notification follows the loop. The
        // list order lets each column find earlier ones already visible.
        for (final MenuTableColumn<R, ?> hiddenColumn : hiddenColumns) {
            showColumn(hiddenColumn, false);
        }

        if (fireDelegate) {
            fireColumnVisibilityChanged();
        }
    }

    /**
     * Hides the specified column. This method does nothing if the column is not
     * currently visible or if it is the last visible column.
     *
     * @param column The column that should be hidden.
     */
    public void hideColumn(final MenuTableColumn<R, ?> column) {
        final int index = getColumnIndex(column);
        // Ignores unknown or hidden columns and keeps at least one column visible. The column
        // stays in the list and the delegate is always fired.
        if (index >= getCustomFirstColumnIndex() && getCustomColumnCount() > 1) {
            hideColumn(index, true, false);
        }
    }

    /**
     * Callback without custom first column index.
     *
     * @see #hideColumn(MenuTableColumn)
     */
    protected void hideColumn(final int index, final boolean fireDelegate, final boolean remove) {
        // index is an absolute grid index and must lie within the custom range.
        if (index < getCustomFirstColumnIndex() || index > getCustomLastColumnIndex()) {
            throw new IndexOutOfBoundsException("The specified column index is out of bounds.");
        }

        // remove from list
        final MenuTableColumn<R, ?> tableColumn = getMenuTableColumn(index);
        // remove=true drops the column for good. Otherwise widths are fixed in pixels and stored
        // on the column, so showing it again restores its width.
        if (remove) {
            orderedColumnList.remove(tableColumn);
        }
        else {
            setColumnWidthsToAbsolute();
            tableColumn.setWidth(getAbsoluteColumnWidth(tableColumn));
        }

        // Remove the sort from the sort list.
        if (getSortInfo() != null && tableColumn.equals(getSortInfo().getColumn())) {
            getColumnSortList().clear();
        }

        super.removeColumn(index, fireDelegate);
    }

    /**
     * Hides all visible columns.
     *
     * This equals {@link #removeAllColumns(boolean fireDelegate)}, but does not
     * remove the columns from the list of total columns in this datagrid, so
     * that the columns are not fully deleted and can be shown at any time later
     * again.
     */
    protected void hideAllColumns(final boolean fireDelegate) {
        // Only the grid is emptied. orderedColumnList keeps the columns so they can be shown
        // again.
        super.removeAllColumns(fireDelegate);
    }

    /**
     * Removes the column at the given index from the datagrid and from the list
     * of all columns.
     */
    @Override
    public void removeColumn(final int index, final boolean fireDelegate) {
        // Goes through hideColumn with remove=true so the column also leaves orderedColumnList.
        hideColumn(index, fireDelegate, true);
    }

    /**
     * Removes all columns from the datagrid, also from the list.
     */
    @Override
    public void removeAllColumns(final boolean fireDelegate) {
        // The list is cleared before the grid is emptied, so nothing can be shown again
        // afterwards.
        orderedColumnList.clear();
        hideAllColumns(fireDelegate);
    }
}
