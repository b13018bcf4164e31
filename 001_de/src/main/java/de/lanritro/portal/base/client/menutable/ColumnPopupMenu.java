package de.lanritro.portal.base.client.menutable;

import com.google.gwt.user.client.ui.PopupPanel;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;

/**
 * A menu, where all menu items for a {@link MenuTableColumn} are combined.
 *
 * This menu is specially made for the {@link MenuTableColumn}, but the
 * {@link FilterEditor} can also be used directly (like in the
 * {@link TabbedHeaderMenu}).
 *
 * The possible column menu items list is very different depending on which other
 * functionalities are enabled for the column. A column menu can only add a filter
 * item.
 *
 *
 * @param <R> The data type of the row values.
 * @param <C> The data type of the column values.
 */
@Copyright("""
        Copyright © by Example Company. All rights reserved.""")
public class ColumnPopupMenu<R, C>
        extends
        PopupPanel {
    /**
     * The filter editor for the menu.
     */
    private FilterEditor<?, C> filterEditor;
    /**
     * The column model of the selected column.
     */
    private final ColumnModel columnModel;
    /**
     * The delegate which should react on events on this menu.
     */
    private FilterEditor.Delegate delegate;

    /**
     * Constructs a new popup menu.
     * 
     * @param columnModel The column model which are the actions related to.
     */
    ColumnPopupMenu(final ColumnModel columnModel) {
        // Built with autoHide set, so a click outside closes the menu. columnModel is required
        // because showsFilterItem reads it on every show.
        super(true);
        if (columnModel == null) {
            throw new IllegalArgumentException("columnModel cannot be null.");
        }

        this.columnModel = columnModel;
    }

    @Override
    public void show() {
        // Contents are rebuilt on each show, and the editor view is reset from its model, so the
        // menu shows the current filter.
        clear();

        if (showsFilterItem()) {
            add(filterEditor);
            filterEditor.resetEditorViewByModel();
        }

        super.show();
    }

    /**
     * If this menu should show a filter item.
     *
     * Both column and filter editor must have allowed this.
     */
    private boolean showsFilterItem() {
        // The column must allow filtering and an editor must be set.
        return columnModel.isFilterEnabled()
               && hasFilterEditor();
    }

    /**
     * Sets the filter editor for this menu.
     * 
     * @param filterEditor The filter editor.
     */
    void setFilterEditor(final FilterEditor<?, C> filterEditor) {
        if (filterEditor != null) {
            // The menu's delegate is read when a filter change happens, so setDelegate after this
            // still takes effect. The menu closes on every filter change, even with no delegate. A
            // null editor just clears the field.
            filterEditor.setDelegate(new FilterEditor.Delegate() {

                @Override
                public void onFilterChanged() {
                    if (delegate != null) {
                        delegate.onFilterChanged();
                    }
                    hide();
                }
            });
        }

        this.filterEditor = filterEditor;
    }

    /**
     * Sets the filter editor delegate which should be informed when the filter
     * changes.
     * 
     * @param delegate The filter editor delegate.
     */
    public void setDelegate(final FilterEditor.Delegate delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unused")
    FilterEditor<?, C> getFilterEditor() {
        return filterEditor;
    }

    /**
     * @return If this column has an active filter.
     */
    boolean hasActiveFilter() {
        return filterEditor != null && filterEditor.isActive();
    }

    /**
     * @return Returns true if the popup menu has a filter editor. Does not check if the editor is active.
     */
    boolean hasFilterEditor() {
        return filterEditor != null;
    }

    /**
     * @return If empty, the menu can be removed at all.
     */
    boolean isEmpty() {
        // True when show would add nothing.
        return !showsFilterItem();
    }
}
