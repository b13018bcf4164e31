package de.lanritro.portal.base.client.menutable.filter.editors.enums;

import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.EnumItem;

/**
 * FilterCheckBox has a {@link EnumItem} and its own checkbox view
 * to mark the EnumItem state.
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public interface
FilterCheckBox<T extends EnumItem> {
	/**
	 * The item whose id the editor adds to or removes from the model.
	 */
	public T
	getItem();
	
	public Boolean
	getValue();

	/**
	 * With fireEvents false the editor can sync the view without triggering handlers.
	 */
	public void
	setValue(Boolean value, boolean fireEvents);
	
	public void
	addValueChangeHandler(ValueChangeHandler<Boolean> handler);

	public Widget
	asWidget();
}
