package de.lanritro.portal.base.client.menutable;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.user.cellview.client.Column;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModelImpl;
import de.lanritro.portal.base.client.menutable.columnmodel.EditableColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public abstract class MenuTableColumn<R, C> extends Column<R, C> implements EditableColumnModel {

    /**
     * Shared by every column: while set, isSortable reports false for all columns, whatever each
     * column's own sort setting is.
     */
    private static boolean defaultTableSortingGloballyDisabled = false;
    static boolean isDefaultTableSortingGloballyDisabled() {
        return defaultTableSortingGloballyDisabled;
    }
    static void setDefaultTableSortingGloballyDisabled(boolean disabled) {
        MenuTableColumn.defaultTableSortingGloballyDisabled = disabled;
    }

    private final ColumnModelImpl model;
    private final MenuTableHeader<R, C> header;
    private final ColumnPopupMenu<R, C> popupMenu;

    /**
     * Constructs a MenuTableColumn with an id and name with default column settings.
     * @param id The id of the column. Must be unique in the MenuTable. Must not be null.
     * @param name The name of the column.
     * @param cell The cell used to render the column.
     */
    public MenuTableColumn(String id, String name, Cell<C> cell) {
        this(new ColumnModelImpl(id, name), cell);
    }

    /**
     * Constructs a MenuTableColumn with a ColumnModel.
     * @param model The ColumnModel of the column. Must contain a non-null id.
     * @param cell The cell used to render the column.
     */
    public MenuTableColumn(ColumnModel model, Cell<C> cell) {
        super(cell);
        // All getters and setters below act on this ColumnModelImpl instance.
        this.model = new ColumnModelImpl(model);

        // The model is assigned first because the header and popup menu receive this column as
        // soon as they are built. The header cell throws if its column model is null.
        header = new MenuTableHeader<R, C>(this);
        popupMenu = new ColumnPopupMenu<R, C>(this);
        header.setPopupMenu(popupMenu);
    }

    @Override
    public String getId() {
        return model.getId();
    }

    @Override
    public String getName() {
        return model.getName();
    }

    @Override
    public void setName(String name) {
        model.setName(name);
    }

    @Override
    public boolean isVisible() {
        return model.isVisible();
    }

    @Override
    public void setVisible(boolean visible) {
        model.setVisible(visible);
    }

    @Override
    public Integer getWidth() {
        return model.getWidth();
    }

    public int getMinWidth() {
        // Goes through getHeader, so reading the minimum width can install the filter editor as a
        // side effect.
        return getHeader().getCell().getMinColumnWidth();
    }

    @Override
    public void setWidth(Integer width) {
        model.setWidth(width);
    }

    @Override
    public boolean isSortEnabled() {
        return model.isSortEnabled();
    }

    @Override
    public void setSortEnabled(boolean sortEnabled) {
        model.setSortEnabled(sortEnabled);
        // The overridden setSortable ignores its argument, so the GWT Column sortable state is
        // kept in step through super here.
        super.setSortable(sortEnabled);
    }

    @Override
    @Deprecated
    public boolean isSortable() {
        // Not sortable while default table sorting is globally disabled.
        return isSortEnabled() && !defaultTableSortingGloballyDisabled;
    }

    @Override
    @Deprecated
    public void setSortable(boolean sortable) {
        // This call is a no-op in favor of setSortEnabled(boolean)
    }

    @Override
    public boolean isFilterEnabled() {
        return model.isFilterEnabled();
    }

    @Override
    public void setFilterEnabled(boolean filterEnabled) {
        model.setFilterEnabled(filterEnabled);
    }

    @Override
    public boolean isHideEnabled() {
        return model.isHideEnabled();
    }

    @Override
    public void setHideEnabled(boolean hideEnabled) {
        model.setHideEnabled(hideEnabled);
    }

    @Override
    public boolean isResizeEnabled() {
        return model.isResizeEnabled();
    }

    @Override
    public void setResizeEnabled(boolean resizeEnabled) {
        model.setResizeEnabled(resizeEnabled);
    }

    @Override
    public void setFormat(String format) {
        model.setFormat(format);
    }

    @Override
    public String getFormat() {
        return model.getFormat();
    }

    /**
     * Creates a default filter editor for this column.
     * @return A FilterEditor for this column.
     */
    protected abstract FilterEditor<?, C> createFilterEditor();

    void setMenuDelegate(FilterEditor.Delegate menuDelegate) {
        popupMenu.setDelegate(menuDelegate);
    }

    void setHeaderCellDelegate(MenuTableHeaderCell.Delegate headerCellDelegate) {
        header.setDelegate(headerCellDelegate);
    }

    /**
     * Returns the filter model for this column. If no FilterEditor is installed,
     * null is returned.
     * @return The FilterModel of this column's FilterEditor or null.
     */
    public FilterModel getFilterModel() {
        // Unlike getHeader, this never installs a filter editor; it returns null until one exists.
        if (popupMenu != null) {
            FilterEditor<?, C> filterEditor = popupMenu.getFilterEditor();
            if (filterEditor != null)
                return filterEditor.getFilterModel();
        }
        return null;
    }

    /**
     * Returns the MenuTableHeader for this MenuTableColumn. Lazily installs
     * a new FilterEditor if no one is set.
     * @return A non-null MenuTableHeader.
     */
    public MenuTableHeader<R, C> getHeader() {
        // Installed lazily rather than in the constructor, so the subclass's createFilterEditor
        // never runs on a half-built object.
        if (!popupMenu.hasFilterEditor()) {
            popupMenu.setFilterEditor(createFilterEditor());
        }
        return header;
    }

    /**
     * Given a dataString, this method uses the filter editor of this column (if present)
     * to load and set the given values into the underlying {@link FilterModel}.
     * A null or empty data string clears the filter editor.
     *
     * @param dataStr The data string to be loaded into the filter model.
     * @param fireDelegate Passed on to the filter editor; decides whether its delegate is notified of the change.
     */
    public void setFilterModelDataString(String dataStr, boolean fireDelegate) {
        if (!popupMenu.hasFilterEditor())
            popupMenu.setFilterEditor(createFilterEditor());

        // createFilterEditor may return null. In that case there is nothing to load into or clear.
        if (popupMenu.getFilterEditor() == null)
            return;

        // An empty string is treated like null. Clearing always passes false, never fireDelegate.
        if (dataStr != null && !dataStr.isEmpty())
            popupMenu.getFilterEditor().setModelDataString(dataStr, fireDelegate);
        else
            popupMenu.getFilterEditor().clear(false);
    }

}
