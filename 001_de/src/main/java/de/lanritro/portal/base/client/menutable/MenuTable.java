package de.lanritro.portal.base.client.menutable;

import com.google.gwt.cell.client.CheckboxCell;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.Header;
import com.google.gwt.user.cellview.client.LoadingStateChangeEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.view.client.DefaultSelectionEventManager;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.SelectionModel;
import com.google.gwt.view.client.SingleSelectionModel;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.controlcolumn.HtmlCell;
import de.lanritro.portal.base.client.menutable.controlcolumn.MultiSelectionCell;
import de.lanritro.portal.base.client.menutable.controlcolumn.MultiSelectionColumn;
import de.lanritro.portal.base.client.menutable.controlcolumn.TableControlColumn;
import de.lanritro.portal.base.client.menutable.delegates.TablePopupMenuDelegateImpl;
import de.lanritro.portal.base.client.menutable.resizing.ColumnResizeStrategy;
import de.lanritro.portal.base.client.menutable.resizing.ResizableTableImpl;
import de.lanritro.portal.base.client.util.loadingindicator.LoadingIndicatorPanel;

import java.util.Collections;
import java.util.List;

/**
 * Extends {@link BasicMenuTable} with functionality needed for use in real-world-applications. This
 * contains installed column-sorting through global delegates without per-column sort delegates and
 * support of a custom multi selection check-box column.
 *
 * @param <R>
 *            type of the data Row
 */
@Copyright("Copyright \u00A9 by Example Vendor. All rights reserved.")
public class MenuTable<R> extends BasicMenuTable<R> {
    // basic content column
    private final TableControlColumn<R> controlColumn = new TableControlColumn<>(
            new TablePopupMenuDelegateImpl<R>(this), this);

    /**
     * null means custom multi-selection is off. isCustomMultiSelectionEnabled relies on this.
     */
    private MultiSelectionColumn<R> multiSelectionColumn = null;

    /**
     * This column always renders empty text. Its rendered width is what getUnusedHorizontalSpace
     * reports.
     */
    private final Column<R, String> resizingColumn = new Column<R, String>(new TextCell()) {

        @Override
        public String getValue(R object) {
            return "";
        }
    };

    // resize-stuff for situation: unused space but resizing columns
    private ColumnResizeStrategy columnResizeStrategy = new ColumnResizeStrategy(
            new ResizableTableImpl<R>(this));

    // used to indicate if unused space couldn't be distributed well
    private boolean unusedSpaceDistributionFailed = false;

    public MenuTable(final int pageSize, final ProvidesKey<R> keyProvider) {
        super(pageSize, keyProvider);
        // important
        init();
    }

    public MenuTable(final ProvidesKey<R> keyProvider) {
        super(keyProvider);
        // important
        init();
    }

    /**
     * The control and resizing columns must exist before the widths are fitted.
     * getCustomColumnCount and ensureVisibilityOfControlColumns count on two non-custom columns
     * after the custom ones.
     */
    protected void init() {
        // set loading indicator
        setIndicator();
        // control column: needed in every usecase
        setControlColumn();
        setResizingColumn();
        // we need mouseUp and mouseMove events for resize columns
        sinkEvents(Event.ONMOUSEUP | Event.ONMOUSEMOVE);
        // if some column row needs all space, decrease its width -
        // explanation see below
        fitWidthToParentWidth(false);

        doSetHeaderVisible(true, true);
    }

    private void setIndicator() {
        setLoadingIndicator(new LoadingIndicatorPanel());
    }

    @Override
    protected synchronized void onBrowserEvent2(Event event) {
        // Mouse up always ends resizing, even when no resize is active. Mouse move only matters
        // while one is active.
        int eventType = DOM.eventGetType(event);
        // for resizing columns
        switch (eventType) {
        case Event.ONMOUSEMOVE: // move
            // Are we in resize mode?
            if (columnResizeStrategy.isActive()) {
                // change position of columns to new position
                columnResizeStrategy.newPosition(event.getClientX());
            }
            break;
        case Event.ONMOUSEUP: // target release
            columnResizeStrategy.ready();
            break;
        default:
            break;
        }

        // do not trigger sorting twice
        if (eventType == Event.ONCLICK && !MenuTableColumn.isDefaultTableSortingGloballyDisabled()) {
            MenuTableColumn.setDefaultTableSortingGloballyDisabled(true);
            try {
                super.onBrowserEvent2(event);
            } finally {
                MenuTableColumn.setDefaultTableSortingGloballyDisabled(false);
            }
        } else {
            super.onBrowserEvent2(event);
        }

        // The delegate sees every browser event, after the grid has handled it.
        getDelegate().onBrowserEvent(event);
    }

