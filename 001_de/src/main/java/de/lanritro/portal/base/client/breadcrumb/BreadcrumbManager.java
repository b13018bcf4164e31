package de.lanritro.portal.base.client.breadcrumb;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;

import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.client.util.OverflowMenuManager;
import de.lanritro.portal.base.client.util.menu.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages crumbs and the overflow menu. Handles a list of crumbs and calculates the width of the content.
 *
 */
public class BreadcrumbManager implements OverflowMenuManager.ItemsPanel
{

	/**
	 * OverflowMenuManager decides firstHiddenIndex. Crumbs before it stay in the panel and the
	 * rest go into the popup menu.
	 */
	private final FlowPanel breadcrumbPanel;
	private final List<Crumb> list = new ArrayList<Crumb>();
	private final Anchor menuButton;
	private final PopupMenu menu = new PopupMenu();
	private OverflowMenuManager overflowManager;

	/**
	 * Constructor
	 * @param breadcrumbPanel
	 */
	public BreadcrumbManager(FlowPanel breadcrumbPanel)
	{
		this.breadcrumbPanel = breadcrumbPanel;

		menuButton = new Anchor(">>");
		menuButton.addStyleName(BaseComponentsStuff.RESOURCE.style().breadcrumbMenuButton());
		menuButton.addClickHandler(new ClickHandler()
		{
			@Override
			public void onClick(ClickEvent event)
			{
				menu.showRelativeTo(menuButton);
			}
		});
		menuButton.ensureDebugId("breadcrumbPanelView-menuButton");

		menu.ensureDebugId("breadcrumbPanelView-menu");

		overflowManager = new OverflowMenuManager(this);
	}

	/**
	 * Add a crumb to the panel.
	 * @param crumb
	 */
	public void addCrumb(Crumb crumb)
	{
		// Check if a crumb with the same name already exists
		for (Crumb current : list)
		{
			// A duplicate name adds nothing. Crumbs before the match have already been enabled,
			// and later ones are untouched.
			if (crumb.getName().equals(current.getName()))
				return;
			// Enable all former crumbs to make them clickable.
			current.setEnabled(true);
		}

		list.add(crumb);
		breadcrumbPanel.add(crumb);

		// Deferred so the new crumb is laid out first and its width can be measured.
		Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand(){
			@Override
			public void execute()
			{
				overflowManager.update();
			}
		});
	}

	/**
	 * Deletes all crumbs after the given title and disables the crumb with this title.
	 * @param name of the crumb to be the new last (selected) crumb
	 */
	public void selectCrumb(String name)
	{
		for (Crumb curCrumb : list)
		{
			// name must not be null. If no crumb matches, the list is unchanged but the layout is
			// still updated.
			if (!name.equals(curCrumb.getName()))
				continue;

			// Remove all following crumbs
			int index = list.indexOf(curCrumb) + 1;
			// Trims from the end. For example, 5 crumbs with a match at 1 give index 2, so items
			// 4, 3 and 2 are removed and 3 remain.
			while (index < list.size())
				list.remove(list.size()-1);

			// Disable current crumb
			curCrumb.setEnabled(false);
			break;
		}
		overflowManager.update();
	}


	// ============================================================================
	// Overflow menu
	// ============================================================================

	@Override
	public void updateContents(int firstHiddenIndex)
	{
		// Both the panel and the menu are rebuilt from the list, which stays the single source of
		// crumbs.
		breadcrumbPanel.clear();
		menu.clear();

		for (int i = 0; i < list.size(); i++)
		{
			Crumb curCrumb = list.get(i);
			if (i < firstHiddenIndex)
				breadcrumbPanel.add(curCrumb);
			else
				menu.addItem(curCrumb.asMenuItem());
		}

		// Add or remove button for the menu
		if (firstHiddenIndex < list.size())
			breadcrumbPanel.add(menuButton);
		else
			breadcrumbPanel.remove(menuButton);

		overflowManager.setContentChangeReady();
	}

	public void clear()
	{
		menu.clear();
		list.clear();
		overflowManager.update();
	}

	@Override
	public int getItemWidth(int index)
	{
		// An index outside the list throws. The check only covers null entries.
		return list.get(index) != null ? list.get(index).getWidth() : 0;
	}

	@Override
	public int countItems()
	{
		return list.size();
	}

	@Override
	public int getAvailableWidth()
	{
		int localeWidth = 0;
		// The locale panel shares the row, so its width from its right edge back to its first
		// child's left edge is subtracted. Without it the full parent width is available.
		Element localeEl = DOM.getElementById("mainAppView-localePanel");
		if (localeEl != null)
			localeWidth = localeEl.getAbsoluteRight() - localeEl.getFirstChildElement().getAbsoluteLeft();

		return breadcrumbPanel.getElement().getParentElement().getClientWidth() - localeWidth;
	}

	@Override
	public int getOverflowWidth()
	{
		// A positive value means the crumbs are wider than the available space.
		return breadcrumbPanel.getElement().getOffsetWidth() - getAvailableWidth();
	}

	@Override
	public int getButtonWidth()
	{
		return menuButton.getOffsetWidth();
	}


}
