/*
 * Wraps one configured application and renders it either as a button for the header strip or as an
 * entry in the overflow menu. Both report a selection to the same delegate. The button also
 * records its rendered width the first time it fires an attach or detach event, and the overflow
 * calculation reads that width to decide how many buttons fit.
 */
package de.lanritro.portal.base.client.header.applications;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.MenuItem;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.ImageHelper;
import de.lanritro.portal.base.client.util.menu.IconMenuItem;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationType;

@Copyright("Copyright © by Example Corp. All rights reserved.")
class AppItem implements ClickHandler, Scheduler.ScheduledCommand, AttachEvent.Handler
{
    /**
     * LinkList reads this attribute back to find which button belongs to the active application.
     */
    public static final String APP_ID_ATTR_NAME = "data-id";
    public static final String APP_DISPLAY_NAME_ATTR_NAME = "data-display-name";

    private final ApplicationType appType;
    /**
     * Null until a button from this item has fired an attach or detach event. It is boxed so the
     * unmeasured state can be told apart from a width of zero.
     */
    private Integer width;
    private final ApplicationList.Delegate delegate;

    public AppItem(ApplicationType appType, ApplicationList.Delegate delegate)
    {
        this.appType = appType;
        this.delegate = delegate;
    }

    public ApplicationType getAppType()
    {
        return appType;
    }

    public Integer getWidth()
    {
        return width;
    }

    /**
     * Each call builds a fresh button, but the width stays the one measured from the first button.
     */
    public Button asButton()
    {
        Button button = new Button(createButtonContent(appType.getIconUrl(), appType.getDisplayName()));
        // Removing the class attribute drops the style class that the Button constructor assigns,
        // so only the header's own styling applies.
        button.getElement().removeAttribute("class");
        button.getElement().setAttribute(APP_ID_ATTR_NAME, appType.getAppId());
        button.getElement().setAttribute(APP_DISPLAY_NAME_ATTR_NAME, appType.getDisplayName());
        button.ensureDebugId("headerPanelView-applicationsBox-entry-" + appType.getAppId());
        button.addClickHandler(this);
        button.addAttachHandler(this);
        return button;
    }

    public MenuItem asMenuItem()
    {
        IconMenuItem item = new IconMenuItem(appType.getIconUrl(), appType.getDisplayName());
        item.setScheduledCommand(this);
        return item;
    }

    private static SafeHtml createButtonContent(String iconUrl, String text)
    {
        Image icon = ImageHelper.createImage(iconUrl);
        return ImageHelper.createLabeledIconHtml(icon, text, ImageHelper.ICON_SIZE_16, false);
    }

    @Override
    public void onAttachOrDetach(AttachEvent event)
    {
        // Only the first event sets the width. Later attach or detach events keep the cached
        // value, including those from buttons made on later calls.
        if (width == null && event.getSource() instanceof Button)
        {
            width = ((Button) event.getSource()).getElement().getOffsetWidth();
        }
    }

    /**
     * Runs when the menu entry is chosen, so a menu choice and a button click have the same
     * outcome.
     */
    @Override
    public void execute()
    {
        delegate.onApplicationSelected(appType);
    }

    @Override
    public void onClick(ClickEvent event)
    {
        delegate.onApplicationSelected(appType);
    }

}
