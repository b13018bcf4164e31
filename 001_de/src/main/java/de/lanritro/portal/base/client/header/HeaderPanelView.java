/*
 * Builds the portal header view: a bound layout with a logo, an external links button, an
 * application link strip with an overflow menu button, and three slots for search, about and user
 * menu content. The constructor binds the layout. Application data only has an effect after init,
 * because setApplications, setActiveApplication, getActiveApplication and onContentPossiblyChanged
 * do nothing or return null while no ApplicationList exists. Presenter calls feed configuration in
 * through the setters. reset empties what the setters and slots filled but keeps the logo and
 * external links widgets themselves.
 */
package de.lanritro.portal.base.client.header;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.header.applications.ApplicationList;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationsType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ExternalLinksType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.MainType;

import java.util.Collections;

import javax.inject.Inject;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class HeaderPanelView extends ViewImpl implements HeaderPanelPresenter.MyView
{
    @UiField FlowPanel externalLinksBox;

    /**
     * Marked as provided, so the binder uses the instance the constructor creates instead of
     * making its own; it must therefore be assigned before createAndBindUi runs.
     */
    @UiField(provided = true) Logo logoBox;

    @UiField FlowPanel applicationsBox;
    @UiField FlowPanel applicationsMenuBox;

    @UiField FlowPanel searchBox;
    @UiField FlowPanel aboutBox;
    @UiField FlowPanel userMenuBox;

    /**
     * Created once per view and reused across init and reset; only its link contents change.
     */
    private final ExternalLinksMenu externalLinks;
    private ApplicationList applicationList;
    /**
     * Kept so a repeated init can detach the previous list's window resize handler before
     * registering the new one.
     */
    private HandlerRegistration resizeRegistration;
    private ClientConfiguration clientConfig;

    @Inject
    HeaderPanelView(Binder uiBinder, BaseComponentsResource resource, ClientConfiguration clientConfig)
    {
        logoBox = new Logo(clientConfig);
        this.clientConfig = clientConfig;
        initWidget(uiBinder.createAndBindUi(this));

        // Created after binding because externalLinksBox is only filled in by createAndBindUi and
        // is null before it.
        externalLinks = new ExternalLinksMenu(resource);
        externalLinksBox.add(externalLinks.getButton());
    }

    @Override
    public void init(final ApplicationList.Delegate appListDelegate, final Logo.Delegate logoDelegate)
    {
        // Each call replaces the application list, so the old resize handler is removed first;
        // otherwise the discarded list would keep reacting to window resizes.
        if (resizeRegistration != null)
        {
            resizeRegistration.removeHandler();
        }
        applicationList = new ApplicationList(appListDelegate);
        resizeRegistration = Window.addResizeHandler(applicationList);
        // Clearing both boxes drops any earlier list's widgets before the new list's widgets are
        // added.
        applicationsBox.clear();
        applicationsMenuBox.clear();
        applicationsBox.add(applicationList.getLinkList());
        applicationsMenuBox.add(applicationList.getMenuButton());
        // Logo.setDelegate ignores a delegate while one is already set, so on a second init this
        // only takes effect if reset ran in between.
        logoBox.setDelegate(logoDelegate);
    }

    @Override
    public void setMainAppConfig(MainType mainApp)
    {
        // An absent or empty logo URL leaves the current image in place, which at first is the
        // configured icon.
        if (mainApp.getLogoUrl() != null && !mainApp.getLogoUrl().isEmpty())
        {
            logoBox.changeImageUrl(UriUtils.fromString(mainApp.getLogoUrl()));
        }
    }

    @Override
    public void setExternalLinks(ExternalLinksType externalLinksType)
    {
        externalLinks.update(externalLinksType.getLink());
    }

    @Override
    public void setApplications(ApplicationsType applicationsType)
    {
        // Without init there is no list to receive the applications, so the call is dropped.
        if (applicationList != null)
        {
            applicationList.updateApps(applicationsType.getApplication());
        }
    }

    @Override
    public void setActiveApplication(String appId)
    {
        if (applicationList != null)
        {
            applicationList.updateActiveApp(appId);
        }
    }

    @Override
    public ApplicationType getActiveApplication()
    {
        if(applicationList!=null)
        {
            return applicationList.getActiveItem();
        }
        return null;
    }

    @Override
    public ClientConfiguration getClientConfiguration()
    {
        return clientConfig;
    }

    @Override
    public void onContentPossiblyChanged()
    {
        // Runs the list's resize path with no event, so the split between strip and menu is
        // recomputed after other content changed the available width.
        if (applicationList != null)
        {
            applicationList.onResize(null);
        }
    }

    @Override
    public void setInSlot(Object slot, IsWidget content)
    {
        // Slots are matched by identity against the presenter's constants. Content is added
        // without clearing, so repeated calls accumulate until reset.
        if (slot == HeaderPanelPresenter.GLOBAL_SEARCH_SLOT)
        {
            searchBox.add(content);
        }
        else if (slot == HeaderPanelPresenter.ABOUT_SLOT)
        {
            aboutBox.add(content);
        }
        else if (slot == HeaderPanelPresenter.USER_MENU_SLOT)
        {
            userMenuBox.add(content);
        }
        else
        {
            super.setInSlot(slot, content);
        }
    }

    @Override
    public void reset()
    {
        if (logoBox != null)
        {
            logoBox.reset();
        }

        // Updating with an empty list rather than discarding the list keeps the resize handler and
        // widgets from init in place.
        if (applicationList != null)
        {
            applicationList.updateApps(Collections.<ApplicationType>emptyList());
        }

        externalLinks.update(Collections.emptyList());

        searchBox.clear();
        aboutBox.clear();
        userMenuBox.clear();
    }

    interface Binder extends UiBinder<Widget, HeaderPanelView>
    {
    }

}
