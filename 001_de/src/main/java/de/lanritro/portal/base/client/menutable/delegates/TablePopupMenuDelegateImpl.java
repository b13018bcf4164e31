/*
 * Turns popup menu commands into calls on the table it wraps: uniform widths, show all columns,
 * fit to parent width, reset of sorts and filters, and showing or hiding a column chosen by id.
 * Visibility is not stored here; it is read each time from the table's visible column list.
 */
package de.lanritro.portal.base.client.menutable.delegates;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.TablePopupMenu;

/**
 * Delegate for a table pop up menu.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class TablePopupMenuDelegateImpl<R> implements TablePopupMenu.Delegate {

	private final MenuTable<R> table;
	
	public TablePopupMenuDelegateImpl(MenuTable<R> table) {
		this.table = table;
	}
	
	@Override
	public void onSetUniformColumnWidth() {
		table.setUniformColumnWidths(true);
	}

	@Override
	public void onShowAllColumns() {
		table.showAllColumns(true);
	}

	@Override
	public void onFitToParent() {
		table.fitWidthToParentWidth(true);
	}

	@Override
	public void onVisibilityChange(String columnId) {
		MenuTableColumn<R, ?> column = table.getColumnById(columnId);
		// Ids that match no column are ignored.
		if (column == null) return;
		if(table.getVisibleColumns().contains(column)) {
			// Hide column, because it should be hidden.
			table.hideColumn(column);
		} else {
			// Show column, because it should be shown.
			table.showColumn(column, true);
		}
	}

	@Override
	public boolean isColumnShown(String columnId) {
		MenuTableColumn<R, ?> column = table.getColumnById(columnId);
		// An unknown id reports the column as hidden.
		if (column == null) return false;
		return table.getVisibleColumns().contains(column);
	}

	@Override
	public void onResetTable() {
		table.resetSortsAndFilters(true);
	}
}