    @Override
    protected void onLoadingStateChanged(LoadingStateChangeEvent.LoadingState state) {
        // The indicator is resized before super shows it, and only when loading starts.
        if (state == LoadingStateChangeEvent.LoadingState.LOADING) {
            fireResizeLoadingIndicatorEvent();
        }
        super.onLoadingStateChanged(state);
    }

    private void fireResizeLoadingIndicatorEvent() {
        if (getLoadingIndicator() instanceof LoadingIndicatorPanel) {
            // set height onResize of the loadingIndicator
            int height = getElement().getClientHeight() - getTableHeadElement().getOffsetHeight();
            if (height < 0) {
                // minimun height is 0 (browser won't allow us to set a negative size)
                height = 0;
            }
            if (getLoadingIndicator().getOffsetHeight() != height) {
                ResizeEvent.fire((LoadingIndicatorPanel) getLoadingIndicator(), 100, height);
            }
        }
    }

    private void setControlColumn() {
        insertNonMenuTableColumn(0, controlColumn, controlColumn.getHeader(), null);
    }

    private void setResizingColumn() {
        // add a column for resizing
        super.insertNonMenuTableColumn(0, resizingColumn, new Header<String>(new HtmlCell()) {

            public String getValue() {
                // The header holds a zero-sized, absolutely positioned div, so the column adds no
                // visible width of its own.
                return "<div style=\"position:absolute;padding:0;margin:0;width:0;height:0;\"></div>";
            }
        }, null);

    }

    @Override
    public void fireColumnResizingStart(MenuTableColumn<R, ?> column, int xPos) {
        // The strategy receives the index across all columns, not one relative to the custom
        // columns.
        int colIndex = getColumnIndex(column);
        getColumnResizeStrategy().startResizing(colIndex, xPos);
    }

    public MainMenu getMainMenu() {
        return controlColumn.getHeader().getCell().getMainMenu();
    }

    public void setCustomMultiSelectionEnabled(boolean enabled,
            final MultiSelectionCell.MultiSelectionDelegate delegate) {
        // Repeating the current state does nothing, and in that case the control column widths are
        // not adjusted either.
        if (isCustomMultiSelectionEnabled() == enabled) {
            return;
        }

        if (enabled) {
            enableCustomMultiSelection(new MultiSelectionCell.MultiSelectionDelegate() {

                @Override
                public void onSelectionChanged(List<Object> newSelection) {
                    // the first visible column is now the multi selection
                    // column
                    if (getKeyboardSelectedColumn() >= 0 && getKeyboardSelectedRow() >= 0) {
                        // so we need to reset the keyboard selection column
                        setKeyboardSelectedColumn(1, true);
                    }

                    redraw(); // is this neccessary?

                    delegate.onSelectionChanged(newSelection);
                };
            });
        } else {
            // Disabling removes the column, clears the field that marks the state, and restores
            // the default selection manager.
            removeColumn(multiSelectionColumn);
            multiSelectionColumn = null;

            // reset selection model
            setSelectionModel(getSelectionModel(), DefaultSelectionEventManager.<R> createDefaultManager()); // is
            // there
            // a
            // better
            // way?
        }
        // adjust the control column widths
        ensureVisibilityOfControlColumns();
    }

    private void enableCustomMultiSelection(final MultiSelectionCell.MultiSelectionDelegate delegate) {
        multiSelectionColumn = new MultiSelectionColumn<R>(this, delegate);
        multiSelectionColumn.setDependsOnSingleSelection(true);

        // Checking the header box selects every visible row. Unchecking it clears all selected
        // rows, not only the visible ones.
        final CheckboxCell checkboxCell = new CheckboxCell() {
            @Override
            public void setViewData(Object key, Boolean selected) {
                super.setViewData(key, selected);
                if (selected) {
                    multiSelectionColumn.selectRows(getVisibleItems());
                } else {
                    multiSelectionColumn.unselectAllRows();
                }
            }
        };
        insertNonMenuTableColumn(0, multiSelectionColumn, new Header<Boolean>(checkboxCell) {
            // A fixed key keeps the header's checked state in the checkbox cell's view data.
            // getValue returns null until it is first toggled.
            private final Integer key = 1;

            @Override
            public Object getKey() {
                return key;
            }

            @Override
            public Boolean getValue() {
                return checkboxCell.getViewData(key);
            }
        }, null);

        // The blacklist manager ignores clicks in column 0, so ticking a checkbox does not change
        // the grid's own selection.
        setSelectionModel(getSelectionModel(), DefaultSelectionEventManager
                .<R> createBlacklistManager(0));
    }

