/*
 * Presenter behind the header's about menu. Its constructor passes the configured application name
 * to the view, which builds the about menu entry and dialog title from it. Once bound, it replaces
 * the view's help links whenever an application configuration response arrives. Responses without
 * help links leave the menu as it was.
 */
package de.lanritro.portal.base.client.about;

import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.applicationConfig.event.ApplicationConfigResponseEvent;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.shared.config.ConfigKey;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.HelpLinksType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.LinkType;

import java.util.List;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class AboutPresenter extends Presenter<AboutPresenter.MyView, AboutPresenter.MyProxy> {

    @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
    @ProxyStandard
    public interface MyProxy extends Proxy<AboutPresenter> {
    }

    @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
    public interface MyView extends View {

        void setMainApplicationName(String string);

        void setHelpLinks(List<LinkType> link);
    }

    @Inject
    public AboutPresenter(EventBus eventBus, MyView view, MyProxy proxy,
            ClientConfiguration clientConfig) {
        super(eventBus, view, proxy);
        // This runs in the constructor, before binding, so the about item exists even if no
        // configuration response ever arrives.
        getView().setMainApplicationName(clientConfig.getConfig(ConfigKey.X4P_APPLICATION_NAME));
    }

    @Override
    protected void onBind() {
        super.onBind();

        // The registration is released on unbind because it goes through registerHandler.
        registerHandler(getEventBus().addHandler(ApplicationConfigResponseEvent.getType(),
                new ApplicationConfigResponseEvent.ApplicationConfigResponseHandler() {

                    @Override
                    public void onApplicationConfigResponse(ApplicationConfigResponseEvent event) {
                        HelpLinksType helpLinks = event.getApplicationConfig().getHelpLinks();
                        // When the response carries no help links, setHelpLinks is not called and
                        // the menu keeps its previous items.
                        if (helpLinks != null) {
                            getView().setHelpLinks(helpLinks.getLink());
                        }
                    }
                }));
    }
}
