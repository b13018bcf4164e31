/*
 * A GWTP presenter for a panel revealed in the main tab of the tab manager. It combines three
 * child presenters and reacts to layout events from the bus. The constructor places the lister,
 * iframe and action-bar presenters into three content slots, and MyView maps those slots to its
 * own panels. onBind subscribes to the enable-menu-bar, change-main-content and
 * change-main-content-layout events and passes each event's values unchanged to the matching view
 * method. registerHandler ties these subscriptions to the presenter's binding.
 */
package de.lanritro.portal.base.client.app;

import com.google.gwt.event.shared.GwtEvent;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ContentSlot;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;
import com.gwtplatform.mvp.client.proxy.RevealContentHandler;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.actionbar.ActionBarPresenter;
import de.lanritro.portal.base.client.app.event.ChangeMainContentEvent;
import de.lanritro.portal.base.client.app.event.ChangeMainContentLayoutEvent;
import de.lanritro.portal.base.client.app.event.EnableMenuBarEvent;
import de.lanritro.portal.base.client.iframe.IFramePresenter;
import de.lanritro.portal.base.client.lister.ListerPresenter;
import de.lanritro.portal.base.client.tab.TabManagerPresenter;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.ContentType;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ApplicationPanelPresenter extends Presenter<ApplicationPanelPresenter.MyView, ApplicationPanelPresenter.MyProxy> {

    /**
     * Slot for the action-bar presenter. The view's setInSlot compares an incoming slot against
     * these three constants with equals to choose the target panel.
     */
    @ContentSlot
    public static final GwtEvent.Type<RevealContentHandler<?>> MENUSLOT = new GwtEvent.Type<RevealContentHandler<?>>();

    @ContentSlot
    public static final GwtEvent.Type<RevealContentHandler<?>> TOPSLOT = new GwtEvent.Type<RevealContentHandler<?>>();

    @ContentSlot
    public static final GwtEvent.Type<RevealContentHandler<?>> BOTTOMSLOT = new GwtEvent.Type<RevealContentHandler<?>>();

    @Inject
    public ApplicationPanelPresenter(EventBus eventBus, MyView view, MyProxy proxy, ListerPresenter listerPresenter, IFramePresenter iframePresenter, ActionBarPresenter actionBarPresenter) {
        super(eventBus, view, proxy);
        // The children are set at construction, so they are already in place before this presenter
        // is revealed; the view decides which panel each slot fills.
        setInSlot(TOPSLOT, listerPresenter);
        setInSlot(BOTTOMSLOT, iframePresenter);
        setInSlot(MENUSLOT, actionBarPresenter);
    }

    protected void revealInParent() {
        // Reveals this presenter in the MAIN_TAB slot of TabManagerPresenter, so that parent must
        // define that slot.
        RevealContentEvent.fire(this, TabManagerPresenter.MAIN_TAB, this);
    }

    @Override
    protected void onBind() {
        super.onBind();

        registerHandler(getEventBus().addHandler(EnableMenuBarEvent.getType(), new EnableMenuBarEvent.EnableMenuBarHandler() {

            @Override
            public void onEnableMenuBar(EnableMenuBarEvent event) {
                // Menu visibility and icon size pass straight to the view, which sizes the menu
                // strip from them.
                getView().setMenuPanelVisible(event.isEnable(), event.getIconSize());
            }
        }));

        registerHandler(getEventBus().addHandler(ChangeMainContentEvent.getType(), new ChangeMainContentEvent.ChangeMainContentHandler() {

            @Override
            public void onChangeMainContent(ChangeMainContentEvent event) {
                // The view rebuilds its whole arrangement on every change, which also clears any
                // header shown before.
                getView().changeMainContent(event.getContentType(), event.getHeaderUrl());
            }
        }));

        registerHandler(getEventBus().addHandler(ChangeMainContentLayoutEvent.getType(), new ChangeMainContentLayoutEvent.ChangeMainContentLayoutHandler() {

            @Override
            public void onChangeMainContentLayout(ChangeMainContentLayoutEvent event) {
                // Either height may be null here; the view treats null as 0.
                getView().changeLayout(event.getTopContentHeight(), event.getContentHeaderHeight());
            }
        }));
    }

    @Copyright("Copyright © by Example Vendor. All rights reserved.")
    @ProxyStandard
    public static interface MyProxy extends Proxy<ApplicationPanelPresenter> {

    }

    @Copyright("Copyright © by Example Vendor. All rights reserved.")
    public static interface MyView extends View {

        void setMenuPanelVisible(boolean enable, int iconSize);

        void changeMainContent(ContentType contentType, String headerUrl);

        void changeLayout(Integer topContentHeight, Integer contentHeaderHeight);

    }

}
