/*
 * Pairs an unlabelled checkbox with the item's image in one horizontal row and exposes the pair as
 * a FilterCheckBox. The value and its change events live only in the inner checkbox. The image
 * carries the display name as alt text and tooltip but holds no state.
 */
package de.lanritro.portal.base.client.menutable.filter.editors.enums;

import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.EnumImageItem;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
EnumImageItemCheckBox extends HorizontalPanel implements FilterCheckBox<EnumImageItem>{

	private final EnumImageItem item;
	private final CheckBox checkBox;
	private final Image image;

	public
	EnumImageItemCheckBox(EnumImageItem item) {
		this.item = item;
		assert item!=null :"the EnumItem can't be null.";
		// The checkbox gets no label text, so the image added next serves as its visible label.
		checkBox = new CheckBox();
		add(checkBox);
		image = new Image(item.getImageUri());
		image.setAltText(item.getDisplayName());
		image.setTitle(item.getDisplayName());
		add(image);
	}

	@Override
	public EnumImageItem
	getItem() {
		return item;
	}

	@Override
	public Boolean
	getValue() {
		// State is read from the inner checkbox, and this panel keeps no copy of it.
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
		// The panel itself is the widget, so callers add this object directly.
		return this;
	}


}
