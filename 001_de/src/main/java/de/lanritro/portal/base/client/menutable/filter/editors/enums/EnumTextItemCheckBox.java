/*
 * Wraps a checkbox labelled with the item's display name in a flow panel and exposes it as a
 * FilterCheckBox. Reads, writes and change handlers go straight to the inner checkbox, and the
 * panel itself is returned as the widget.
 */
package de.lanritro.portal.base.client.menutable.filter.editors.enums;

import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.EnumTextItem;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
EnumTextItemCheckBox extends FlowPanel implements FilterCheckBox<EnumTextItem> {

	private final EnumTextItem item;
	private final CheckBox checkBox;

	public
	EnumTextItemCheckBox(EnumTextItem item) {
		// Checked before the display name is read for the label.
		assert item!=null :"the EnumItem can't be null.";
		this.item = item;
		checkBox = new CheckBox(item.getDisplayName());
		add(checkBox);
	}

	@Override
	public EnumTextItem
	getItem() {
		return item;
	}

	@Override
	public Boolean
	getValue() {
		// The value is held only by the inner checkbox, and this wrapper keeps no copy.
		return checkBox.getValue();
	}

	@Override
	public void
	setValue(Boolean value, boolean fireEvents) {
		checkBox.setValue(value, fireEvents);
	}

	@Override
	public void
	addValueChangeHandler(ValueChangeHandler<Boolean> handler) {
		checkBox.addValueChangeHandler(handler);
	}

	@Override
	public Widget
	asWidget() {
		return this;
	}

}
