/*
 * Base GWT module entry point: onModuleLoad runs the subclass preparation hook, injects the style
 * resources, binds delayed presenters and adds event bus handlers, and only then creates and binds
 * the services. When configuration loading reports completion, the login service is created, the
 * subclass startup hook runs and mask events begin to be counted. A shared counter decides whether
 * a full-page glass div is attached to the body. Subclasses supply the ginjector and the two
 * hooks.
 */
package de.lanritro.portal.base.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.debug.client.DebugInfo;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.gwtplatform.mvp.client.DelayedBindRegistry;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.util.UserManagerImpl;
import de.lanritro.portal.base.client.config.event.LoadConfigurationDoneEvent;
import de.lanritro.portal.base.client.event.MaskEvent;
import de.lanritro.portal.base.client.gin.BaseComponentsGinjector;
import de.lanritro.portal.base.client.main.event.MainPresenterBoundEvent;
import de.lanritro.portal.base.client.util.NativeApiInitializer;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public abstract class AbstractEntryPoint implements EntryPoint, HasHandlers {

    /**
     * Count of outstanding mask requests; the glass div is shown while it is above zero, and
     * decMaskRequests keeps it from going negative.
     */
    private int maskRequests = 0;
    private final Element maskElement = Document.get().createDivElement();

    /**
     * Styles the glass div once so it stretches to all four edges of its positioned ancestor;
     * toggleMask attaches it to the body only later.
     */
    public AbstractEntryPoint() {
        super();
        maskElement.setClassName("gwt-PopupPanelGlass");
        maskElement.getStyle().setPosition(Style.Position.ABSOLUTE);
        maskElement.getStyle().setLeft(0, Style.Unit.PX);
        maskElement.getStyle().setRight(0, Style.Unit.PX);
        maskElement.getStyle().setTop(0, Style.Unit.PX);
        maskElement.getStyle().setBottom(0, Style.Unit.PX);
    }

    @Override
    public final void onModuleLoad() {
        // The hook runs before the locale cookie check, so it executes even when the rest of
        // initialization is skipped.
        onPrepareInitialization();

        if (UserManagerImpl.useLocaleCookie()) {
            // Skip initialization when the locale cookie is used
            return;
        }

        getGinjector().getBaseComponentsResource().gwtWidgetsStyle().ensureInjected();
        getGinjector().getBaseComponentsResource().style().ensureInjected();
        getGinjector().getBaseComponentsResource().headerStyle().ensureInjected();

        // Handlers are added in bind() before the services below are created, so the bus already
        // holds them by the time service setup runs.
        DelayedBindRegistry.bind(getGinjector());
        bind();

        // bind services
        getGinjector().getRPCService();
        getGinjector().getLoginRPCService().bind();
        getGinjector().getClientConfiguration().initConfiguration();
        getGinjector().getListUpdateHelper().installBridgeMethods();
        // With an empty prefix, ids set through ensureDebugId appear in the DOM exactly as given.
        DebugInfo.setDebugIdPrefix("");
    }

    private void bind() {
        getGinjector().getEventBus().addHandler(LoadConfigurationDoneEvent.getType(),
                new LoadConfigurationDoneEvent.LoadConfigurationDoneHandler() {

            @Override
            public void onLoadConfigurationDone(LoadConfigurationDoneEvent event) {
                // The login service is obtained before onStartup so it exists when startup code
                // runs; mask handlers are only added after that, so MaskEvents fired earlier are
                // not counted.
                getGinjector().getLoginService();
                onStartup();
                bindMaskEvents();
            }
        });
        getGinjector().getEventBus().addHandler(MainPresenterBoundEvent.getType(),
                new MainPresenterBoundEvent.MainPresenterBoundHandler() {

            @Override
            public void onMainPresenterBound(MainPresenterBoundEvent event) {
                NativeApiInitializer.initNativeApi(getGinjector());
            }
        });
    }

    @Override
    public final void fireEvent(GwtEvent<?> event) {
        getGinjector().getEventBus().fireEvent(event);
    }

    /**
     * Return application specific ginjector.
     * 
     * @return the ginjector for main presenter
     */
    public abstract BaseComponentsGinjector getGinjector();

    /**
     * Override this method to add stuff which should be created before any
     * other code of this framework is bound.
     */
    public abstract void onPrepareInitialization();

    /**
     * Override this method to process any startup code like adding/revealing
     * your rootPlaces.
     */
    public abstract void onStartup();

    private void bindMaskEvents() {
        getGinjector().getEventBus().addHandler(MaskEvent.TYPE, new MaskEvent.MaskEventHandler() {

            @Override
            public void onMask() {
                incMaskRequests();
            }

            @Override
            public void onUnmask() {
                decMaskRequests();
            }
        });
    }

    private void incMaskRequests() {
        maskRequests++;
        toggleMask();
    }

    private void decMaskRequests() {
        // Clamps at zero: an unmatched unmask leaves the count at 0 instead of -1, so a single
        // later mask still shows the glass.
        maskRequests = Math.max(maskRequests - 1, 0);
        toggleMask();
    }

    /**
     * Acts only on a transition: two masks give a count of 2 and append the div once; the first
     * unmask leaves 1 and the div stays; the second removes it. The hasParentElement checks
     * prevent a double append or removal.
     */
    private void toggleMask() {
        if (maskRequests > 0 && !maskElement.hasParentElement()) {
            Document.get().getBody().appendChild(maskElement);
        } else if (maskRequests <= 0 && maskElement.hasParentElement()) {
            maskElement.removeFromParent();
        }
    }
}
