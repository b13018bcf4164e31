package de.lanritro.portal.base.client.lister;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.cellview.client.ColumnSortList;
import com.google.gwt.user.cellview.client.RowStyles;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.column.AbstractDatasourceColumn;
import de.lanritro.portal.base.client.lister.column.ColumnFactory;
import de.lanritro.portal.base.client.lister.persistence.ListerPersistence;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.Datasource;
import de.lanritro.portal.base.shared.datasource.RowType;
import de.lanritro.portal.base.shared.datasource.SortDirection;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Creates table and handles adding columns.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class TableManager {
    /**
     * Stays null until setTable is called. setColumns and clearTable require it; getSortingInfo
     * and getFilterInfo return null while it is unset.
     */
    private MenuTable<DataRow> table;
    private final ListerPersistence persistenceManager;
    /**
     * Assigned only when the datasource has at least one field. A null or empty datasource clears
     * the columns but keeps the previous value here.
     */
    private Datasource latestDatasource;

    /**
     * Create a TableManager without a table.
     *
     * @param persistenceManager the persistence manager
     */
    public TableManager(final ListerPersistence persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    /**
     * Create a TableManager with a table.
     *
     * @param persistenceManager the persistence manager
     * @param table the surrounding table
     */
    public TableManager(final ListerPersistence persistenceManager, final MenuTable<DataRow> table) {
        this(persistenceManager);
        setTable(table);
    }

    public MenuTable<DataRow> getTable() {
        return table;
    }

    public void setTable(final MenuTable<DataRow> table) {
        this.table = table;
        // The manager may be null here. setColumns with a non-empty field list still calls
        // loadAutosave on it unconditionally.
        if (persistenceManager != null) {
            persistenceManager.setTable(table);
        }
    }

    /**
     * Gets the currently selected row.
     */
    public DataRow getSelected() {
        // Requires a table to be set.
        return getTable().getSelectedObject();
    }

    /**
     * Gets the currently set datasource.
     * This datasource my be null, or not the actual datasource that is being used by the table.
     * It is only set when the columns have been set. Therefore if the columns were successfully set,
     * (and checks pass) this will return the same datasource that is being used by the table.
     */
    public Datasource getLatestDatasource() {
        return latestDatasource;
    }

    /**
     *  Returns the ListerPersistence.
     */
    public ListerPersistence getListerPersistenceManager() {
        return persistenceManager;
    }

    /**
     * Gets called after a datasource has been loaded and the table columns have been updated.
     *
     * This is an async handler and it is called from the persistence manager and delivers one
     * parameter, that says if a stored table state was applied to the table.
     */
    public interface TableColumnsUpdatedHandler {
        void onTableColumnsUpdated(final boolean updatedTableState);
    }

    /**
     * Compares {@link DataSourceField}s by their {@link DataSourceField#getOrder()} value.
     */
    private static class DataSourceFieldComparator implements Comparator<DataSourceField<?>>, Serializable {
        private static final long serialVersionUID = 7671248343059394661L;

        @Override
        public int compare(final DataSourceField<?> o1, final DataSourceField<?> o2) {
            // Null fields sort before non-null ones.
            if (o1 == null) {
                return o2 == null ? 0 : -1;
            } else if (o2 == null) {
                return 1;
            } else {
                return Integer.valueOf(o1.getOrder()).compareTo(o2.getOrder());
            }
        }
    }

    /**
     * Sets the dataSource and creates the columns if a dataSource is given. This should be called when a new
     * dataSource is selected.
     *
     * @param datasource        the datasource to create columns, if null, columns get removed
     * @param fireRangeChange   whether a range change is fired on the table after the columns have been added
     * @param updateHandler     called after the table columns have been updated
     */
    public synchronized void setColumns(final Datasource datasource, final boolean fireRangeChange, final TableColumnsUpdatedHandler updateHandler) {
        if (table == null) {
            throw new IllegalStateException("A table must be set before creating columns.");
        }
        // A null datasource is treated as an empty field list, so the columns are only removed.
        final Collection<DataSourceField<?>> dataSourceFields = (datasource != null) ? datasource.getFields() : new ArrayList<DataSourceField<?>>();

        // Remove all old columns.
        clearTable(true);
        if ((dataSourceFields != null) && !dataSourceFields.isEmpty()) {
            // Styles are looked up per row through its row type id. An unknown id adds no style.
            // The datasource is captured by the lambda, so rows rendered later still use this
            // datasource.
            table.setRowStyles(new RowStyles<DataRow>() {
                @Override
                public String getStyleNames(final DataRow row, final int rowIndex) {
                    final RowType rowType = datasource.getRowType(row.getRowTypeId());
                    return (rowType != null) ? rowType.getStyles() : "";
                }
            });
            // The fields are copied before sorting, so the datasource's own collection keeps its
            // order.
            final List<DataSourceField<?>> dataSourceFieldList = new ArrayList<>(dataSourceFields);
            Collections.sort(dataSourceFieldList, new DataSourceFieldComparator());

            final List<MenuTableColumn<DataRow, ?>> columnList = new ArrayList<>();
            for (final DataSourceField<?> dataSourceField : dataSourceFieldList) {
                // check for null object, which might happen because of different number of enums
                if ((dataSourceField != null) && !dataSourceField.isHidden()) {
                    final AbstractDatasourceColumn<?> column = ColumnFactory.getColumn(dataSourceField);
                    if (column != null) {
                        columnList.add(column);
                    }
                }
            }
            // Set before the asynchronous persistence calls below have finished.
            latestDatasource = datasource;

            setColumnList(columnList, fireRangeChange, updateHandler);
        }
    }

    /**
     * Fallback chain: autosaved state first, then the state stored under the default name, then
     * plain default columns. Every path ends in one call to updateHandler, so the handler must not
     * be null whenever there are fields.
     */
    private void setColumnList(final List<MenuTableColumn<DataRow, ?>> columnList, final boolean fireRangeChange, final TableColumnsUpdatedHandler updateHandler) {
        persistenceManager.loadAutosave(columnList, fireRangeChange, new ResponseHandler<Boolean>() {
            @Override
            public void onResponse(final Boolean updatedTableState) {
                // The Boolean is unboxed here, so the persistence manager must not deliver null.
                if (!updatedTableState) {
                    checkAutoloadByDefaultName(columnList, fireRangeChange);
                } else {
                    updateHandler.onTableColumnsUpdated(updatedTableState);
                }
            }

            @Override
            public void onFailure() {
                checkAutoloadByDefaultName(columnList, fireRangeChange);
            }

            private void checkAutoloadByDefaultName(final List<MenuTableColumn<DataRow, ?>> columnList, final boolean fireRangeChange) {
                persistenceManager.autoloadByDefaultName(columnList, fireRangeChange, new ResponseHandler<Boolean>() {
                    @Override
                    public void onResponse(final Boolean updatedTableState) {
                        // The stored default state was not applied, so the columns are added in
                        // comparator order.
                        if (!updatedTableState) {
                            setDefaultTableState(columnList, fireRangeChange);
                        }
                        updateHandler.onTableColumnsUpdated(updatedTableState);
                    }

                    @Override
                    public void onFailure() {
                        setDefaultTableState(columnList, fireRangeChange);
                        updateHandler.onTableColumnsUpdated(false);
                    }
                });
            }

            private void setDefaultTableState(final List<MenuTableColumn<DataRow, ?>> columnList, final boolean fireRangeChange) {
                // When a stored state was applied, this class adds no columns itself. The column
                // list was handed to the persistence manager.
                for (final MenuTableColumn<DataRow, ?> c : columnList) {
                    table.addColumn(c, false);
                }
                if (fireRangeChange) {
                    table.fireRangeChange();
                }
                // fit the column widths in a deferred command, after the columns have been added
                Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
                    @Override
                    public void execute() {
                        table.fitColumnWidthsToCurrentTableWidth(false, false);
                    }
                });
            }
        });
    }

    /**
     * Removes all columns from the table, clears all filters and sorting and reset the number of rows to 0.
     */
    public void clearTable(final boolean showLoadingIndicator) {
        // Requires a non-null table.
        table.removeAllColumns(false);
        table.resetSortsAndFilters(false);
        // With false, the row count of 0 is marked as not exact, so the table can show a loading
        // state instead of an empty one.
        if (showLoadingIndicator) {
            table.setRowCount(0, false);
        } else {
            table.setRowCount(0);
        }
    }

    /**
     * Gets the SortingInfo, if sorting is set for the table.
     *
     * @return the sorting info if sorting is set, otherwise null.
     */
    public SortingInfo getSortingInfo() {
        if ((table == null) || (table.getSortInfo() == null)) {
            return null;
        }
        final ColumnSortList.ColumnSortInfo sortInfo = table.getSortInfo();

        // The sorted column must be a MenuTableColumn, or this cast throws.
        final MenuTableColumn<?, ?> column = (MenuTableColumn<?, ?>) sortInfo.getColumn();
        final String fieldId = column.getId();
        final SortDirection sortDirection = sortInfo.isAscending() ? SortDirection.ASC : SortDirection.DESC;
        return new SortingInfo(fieldId, sortDirection);
    }

    /**
     * Gets the FilterInfo objects for all filters that are currently set in the table.
     *
     * @return the {@link FilterInfo}s.
     */
    public List<FilterInfo> getFilterInfo() {
        // Null when there is no table. Otherwise the list may be empty.
        ArrayList<FilterInfo> l = null;
        if (table != null) {
            l = new ArrayList<>();
            // get list of filtered columns
            final List<MenuTableColumn<DataRow, ?>> filterList = table.getFilteredColumns();
            for (final MenuTableColumn<DataRow, ?> column : filterList) {
                // get filter data
                final String technicalId = column.getId();
                final FilterModel model = column.getFilterModel();
                // Every filtered column must have a filter model. A null FilterInfo means the
                // model has nothing to contribute, and that column is skipped.
                final FilterInfo info = model.getFilterInfo();
                // add technicalId
                if (info != null) {
                    // The id is written into the object returned by the model, not into a copy
                    // made here.
                    info.setId(technicalId);
                    l.add(info);
                }
            }
        }
        return l;
    }

}
