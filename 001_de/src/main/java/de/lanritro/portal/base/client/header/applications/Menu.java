/*
 * Manages the overflow menu button that holds the applications not shown in the strip. The button
 * starts hidden and bold. updateContent rebuilds the menu entries and shows the button only when
 * at least one item is hidden.
 */
package de.lanritro.portal.base.client.header.applications;

import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.header.HeaderMenu;

import java.util.List;

@Copyright("Copyright © by Example Corp. All rights reserved.")
class Menu
{
    private final HeaderMenu menu = new HeaderMenu(">>");

    public Menu()
    {
        setVisible(false);
        getButton().asWidget().getElement().getStyle().setFontWeight(Style.FontWeight.BOLD);
    }

    public IsWidget getButton()
    {
        return menu.getButton().asWidget();
    }

    /**
     * Reads the rendered width, which is 0 while the button is hidden.
     */
    public int getCurrentButtonWidth()
    {
        return menu.getButton().asWidget().getOffsetWidth();
    }

    public void updateContent(List<AppItem> items)
    {
        // Cleared first so that entries from the previous split do not remain when the new list is
        // shorter or null.
        menu.clear();
        if (items != null && !items.isEmpty())
        {
            for (AppItem item : items)
            {
                MenuItem menuItem = item.asMenuItem();
                menuItem.ensureDebugId("headerPanelView-applicationsMenuBox-entry" + item.getAppType().getAppId());
                menu.addItem(menuItem);
            }
            setVisible(true);
        }
        else
        {
            setVisible(false);
        }
    }

    private void setVisible(boolean visible)
    {
        getButton().asWidget().setVisible(visible);
    }
}
