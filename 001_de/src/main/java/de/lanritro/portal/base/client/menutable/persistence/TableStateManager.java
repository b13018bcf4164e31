package de.lanritro.portal.base.client.menutable.persistence;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.cellview.client.Column;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;

import java.util.List;

/**
 * This class is a manager for setting and for creating state-objects for a menu-table.
 * <br/>
 * The class can process with a given reference to the corresponding menu-table next to creating a new state-object
 * also applying a known state-object to the menu-table.
 *
 * @param <R> The type of the row(record) which holds the data to display in the columns.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class TableStateManager<R> {

    /** The instance to generate the state-object from or to apply one to. */
    private final MenuTable<R> table;
    /** This component processes the given state-object to change the corresponding settings. */
    private StateInterpreter<R> interpreter;
    /** Defines which parts of the table are written to and applied from a state-object. */
    private StateScopeConfig config = new StateScopeConfig();

    /**
     * For paging-less tables fix the page-size to define constant state object.
     * This value is only considered if it is not -1; otherwise the table's page-size is used.
     */
    private int fixPageSize = -1;


    /**
     * New state-object management for the given menu-table.
     *
     * @param table The table to create the state object from or to apply new state to.
     */
    public TableStateManager(final MenuTable<R> table) {
        this.table = table;
        this.interpreter = new StateInterpreter<R>(table);
    }

    /**
     * Defines a fixed page-size to be used for the created instance of a state-object.
     * If the given value is -1 the page-size is directly derived from the menu-table at creation time.
     *
     * @param table The table to create the state object from or to apply new state to.
     * @param fixPageSize The constant page-size if the state-object shall be independent from changing values.
     */
    public TableStateManager(final MenuTable<R> table, final int fixPageSize) {
        this(table);
        this.fixPageSize = fixPageSize;
    }

    public StateScopeConfig getConfig() {
        return config;
    }

    public void setConfig(final StateScopeConfig config) {
        // Null is ignored and the previous config is kept. The config object is passed to the
        // interpreter on every apply, so later changes to it take effect.
        if (config != null) {
            this.config = config;
            GWT.log("new table state layout: " + config.isLayoutEnabled() + "  sort: " + config.isSortEnabled() + "  filter: " + config.isFilterEnabled());
        }
    }

    void setInterpreter(final StateInterpreter<R> interpreter) {
        this.interpreter = interpreter;
    }


    /**
     * Creates a state object derived from the current state of the corresponding menu-table.
     *
     * @return A new state-object with actual information of the corresponding table.
     */
    public TableState createStateObject() {
        // Model data is refreshed first so that widths and filter strings reflect the current
        // column state.
        table.updateColumnModelsData();
        Column<?, ?> sortedColumn = null;
        boolean sortAscending = true;
        // With sorting out of scope, sortedColumn stays null and no column matches below.
        if (config.isSortEnabled() && table.getSortInfo() != null) {
            sortedColumn = table.getSortInfo().getColumn();
            sortAscending = table.getSortInfo().isAscending();
        }

        TableState tableState = TableStateImpl.getInstance();
        tableState.setAutomaticWidthEnabled(table.isAutomaticWidthEnabled());

        // Any value other than -1 overrides the table's page size, so paging-less tables store a
        // stable value.
        if (fixPageSize != -1) {
            tableState.setPageSize(fixPageSize);
        }
        else {
            tableState.setPageSize(table.getPageSize());
        }

        List<MenuTableColumn<R, ?>> orderedColumnList = table.getAllColumns();
        for (MenuTableColumn<R, ?> column : orderedColumnList) {
            Sorting sorting = Sorting.NONE;

            // Columns are compared by identity with the column of the table's sort info.
            if (column == sortedColumn) {
                if (sortAscending) {
                    sorting = Sorting.ASC;
                }
                else {
                    sorting = Sorting.DESC;
                }
            }
            tableState.addColumnState(createColumnState(column, sorting));
        }
        return tableState;
    }

    protected ColumnState createColumnState(final MenuTableColumn<R, ?> column, final Sorting sorting) {
        ColumnState columnState = ColumnStateImpl.getInstance();

        columnState.setColumnId(column.getId());
        if (config.isLayoutEnabled()) {
            // A column without a width is stored as not visible and gets no width entry.
            if (column.getWidth() != null) {
                columnState.setVisible(column.isVisible());
                columnState.setWidth(column.getWidth());
            }
            else {
                columnState.setVisible(false);
            }
        }
        // The sort value is always written, even out of scope, so ColumnStateImpl.getSorting can
        // read it back.
        if (config.isSortEnabled()) {
            columnState.setSorting(sorting);
        }
        else {
            columnState.setSorting(Sorting.NONE);
        }
        if (config.isFilterEnabled()) {
            // With filters out of scope, no filter entry is written at all; a column without a
            // filter model stores null.
            String filterModelData = null;
            if (column.getFilterModel() != null) {
                filterModelData = column.getFilterModel().getFilterDataString();
            }
            columnState.setFilterModelData(filterModelData);
        }
        return columnState;
    }


    /**
     * Takes the given state-object according to the shipped scope-config and brings out separated column-settings
     * to the managed menu-table.
     *
     * @param tableState The state-object containing all parts for completely setting the table.
     * @param fireTableDelegate Passed on to the interpreter.
     *
     * @return {@code true} if the interpretation could successfully be done, otherwise {@code false}.
     */
    public boolean applyStateObject(final TableState tableState, final boolean fireTableDelegate) {
        // Null columns make the interpreter use all columns of the table.
        return applyStateObject(tableState, null, fireTableDelegate);
    }

    public boolean applyStateObject(final TableState tableState, final List<MenuTableColumn<R, ?>> columns, final boolean fireTableDelegate) {
        return interpreter.interpretStateObject(tableState, config, columns, fireTableDelegate);
    }

}
