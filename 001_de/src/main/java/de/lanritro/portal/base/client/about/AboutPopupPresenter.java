/*
 * Presenter for the version content shown inside the about dialog. Once bound, it listens for
 * version results and copies the application and base-component version and revision strings into
 * its view. The view only stores them until updateContent renders them, so updateContent must be
 * called before the dialog is shown.
 */
package de.lanritro.portal.base.client.about;

import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.about.event.LoadVersionResultEvent;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class AboutPopupPresenter extends Presenter<AboutPopupPresenter.MyView, AboutPopupPresenter.MyProxy> {

    @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
    @ProxyStandard
    public interface MyProxy extends Proxy<AboutPopupPresenter> {
    }

    @Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
    public interface MyView extends View {

        void updateContent();

        void setActivitiesVersion(String version);

        void setActivitiesRevision(String revision);

        void setApplicationVersion(String version);

        void setApplicationRevision(String revision);
    }

    @Inject
    public AboutPopupPresenter(EventBus eventBus, MyView view, MyProxy proxy) {
        super(eventBus, view, proxy);
    }

    @Override
    protected void onBind() {
        super.onBind();

        // registerHandler ties the registration to this presenter's bind lifetime, so the handler
        // is removed on unbind.
        registerHandler(getEventBus().addHandler(LoadVersionResultEvent.getType(),
                new LoadVersionResultEvent.LoadVersionResultHandler() {

            @Override
            public void onLoadVersionResult(LoadVersionResultEvent event) {
                // The setters only store values; a result that arrives after the dialog was
                // rendered stays invisible until the next updateContent.
                getView().setApplicationVersion(event.getApplicationVersion());
                getView().setApplicationRevision(event.getApplicationRevision());
                getView().setActivitiesVersion(event.getBaseComponentsVersion());
                getView().setActivitiesRevision(event.getBaseComponentsRevision());
            }
        }));
    }


    /**
     * Called by the about menu item just before the dialog is centered, so the labels show the
     * latest stored values.
     */
    public void updateContent() {
        getView().updateContent();
    }
}
