package de.lanritro.portal.base.client.menutable.persistence;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortList;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Processes a menu-state-object to set new column settings.
 *
 * @param <R> The type of the row(record) which holds the data to display in the columns.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
class StateInterpreter<R> {

    /** The menu-table to set the new column settings for. */
    private final MenuTable<R> table;
    /** The state-object which contains the requested settings. */
    private TableState tableState;
    /** Only with activated scope, @see {@link #tableState} data will be processed, otherwise the table will keep unchanged. */
    private StateScopeConfig config = new StateScopeConfig();

    /**
     * An ID-list of the menu-table's columns to get a specific order of the set columns of {@link #tableState}.
     */
    private List<String> orderedIdList;
    /**
     * A map of existing columns in {@link #tableState} with their ID as key.
     * Same as {@link #orderedIdList} this map is mirroring the states of the set table by index.
     */
    private HashMap<String, ColumnState> columnStateMap;
    /**
     * The current active sorting. By default the table's current sorting is set.
     * It will be changed if the scope-config requires it.
     */
    private ColumnSortList.ColumnSortInfo sortInfo = null;

    /**
     * The ordered list of the table's columns (before processing the state settings).
     * This list might be reordered if layout-scope is enabled.
     */
    private List<MenuTableColumn<R, ?>> orderedColumnList;


    /**
     * New interpreter for setting the given menu-table and its columns.
     *
     * @param table The menu-table to bring out the requested settings.
     */
    StateInterpreter(MenuTable<R> table) {
        this.table = table;
    }


    /**
     * This method processes the given state-object according to the defined scope-config and brings out separated
     * column-settings to the defined menu-table.
     *
     * @param tableState The state-object containing all parts for completely setting the table.
     * @param config The scope-config defining in detail which settings have to be activated for the table;
     *               the rest of the state-object will be ignored.
     * @param columns The columns to apply the state to; if {@code null} or empty, all columns of the table are used.
     * @param fireTableDelegate Currently not evaluated.
     *
     * @return {@code true} if the interpretation could successfully be done, otherwise {@code false}.
     */
    boolean interpretStateObject(final TableState tableState, final StateScopeConfig config,
            final List<MenuTableColumn<R, ?>> columns, boolean fireTableDelegate) {
        // A null state changes nothing and returns false; the fields below are only assigned once
        // a state is present.
        if (tableState != null) {
            this.tableState = tableState;
            this.config = config;

            // With sorting in scope, start without a sort so that a state with no ASC or DESC
            // column clears the table's sort; otherwise the table's current sort is carried over
            // unchanged.
            if (config.isSortEnabled()) {
                sortInfo = null;
            }
            else {
                sortInfo = table.getSortInfo();
            }

            // Model data is refreshed only when all columns are taken from the table; a
            // caller-supplied list is used as given.
            if (columns == null || columns.isEmpty()){
                table.updateColumnModelsData();
                orderedColumnList = table.getAllColumns();
            }
            else {
                orderedColumnList = columns;
            }

            fillColumnIdListAndStateMap();
            // The number of non-null column states must match the number of columns. Duplicate IDs
            // in the state collapse in the map and make this check fail, so the table is left
            // untouched.
            if (columnStateMap.size() == orderedColumnList.size()) {
                if (config.isLayoutEnabled()) {
                    reorderColumnList();
                }

                boolean isColumnStateOk = updateColumnsData(config.isLayoutEnabled(), config.isSortEnabled(),
                        config.isFilterEnabled());
                if (isColumnStateOk) {
                    setDataToTable();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds both lookups from the state. Null entries are skipped, so they count toward neither
     * the ID order nor the map size.
     */
    private void fillColumnIdListAndStateMap() {
        orderedIdList = new ArrayList<>();
        columnStateMap = new HashMap<>();

        for (int i = 0; i < tableState.getColumnStateCount(); i++) {
            final ColumnState columnState = tableState.getColumnState(i);
            if (columnState != null) {
                orderedIdList.add(columnState.getColumnId());
                columnStateMap.put(columnState.getColumnId(), columnState);
            }
        }
    }

    /**
     * For each position i, this finds the column whose ID is orderedIdList[i] among positions i
     * and later and swaps it into place. Example: columns [b, a, c] with state order [a, b, c]: at
     * i = 0, a is found at j = 1 and swapped, giving [a, b, c]. If an ID is not found, position i
     * keeps its current column.
     */
    private void reorderColumnList() {
        int size = orderedColumnList.size();
        for (int i = 0; i < size; i++) {
            for (int j = i; j < size; j++) {
                if (orderedIdList.get(i).equals(orderedColumnList.get(j).getId())) {
                    MenuTableColumn<R, ?> tmp = orderedColumnList.get(i);
                    orderedColumnList.set(i, orderedColumnList.get(j));
                    orderedColumnList.set(j, tmp);
                    break;
                }
            }
        }
    }

    /**
     * Returns false at the first column that has no state. Columns handled before that point keep
     * the settings already applied to them.
     */
    private boolean updateColumnsData(boolean isLayoutEnabled, boolean isSortEnabled, boolean isFilterEnabled) {
        for (MenuTableColumn<R, ?> column : orderedColumnList) {
            ColumnState columnState = columnStateMap.get(column.getId());
            if (columnState == null) {
                //the column state does not exist for the column.
                //probably a new column was added.
                return false;
            }
            else {
                if (isLayoutEnabled) {
                    column.setVisible(columnState.isVisible());
                    column.setWidth(columnState.getWidth());
                }
                if (isFilterEnabled) {
                    column.setFilterModelDataString(columnState.getFilterModelData(), false);
                }

                // If several states carry a sort, the last one in column order wins.
                if (isSortEnabled && Sorting.NONE != columnState.getSorting()) {
                    if (Sorting.ASC == columnState.getSorting()) {
                        sortInfo = new ColumnSortList.ColumnSortInfo((Column)column, true);
                    }
                    else if (Sorting.DESC == columnState.getSorting()) {
                        sortInfo = new ColumnSortList.ColumnSortInfo((Column)column, false);
                    }
                }
            }
        }
        return true;
    }

    private void setDataToTable() {
        // Columns are removed and added again so that the table takes over the possibly reordered
        // list.
        table.removeAllColumns(false);
        for (MenuTableColumn<R, ?> menuTableColumn : orderedColumnList) {
            table.addColumn(menuTableColumn, false);
        }

        // Fitting is deferred so it runs after the current event, once the re-added columns are in
        // place.
        if (config.isLayoutEnabled() && tableState.isAutomaticWidthEnabled()) {
            if (Scheduler.get() != null) {
                Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
                    @Override
                    public void execute() {
                        table.fitWidthToParentWidth(false);
                    }
                });
            }
            else {
                table.fitWidthToParentWidth(false);
            }
        }

        // A page size of zero or less in the state leaves the table's page size unchanged.
        if (tableState.getPageSize() > 0) {
            table.setPageSize(tableState.getPageSize());
        }

        if (sortInfo == null) {
            table.getColumnSortList().clear();
        }
        else {
            table.pushSortInfo(sortInfo, false);
        }

        // Interpreter fields are reset before listeners are notified, so the same instance can be
        // reused for the next state.
        clean();
        table.fireSomethingChanged();
    }

    private void clean() {
        tableState = null;
        orderedIdList = null;
        columnStateMap = null;
        sortInfo = null;
        orderedColumnList = null;
    }

}
