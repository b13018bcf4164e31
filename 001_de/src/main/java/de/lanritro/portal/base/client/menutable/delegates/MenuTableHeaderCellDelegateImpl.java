/*
 * Links one header cell to its table and column: a sort direction change pushes the column as the
 * table's sort column, and the start of column resizing is forwarded to the table with its x
 * position. Both fields are fixed at construction, so each column needs its own instance.
 */
package de.lanritro.portal.base.client.menutable.delegates;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.AbstractMenuTable;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.MenuTableHeaderCell;

/**
 * Delegate implementation for MenuTableHeaderCell.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class MenuTableHeaderCellDelegateImpl<R> implements MenuTableHeaderCell.Delegate {

	private final AbstractMenuTable<R> table;
	private final MenuTableColumn<R, ?> column;
	
	public MenuTableHeaderCellDelegateImpl(AbstractMenuTable<R> table, MenuTableColumn<R, ?> column) {
		this.table = table;
		this.column = column;
	}
	
	@Override
	public void onSortDirectionChange() {
		// As soon as there is a sorting change, add the column.
		if(column.isSortEnabled()) {
			table.pushSortColumn(column, true);
		}
	}

	@Override
	public void onColumnResizingStart(int xPos) {
		table.fireColumnResizingStart(column, xPos);
	}
}
