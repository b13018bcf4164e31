package de.lanritro.portal.base.client.menutable;

import com.google.gwt.view.client.ProvidesKey;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnConfiguration;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModelImpl;
import de.lanritro.portal.base.client.menutable.columnmodel.EditableColumnModel;
import de.lanritro.portal.base.client.menutable.columnmodel.HasColumnConfiguration;
import de.lanritro.portal.base.client.menutable.delegates.DefaultMenuTableDelegate;
import de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Events go to a settable delegate with a fallback. The custom range starts at grid index 0 and
 * covers the whole grid, so grid index and custom index are the same.
 */
@Copyright("""
        Copyright © by Example Company. All rights reserved.""")
/**
 * This class inherits from {@link AbstractMenuTable} and implements some additional
 * functionalities like the {@link #getDelegate() Delegate} and the
 * {@link #getColumnConfiguration() ColumnConfiguration}.
 *
 *
 * @param <R> The data type of the row values.
 */
public class BasicMenuTable<R>
        extends
        AbstractMenuTable<R>
        implements
        HasColumnConfiguration {
    /**
     * The delegate that should always be informed if an event takes place.
     */
    private final MenuTableDelegate defaultDelegate = new DefaultMenuTableDelegate(this);
    /**
     * Null means defaultDelegate is used.
     */
    private MenuTableDelegate delegate;

    /**
     * Creates a BasicMenuTable with the default page size.
     */
    public BasicMenuTable() {
        super();
    }

    /**
     * Creates a BasicMenuTable with custom page size.
     *
     * @param pageSize The number of rows per page.
     */
    public BasicMenuTable(final int pageSize) {
        super(pageSize);
    };

    /**
     * Creates a BasicMenuTable with the default page size and a key provider.
     */
    public BasicMenuTable(final ProvidesKey<R> keyProvider) {
        super(keyProvider);
    }

    /**
     * Creates a BasicMenuTable with custom page size and a key provider.
     *
     * @param pageSize The number of rows per page.
     */
    public BasicMenuTable(final int pageSize, final ProvidesKey<R> keyProvider) {
        super(pageSize, keyProvider);
    };

    /**
     * Calls the corresponding {@link #getDelegate() MenuTableDelegate} method.
     *
     * @see de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate#onColumnVisibilityChanged()
     */
    @Override
    public void fireColumnVisibilityChanged() {
        // getDelegate never returns null, so no check is needed here.
        getDelegate().onColumnVisibilityChanged();
    }

    /**
     * Calls the corresponding {@link #getDelegate() MenuTableDelegate} method
     * and then refreshes the {@link AbstractMenuTable#getVisibleColumns()
     * HeaderBuilder} to show that a sort event took place.
     *
     * @see de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate#onSortingChanged()
     */
    @Override
    public void fireSortingChanged() {
        getDelegate().onSortingChanged();
        // The header is refreshed after the delegate has handled the change, so the sort indicator
        // shows the current state.
        onHeaderPossiblyChanged();
    }

    /**
     * Calls the corresponding
     * {@link de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate
     * MenuTableDelegate} method.
     *
     * @see de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate#onColumnWidthChanged()
     */
    @Override
    public void fireColumnWidthChanged() {
        getDelegate().onColumnWidthChanged();
    }

    /**
     * Calls the corresponding
     * {@link de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate
     * MenuTableDelegate} method and then refreshes the header.
     *
     * @see de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate#onFilterChanged()
     */
    @Override
    public void fireFilterChanged() {
        getDelegate().onFilterChanged();
        onHeaderPossiblyChanged();
    }

    /**
     * Calls the corresponding
     * {@link de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate
     * MenuTableDelegate} method and then refreshes the header.
     *
     * @see de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate#onSomethingChanged()
     */
    @Override
    public void fireSomethingChanged() {
        getDelegate().onSomethingChanged();
        onHeaderPossiblyChanged();
    }

    /**
     * Nothing happens in this implementation.
     *
     * @see de.lanritro.portal.base.client.menutable.delegates.MenuTableDelegate#onColumnResizingStart(MenuTableColumn,
     *      int)
     */
    @Override
    public void fireColumnResizingStart(final MenuTableColumn<R, ?> column, final int xPos) {}

    /**
     * @return The default delegate if not set, otherwise the current delegate.
     */
    public MenuTableDelegate getDelegate() {
        // Never returns null.
        if (delegate == null) {
            return defaultDelegate;
        }
        else {
            return delegate;
        }
    }

    /**
     * Sets a delegate which should be called on MenuTable events.
     * <p>
     * If set to null, the default delegate will be called.
     * </p>
     *
     * @param delegate The delegate.
     * @see #getDelegate()
     */
    public void setDelegate(final MenuTableDelegate delegate) {
        // Passing null restores the default delegate.
        this.delegate = delegate;
    }

    /**
     * Returns the visible columns whose {@link FilterModel} exists and is
     * {@link FilterModel#isActive() active}.
     *
     * @return A list of columns with active filter.
     */
    public List<MenuTableColumn<R, ?>> getFilteredColumns() {
        final List<MenuTableColumn<R, ?>> filterColumnList = new ArrayList<>();
        // Only visible columns count, so an active filter on a hidden column is not reported here
        // or by hasActiveSortsOrFilters.
        final List<MenuTableColumn<R, ?>> list = getVisibleColumns();
        for (final MenuTableColumn<R, ?> column : list) {
            final FilterModel model = column.getFilterModel();
            if (model != null && model.isActive()) {
                filterColumnList.add(column);
            }
        }
        return filterColumnList;
    }

    /**
     * Determines whether any sort or filters will
     * currently be used for this table.
     * @return 'true' if a filter or sort is used, 'false' otherwise.
     * @see #getFilteredColumns
     */
    @Override
    public boolean hasActiveSortsOrFilters() {
        // True if a sort is set or any visible column has an active filter.
        return getSortInfo() != null || !getFilteredColumns().isEmpty();
    }

    /**
     * Removes all active filters and sorts. It is irrelevant if a column is currently
     * visible or not.
     *
     * @param fireDelegate 'true' if the {@link #getDelegate() MenuTableDelegate}
     *            should be called.
     * @see AbstractMenuTable#getAllColumns()
     */
    public final void resetSortsAndFilters(final boolean fireDelegate) {
        // Covers hidden columns too, unlike getFilteredColumns.
        for (final MenuTableColumn<R, ?> column : getAllColumns()) {
            if (column.getFilterModel() != null) {
                column.getFilterModel().clear();
            }
        }

        // Filters and sort are cleared first, then at most one notification goes out, which also
        // refreshes the header.
        getColumnSortList().clear();

        if (fireDelegate) {
            fireSomethingChanged();
        }
    }

    /**
     * Builds one model per column in list order, hidden ones included. Only visible columns get a
     * width, measured as absolute pixels in the grid.
     */
    @Override
    public ColumnConfiguration getColumnConfiguration() {
        final List<MenuTableColumn<R, ?>> visibleColumns = getVisibleColumns();
        final List<ColumnModel> modelList = new ArrayList<>();
        for (final MenuTableColumn<R, ?> column : getAllColumns()) {
            final boolean visible = visibleColumns.contains(column);
            final EditableColumnModel model = new ColumnModelImpl(column);
            model.setVisible(visible);
            if (visible) {
                model.setWidth(getAbsoluteColumnWidth(column));
            }
            modelList.add(model);
        }

        return new ColumnConfiguration(modelList.toArray(new ColumnModel[modelList.size()]));
    }

    /**
     * Copies grid state back onto the columns. Visible columns take their current pixel width, and
     * hidden ones keep their last stored width.
     */
    public void updateColumnModelsData() {
        final List<MenuTableColumn<R, ?>> visibleColumns = getVisibleColumns();
        for (final MenuTableColumn<R, ?> column : getAllColumns()) {
            if (visibleColumns.contains(column)) {
                column.setWidth(getAbsoluteColumnWidth(column));
                column.setVisible(true);
            }
            else {
                column.setVisible(false);
            }
        }
    }

    /**
     * Normally the given first column index is the index of the first column to be
     * shown.
     */
    @Override
    public int getCustomFirstColumnIndex() {
        // With 0, custom indices and grid indices are the same.
        return 0;
    }

    /**
     * Returns the usual column count in the datagrid.
     */
    @Override
    public int getCustomColumnCount() {
        // The whole grid counts as the custom range.
        return getColumnCount();
    }
}
