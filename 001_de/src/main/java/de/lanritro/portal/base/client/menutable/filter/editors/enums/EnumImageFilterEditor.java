/*
 * Image variant of the enum filter editor. Each available item becomes an EnumImageItemCheckBox,
 * and the summary widget shows one image per active item.
 */
package de.lanritro.portal.base.client.menutable.filter.editors.enums;

import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.IsWidget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.models.EnumItemFilterModel;
import de.lanritro.portal.base.shared.datasource.EnumImageItem;

import java.util.List;

/**
 * Special {@link EnumFilterEditor} for {@link EnumImageItem} sets.
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
EnumImageFilterEditor extends EnumFilterEditor<EnumImageItem> {

	public EnumImageFilterEditor(EnumItemFilterModel<EnumImageItem> filterModel) {
		super(filterModel);
	}

	@Override
	protected FilterCheckBox<EnumImageItem> getCheckBox(EnumImageItem item) {
		return new EnumImageItemCheckBox(item);
	}

	@Override
	public IsWidget
	getInfoWidget() {
		// Images follow the iteration order of the model's active id set, so their order is not
		// fixed. With no active items the HTML is empty.
		List<EnumImageItem> items = getModel().getActiveItems();
		String html = "";

		for(EnumImageItem item : items) {
			// Every attribute value is escaped first. A null URI or name becomes the text "null"
			// through String.valueOf.
			html += "<img src=\""+escape(item.getImageUri())+"\" "
					+ "alt=\""+escape(item.getDisplayName())+"\" "
					+ "title=\""+escape(item.getDisplayName())+"\""
					+ " />";
		}

		return new HTML(html);
	}

	/**
	 * Escapes a value for use inside the generated HTML.
	 */
	private static String
	escape(Object value) {
		return SafeHtmlUtils.htmlEscape(String.valueOf(value));
	}
}
