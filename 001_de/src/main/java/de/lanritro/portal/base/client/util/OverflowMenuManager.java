/*
 * Lays out a row so that items which do not fit move into an overflow menu. It does this through a
 * measuring loop with the panel: update() shows every item, the panel rebuilds and calls
 * setContentChangeReady(), and that method reads the overflow and asks for a shorter row. This
 * repeats until the row fits or no item is left in it. The updating flag and firstHiddenIndex
 * carry the loop's state between these calls, and onResize starts the loop again.
 */
package de.lanritro.portal.base.client.util;

import com.google.gwt.event.logical.shared.ResizeEvent;

import de.lanritro.Copyright;

/**
 * Decides how many items of a row fit into the available width; the others go into an overflow menu.
 * <p>An update first shows all items, so that they can be measured. If they overflow, the panel is filled again
 * with the items that fit beside the menu button, and then with one item less until nothing overflows.</p>
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class OverflowMenuManager
{
	/**
	 * A row of items with an overflow menu.
	 */
	public interface ItemsPanel
	{
		/**
		 * Shows the items before firstHiddenIndex in the row and the others in the menu, then calls
		 * {@link OverflowMenuManager#setContentChangeReady()}.
		 */
		void updateContents(int firstHiddenIndex);

		int getItemWidth(int index);

		int countItems();

		int getAvailableWidth();

		/**
		 * @return how many pixels the row is wider than the available width; 0 or less if it fits
		 */
		int getOverflowWidth();

		int getButtonWidth();
	}

	private final ItemsPanel	panel;
	/**
	 * True only while a layout loop runs, so rebuild notices that the panel sends outside update()
	 * are ignored.
	 */
	private boolean				updating;
	private int					firstHiddenIndex;

	public OverflowMenuManager(ItemsPanel panel)
	{
		this.panel = panel;
	}

	/**
	 * Lays the items out anew.
	 */
	public void update()
	{
		updating = true;
		firstHiddenIndex = panel.countItems();
		panel.updateContents(firstHiddenIndex);
	}

	/**
	 * Called by the panel when its contents have been rebuilt.
	 */
	public void setContentChangeReady()
	{
		if (!updating)
		{
			return;
		}
		int count = panel.countItems();
		// The loop stops at zero visible items even if the row still overflows, and every pass
		// lowers firstHiddenIndex, so it always ends.
		if (firstHiddenIndex > 0 && panel.getOverflowWidth() > 0)
		{
			if (firstHiddenIndex >= count)
			{
				// On the first pass all items are shown, so it jumps straight to the measured fit.
				// Example: available 300, button 40 and widths 100, 90, 80 give a limit of 260;
				// 100 and 190 fit, 270 does not, so the result is 2.
				firstHiddenIndex = countFittingItems(count);
			}
			else
			{
				firstHiddenIndex--;
			}
			panel.updateContents(firstHiddenIndex);
		}
		else
		{
			updating = false;
		}
	}

	public void onResize(ResizeEvent event)
	{
		update();
	}

	/**
	 * @return the number of leading items whose widths fit beside the menu button, at most count - 1
	 */
	private int countFittingItems(int count)
	{
		int limit = panel.getAvailableWidth() - panel.getButtonWidth();
		int width = 0;
		int index = 0;
		while (index < count - 1 && width + panel.getItemWidth(index) <= limit)
		{
			width += panel.getItemWidth(index);
			index++;
		}
		return index;
	}
}
