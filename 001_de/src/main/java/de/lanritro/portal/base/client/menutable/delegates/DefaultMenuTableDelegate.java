/*
 * Reacts to sorting, filter, column visibility and generic changes by calling fireRangeChange on
 * the table passed to the constructor. Column width changes and browser events are accepted and do
 * nothing, so a width change never triggers a range change.
 */
package de.lanritro.portal.base.client.menutable.delegates;

import com.google.gwt.user.client.Event;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.AbstractMenuTable;

/**
 * Default implementation for a MenuTableDelegate
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DefaultMenuTableDelegate implements MenuTableDelegate {

	private final AbstractMenuTable<?> table; 

	public DefaultMenuTableDelegate(AbstractMenuTable<?> table) {
		this.table = table;
	}
	
	@Override
	public void onSortingChanged() {
		table.fireRangeChange();
	}

	@Override
	public void onFilterChanged() {
		table.fireRangeChange();
	}

	@Override
	public void onColumnVisibilityChanged() {
		table.fireRangeChange();
	}

	@Override
	public void onColumnWidthChanged() {}

	@Override
	public void onSomethingChanged() {
		table.fireRangeChange();
	}

	@Override
	public void onBrowserEvent(Event event) {}
}