    public boolean isCustomMultiSelectionEnabled() {
        return multiSelectionColumn != null;
    }

    public List<Object> getMultiSelectionKeys() {
        if (isCustomMultiSelectionEnabled()) {
            return multiSelectionColumn.getMultiSelectionCell().getSelectedKeys();
        } else {
            return Collections.emptyList();
        }
    }

    public void resetMultiSelection() {
        if (isCustomMultiSelectionEnabled()) {
            multiSelectionColumn.unselectAllRows();
        }
    }

    public void setMultiSelectionKeys(List<Object> keys) {
        if (isCustomMultiSelectionEnabled()) {
            multiSelectionColumn.getMultiSelectionCell().setSelectedKeys(keys, true);
        }
    }

    public R getSelectedObject() {
        R selected = null;
        SelectionModel<? super R> model = getSelectionModel();
        if (model instanceof SingleSelectionModel) {
            // Returns null for any model that is not a SingleSelectionModel.
            selected = ((SingleSelectionModel<R>) model).getSelectedObject();
        }
        return selected;
    }

    public Object getSelectedKey() {
        return getKeyProvider().getKey(getSelectedObject());
    }

    @Override
    public int getCustomColumnCount() {
        // Excludes the leading columns and two trailing non-custom columns. Example: 7 columns
        // with first custom index 2 give 3.
        if (super.getColumnCount() > 1) {
            return super.getColumnCount() - 2 - getCustomFirstColumnIndex();
        } else {
            return 0;
        }
    }

    @Override
    public int getCustomFirstColumnIndex() {
        // The multi-selection column takes one more leading slot.
        return isCustomMultiSelectionEnabled() ? super.getCustomFirstColumnIndex() + 1
                : super.getCustomFirstColumnIndex();
    }

    // resize strategy: getter
    public synchronized ColumnResizeStrategy getColumnResizeStrategy() {
        return columnResizeStrategy;
    }

    /**
     * Replaces the column resize strategy. A null value is ignored.
     */
    public synchronized void setColumnResizeStrategy(ColumnResizeStrategy columnResizeStrategy) {
        // Ignoring null guarantees the strategy field is never null.
        if (columnResizeStrategy != null) {
            this.columnResizeStrategy = columnResizeStrategy;
        }
    }

    /**
     * @return true, if table has automatic width set. Automatic width means that table is filling
     *         up unoccupied space, i.e. no visible column has a width other than a percentage.
     */
    public boolean isAutomaticWidthEnabled() {
        // simply check if one column has a width not in %
        for (MenuTableColumn<R, ?> column : getVisibleColumns()) {
            // A null width counts as automatic. One column with a non-percentage width turns
            // automatic width off. No visible columns gives true.
            String width = getColumnWidth(column);
            if (width != null && !width.contains("%")) {
                return false;
            }
        }
        return true;
    }

    public int getUnusedHorizontalSpace() {
        // The resizing column's rendered width is taken as the space no other column uses.
        int unoccupiedSpace = getAbsoluteColumnWidth(resizingColumn);
        return unoccupiedSpace;
    }

    @Override
    protected void refreshColumnWidths() {
        super.refreshColumnWidths();
        // Control column widths are re-applied after every refresh of the column widths.
        ensureVisibilityOfControlColumns();
    }

    /**
     * sets the correct control column width. That are the CheckboxColumn (40px)<br>
     * and the widthDeterminationColumn (automatic or 100%)
     */
    protected void ensureVisibilityOfControlColumns() {
        if (isCustomMultiSelectionEnabled()) {
            // The multi-selection column sits at index 0 with a fixed width of 40px.
            doSetColumnWidth(0, "40px");
        }

        // the widthDeterminationColumn always on last index
        int lastCustomIndex = getCustomLastColumnIndex();

        if (isAutomaticWidthEnabled()) {
            // here small columns are possible
            doSetColumnWidth(lastCustomIndex + 1, null);
        } else {
            // When some column has a fixed width, this column takes 100% and absorbs the remaining
            // space. Otherwise its width is cleared.
            doSetColumnWidth(lastCustomIndex + 1, "100%");
        }

        // resizingColumn: doing nothing since 0 wide
        doSetColumnWidth(lastCustomIndex + 2, null);
    }

