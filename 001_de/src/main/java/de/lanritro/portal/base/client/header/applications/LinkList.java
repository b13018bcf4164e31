/*
 * Holds the application buttons that fit in the header strip. They sit in an inner panel nested
 * inside a resizing panel, so the two widths can be compared. It also remembers the active
 * application id and marks the matching button with the active style, both when the id changes and
 * whenever the buttons are rebuilt.
 */
package de.lanritro.portal.base.client.header.applications;

import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import de.lanritro.Copyright;

import java.util.List;

@Copyright("Copyright © by Example Corp. All rights reserved.")
class LinkList extends FlowPanel
{
    private static final int PADDING = 10;

    private final FlowPanel resizingPanel = new FlowPanel();
    private final FlowPanel innerPanel = new FlowPanel();
    /**
     * Kept across content updates so that rebuilt buttons receive the active style again.
     */
    private String activeAppId = null;

    public LinkList()
    {
        resizingPanel.add(innerPanel);
        add(resizingPanel);
    }

    public void updateContent(List<AppItem> items)
    {
        innerPanel.clear();
        for (AppItem item : items)
        {
            innerPanel.add(item.asButton());
        }
        updateActiveItem();
    }

    public void updateActiveItem(String appId)
    {
        activeAppId = appId;
        updateActiveItem();
    }

    public String getActiveItemId()
    {
        return activeAppId;
    }

    public int getOverflow()
    {
        // Positive when the buttons are wider than the space: an inner width of 500 and a client
        // width of 390 give 500 - (390 + 10) = 100.
        return innerPanel.getElement().getOffsetWidth() - getAvailabeWidth();
    }

    public int getAvailabeWidth()
    {
        return resizingPanel.getElement().getClientWidth() + PADDING;
    }

    private void updateActiveItem()
    {
        for (IsWidget child : innerPanel)
        {
            setActiveState(child.asWidget(), activeAppId);
        }
    }

    private void setActiveState(Widget widget, String appId)
    {
        // A null id clears the active style from every button.
        if (appId != null && appId.equals(widget.getElement().getAttribute(AppItem.APP_ID_ATTR_NAME)))
        {
            widget.addStyleName("active");
        }
        else
        {
            widget.removeStyleName("active");
        }
    }
}
