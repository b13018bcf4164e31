/*
 * Splits the configured applications between a horizontal link strip and an overflow menu button.
 * updateApps wraps each application in an AppItem and asks the OverflowMenuManager to recompute.
 * The manager calls back through the ItemsPanel methods to read item, available, overflow and
 * button widths. It then calls updateContents with the index of the first item that no longer
 * fits. Window resizes and explicit content changes reach the manager through onResize.
 */
package de.lanritro.portal.base.client.header.applications;

import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.user.client.ui.IsWidget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.OverflowMenuManager;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationType;

import java.util.ArrayList;
import java.util.List;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class ApplicationList implements ResizeHandler, OverflowMenuManager.ItemsPanel
{
    private OverflowMenuManager overflowManager;
    private final LinkList linkList = new LinkList();
    private final Menu menu = new Menu();

    /**
     * Null until updateApps runs; in that state the width and count callbacks report 0.
     */
    private List<AppItem> appItems = null;
    private final Delegate delegate;

    public ApplicationList(Delegate delegate)
    {
        this.delegate = delegate;
        overflowManager = new OverflowMenuManager(this);
    }

    public IsWidget getLinkList()
    {
        return linkList;
    }

    public IsWidget getMenuButton()
    {
        return menu.getButton();
    }

    public void updateActiveApp(String appId)
    {
        linkList.updateActiveItem(appId);
    }

    public void updateApps(List<ApplicationType> apps)
    {
        // Items are rebuilt on every update, so widths measured for earlier items are lost and the
        // new buttons are measured again when attached.
        appItems = new ArrayList<AppItem>(apps.size());
        for (ApplicationType appType : apps)
        {
            appItems.add(new AppItem(appType, delegate));
        }
        overflowManager.update();
    }

    @Override
    public void updateContents(int firstHiddenIndex)
    {
        // For example, with five items and firstHiddenIndex 3, items 0 to 2 become strip buttons
        // and items 3 and 4 go into the menu. With index 5 the menu list is empty and its button
        // is hidden.
        linkList.updateContent(getLinkItems(firstHiddenIndex));
        menu.updateContent(getMenuItems(firstHiddenIndex));

        // Tells the manager the new widgets are in place, and only after both the strip and the
        // menu have been rebuilt.
        overflowManager.setContentChangeReady();
    }

    @Override
    public int getItemWidth(int index)
    {
        return appItems != null ? appItems.get(index).getWidth() : 0;
    }

    @Override
    public int countItems()
    {
        return appItems != null ? appItems.size() : 0;
    }

    @Override
    public int getAvailableWidth()
    {
        return linkList.getAvailabeWidth();
    }

    @Override
    public int getOverflowWidth()
    {
        return linkList.getOverflow();
    }

    @Override
    public int getButtonWidth()
    {
        return menu.getCurrentButtonWidth();
    }

    @Override
    public void onResize(ResizeEvent event)
    {
        overflowManager.onResize(event);
    }

    public ApplicationType getActiveItem()
    {
        if (appItems == null)
        {
            return null;
        }
        // LinkList stores the active id even when that application sits in the overflow menu, so
        // the search covers all items.
        String activeId = linkList.getActiveItemId();
        for (AppItem item : appItems)
        {
            if(item.getAppType().getAppId().equals(activeId))
            {
                return item.getAppType();
            }
        }
        return null;
    }

    private List<AppItem> getLinkItems(int firstHiddenIndex)
    {
        return appItems.subList(0, firstHiddenIndex);
    }

    private List<AppItem> getMenuItems(int firstHiddenIndex)
    {
        try
        {
            // An out-of-range start index becomes null, which Menu.updateContent treats the same
            // as having no hidden items.
            return appItems.subList(firstHiddenIndex, appItems.size());
        }
        catch (IndexOutOfBoundsException e)
        {
            return null;
        }
    }

    public interface Delegate
    {
        void onApplicationSelected(ApplicationType app);
    }
}