    /**
     * Fits the table to the width of its parent: the column widths are made relative and the
     * table width is set to 100%. Called at init().
     */
    public void fitWidthToParentWidth(boolean fireEvent) {
        // Widths become relative before the table is set to 100%, so the columns scale with the
        // new table width.
        setRelativeColumnWidths();
        setTableWidth(100, Unit.PCT);
        if (fireEvent) {
            fireColumnWidthChanged();
        }
        onResize();
    }

    /**
     * Method to fit the column widths to current table width. Used when unused space is present.
     *
     * @param uniform
     *            if uniform width is desired
     */
    public void fitColumnWidthsToCurrentTableWidth(boolean uniform, boolean fireEvent) {
        int columnCount = getCustomColumnCount();
        int firstColumnIndex = getCustomFirstColumnIndex();

        // collect all columnWidths and the commonWidth
        int[] columnWidths = new int[columnCount];
        int commonWidth = 0;

        // get columnWidths and the commonWidth
        for (int i = 0; i < columnCount; i++) {
            columnWidths[i] = getColumnWidthasInt(i + firstColumnIndex);
            commonWidth += columnWidths[i];
        }

        int unusedSpace = getUnusedHorizontalSpace();
        /*
         * must reserve 2px (otherwise some unwanted horizontal scrollBar appear)!
         */
        int borderWidthPx = 1;
        // Example: 50 px unused over columns totalling 400 distributes 48 px against a base of
        // 398.
        int unusedSpaceToReserve = 2 * borderWidthPx;
        distributeUnusedSpace(uniform, unusedSpace - unusedSpaceToReserve, columnCount, columnWidths,
                commonWidth - unusedSpaceToReserve);

        // resize the controlColumns
        ensureVisibilityOfControlColumns();

        // controlColumns are already set above
        if (fireEvent) {
            fireColumnWidthChanged();
        }

        redraw(); // is this neccessary?
    }

    public boolean isUnusedSpaceDistributionFailed() {
        return unusedSpaceDistributionFailed;
    }

    /**
     * following possibilities:<br>
     * <br>
     * a) uniform<br>
     * b) ratio ratio (ratio columnWidths/commonWidth)
     *
     * @param uniform
     *            choose between a and b
     * @param unusedSpace
     *            absolute unused horizontal space
     * @param columnCount
     * @param columnWidths
     *            absolute column widths (all have to be > 0!)
     * @param commonWidth
     *            absoulte commonWidth (sum of columnWidths)
     */
    private void distributeUnusedSpace(boolean uniform, int unusedSpace, int columnCount,
            int[] columnWidths, int commonWidth) {
        // implausible input values aren't allowed
        unusedSpaceDistributionFailed = false;
        // A non-positive amount of space is not a failure. Only commonWidth <= 0 sets the flag,
        // which is reset on every call.
        if (unusedSpace <= 0) {
            return;
        }
        if (commonWidth <= 0) {
            unusedSpaceDistributionFailed = true;
            return;
        }

        // fill the columnWidths (ratio to commonWidth or uniform) and sum it up
        int tmpColWidth;
        int tmpNewCommonWidth = 0;
        int base = 0;

        // do uniform?
        if (uniform && columnCount > 0) {
            // In uniform mode every column starts from the average width.
            base = commonWidth / columnCount; // save uniform base
        }

        // decide between uniform/non-uniform to get the columnWidths
        for (int i = 0; i < columnCount; i++) {

            if (!uniform) {
                // since base is used for calculation we need to update it
                base = columnWidths[i];
            }

            // save new column and add to the new commonWidth
            columnWidths[i] = base + (base * unusedSpace / commonWidth);
            tmpColWidth = columnWidths[i];
            tmpNewCommonWidth += tmpColWidth;
        }

        // reassign the remainingUnusedSpace
        int newUnusedSpace = unusedSpace - (tmpNewCommonWidth - commonWidth);
        // split evenly
        int residualUnusedWidthPerColumn = 0;

        residualUnusedWidthPerColumn = newUnusedSpace / columnCount;

        // fix distribution residual (need check overflow for modulo)
        int carryover = 0;
        if (columnCount > 0) {
            carryover = newUnusedSpace % columnCount;
        }

        int firstColumnIndex = getCustomFirstColumnIndex();
        // now set the columns
        for (int i = 0; i < columnCount; i++) {
            columnWidths[i] += residualUnusedWidthPerColumn;
            if (i < carryover) {
                columnWidths[i]++;
            }

            // The width is set in pixels, and no width-changed callback fires here.
            setColumnWidth(getColumn(i + firstColumnIndex), columnWidths[i]);
        }
    }

}
