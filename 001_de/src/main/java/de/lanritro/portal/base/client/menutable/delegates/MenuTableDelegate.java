/*
 * Callbacks for column visibility, filter, sort, column width and other table changes and for
 * browser events; each implementation decides how to react, for example by firing a range change
 * or reloading data.
 */
package de.lanritro.portal.base.client.menutable.delegates;

import com.google.gwt.user.client.Event;

import de.lanritro.Copyright;

/**
 * Simple interface, that is called on several table changes.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public interface MenuTableDelegate {

    void onColumnVisibilityChanged();

    void onFilterChanged();

    void onSortingChanged();

    void onColumnWidthChanged();

    void onSomethingChanged();

	void onBrowserEvent(Event event);
}
