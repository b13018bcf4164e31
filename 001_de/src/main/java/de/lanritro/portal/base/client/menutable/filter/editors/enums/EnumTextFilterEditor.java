/*
 * Text variant of the enum filter editor. Each available item becomes an EnumTextItemCheckBox, and
 * the summary widget is a borderless table with one coloured row per active item.
 */
package de.lanritro.portal.base.client.menutable.filter.editors.enums;

import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.IsWidget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.models.EnumItemFilterModel;
import de.lanritro.portal.base.shared.datasource.EnumTextItem;

import java.util.List;

/**
 * Special {@link EnumFilterEditor} for {@link EnumTextItem} sets.
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
EnumTextFilterEditor extends EnumFilterEditor<EnumTextItem> {

	public EnumTextFilterEditor(EnumItemFilterModel<EnumTextItem> filterModel) {
		super(filterModel);
	}

	@Override
	protected FilterCheckBox<EnumTextItem> getCheckBox(EnumTextItem item) {
		return new EnumTextItemCheckBox(item);
	}

	@Override
	public IsWidget
	getInfoWidget() {
		// Rows follow the iteration order of the model's active id set. With no active items the
		// result is an empty table.
		List<EnumTextItem> items = getModel().getActiveItems();
		String html = "<table style=\"border:none;\">";

		for(EnumTextItem item : items) {
			// The item's background and text colours go into the cell style and the display name
			// into the cell, all escaped first. A null colour becomes the text "null".
			html += "<tr><td style=\"background-color:"+escape(item.getBgColor())+";color:"+escape(item.getFgColor())+";text-align:center;\">"
					+ escape(item.getDisplayName())
					+ "</td></tr>";
		}

		return new HTML(html+"</table>");
	}

	/**
	 * Escapes a value for use inside the generated HTML.
	 */
	private static String
	escape(Object value) {
		return SafeHtmlUtils.htmlEscape(String.valueOf(value));
	}
}
