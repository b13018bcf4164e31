/*
 * Menu item that also stores a width and a flag for collector menu membership; each constructor
 * passes its arguments straight to MenuItem, and the two values are only kept through their
 * getters and setters, never computed here.
 */
package de.lanritro.portal.base.client.actionbar;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.MenuBar;
import com.google.gwt.user.client.ui.MenuItem;

public class ActionBarButton extends MenuItem {
	/**
	 * Starts at -1 until a caller sets a width through setCalculatedWidth.
	 */
	private int calculatedWidth = -1;
	/**
	 * Starts false; only setContainedInCollectorMenu changes it.
	 */
	private boolean containedInCollectorMenu = false;

	public ActionBarButton(SafeHtml html, Scheduler.ScheduledCommand cmd) {
		super(html, cmd);
	}

	public ActionBarButton(SafeHtml html, MenuBar subMenu) {
		super(html, subMenu);
	}

	public ActionBarButton(SafeHtml text) {
		super(text);
	}

	/**
	 * asHTML chooses whether MenuItem treats text as HTML or plain text.
	 */
	public ActionBarButton(String text, boolean asHTML, MenuBar subMenu) {
		super(text, asHTML, subMenu);
	}

	public ActionBarButton(String text, boolean asHTML, Scheduler.ScheduledCommand cmd) {
		super(text, asHTML, cmd);
	}

	public ActionBarButton(String text, MenuBar subMenu) {
		super(text, subMenu);
	}

	public ActionBarButton(String text, Scheduler.ScheduledCommand cmd) {
		super(text, cmd);
	}

	public int getCalculatedWidth() {
		return calculatedWidth;
	}

	public void setCalculatedWidth(int calculatedWidth) {
		this.calculatedWidth = calculatedWidth;
	}

	public boolean isContainedInCollectorMenu() {
		return containedInCollectorMenu;
	}

	public void setContainedInCollectorMenu(boolean containedInCollectorMenu) {
		this.containedInCollectorMenu = containedInCollectorMenu;
	}

}
