package de.lanritro.portal.base.client.menutable;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.PopupPanel;

import de.lanritro.Copyright;

/**
 * An abstract class that provides some additional helper methods
 * that are often needed when implementing header cells.
 */
@Copyright("Copyright \u00A9 by Example Vendor. All rights reserved.")
public abstract class HeaderCell extends AbstractCell<String> implements HeaderCellIdProvider {

	public HeaderCell(String... consumedEvents) {
		super(consumedEvents);
	}

	/**
	 * Places the popup below the trigger element, right-aligned to it.
	 * 
	 * @param popup          the popup to position.
	 * @param triggerElement the element the popup belongs to.
	 */
	protected static void setPopupPosition(PopupPanel popup, Element triggerElement) {
		// The popup's scroll width is read before it is placed, so the popup needs rendered
		// content at this point.
		int width = popup.getElement().getScrollWidth();
		int rightPos = triggerElement.getAbsoluteRight();
		int yPos = triggerElement.getAbsoluteBottom();
		int xPos = rightPos - width;
		// Example: trigger right edge 150 and popup width 200 give −50, which is clamped to 0.
		if (xPos < 0) {
			// Not good, place popup at left side of screen to always ensure visibility
			xPos = 0;
		}
		popup.setPopupPosition(xPos, yPos);
	}

	public String getId(String subElementsName) {
		// All ids of one cell instance share a prefix built from hashCode(). Sub-elements are told
		// apart only by name.
		return "menuTableHeaderCell_" + hashCode() + "_" + subElementsName;
	}

	public Element getElementByName(String name) {
		return DOM.getElementById(getId(name));
	}

	protected static String createButton(String id, String value, String... styleOrElements) {
		// tabindex -1 keeps the button out of the tab order. The id, value and extra attributes go
		// into the markup as given.
		String html = "<button id=\"" + id + "\"  type=\"button\" tabindex=\"-1\"";
		for (String string : styleOrElements) {
			if (string != null && !string.isEmpty()) {
				html += " " + string;
			}
		}
		html += ">" + value + "</button>";
		return html;
	}
}
