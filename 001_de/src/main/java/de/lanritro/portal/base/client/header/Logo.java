/*
 * Shows the header logo image, using the configured icon URL with the configured application name
 * as alt text, and can make it clickable. setDelegate attaches a single delegate and also adds the
 * click handler and pointer cursor. reset removes all three so that a new delegate can be set.
 */
package de.lanritro.portal.base.client.header;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.shared.config.ConfigKey;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class Logo extends FlowPanel implements ClickHandler{

    private final Image image;
    private Delegate delegate;
    /**
     * Held so reset can remove exactly the click handler that setDelegate added.
     */
    private HandlerRegistration handlerRegistration;

    public Logo(ClientConfiguration clientConfig)
    {
        image = new Image(clientConfig.getConfig(ConfigKey.X4P_LOGO_ICON_URL));
        image.setAltText(clientConfig.getConfig(ConfigKey.X4P_APPLICATION_NAME));
        setStyleName(BaseComponentsStuff.RESOURCE.headerStyle().logoBox());
        add(image);
    }

    public void changeImageUrl(SafeUri url)
    {
        image.setUrl(url);
    }

    public void setDelegate(Delegate delegate)
    {
        // Only the first non-null delegate is accepted. A null or second delegate is merely
        // logged, so reset must run before a different one can be installed.
        if (this.delegate == null && delegate != null)
        {
            this.delegate = delegate;
            handlerRegistration = image.addClickHandler(this);
            image.getElement().getStyle().setCursor(Style.Cursor.POINTER);
        }
        else
        {
            GWT.log("WARNING: Delegate for logo cannot be null or overwritten.");
        }
    }

    @Override
    public void onClick(ClickEvent event)
    {
        // Reached only while a delegate is set, because the handler is registered together with it
        // and removed in reset.
        delegate.onLogoClicked();
    }

    public void reset()
    {
        // A null delegate means no handler was registered, so there is nothing to remove.
        if (delegate != null)
        {
            handlerRegistration.removeHandler();
            delegate = null;
            image.getElement().getStyle().setCursor(Style.Cursor.DEFAULT);
        }
    }

    interface Delegate
    {
        void onLogoClicked();
    }
}
