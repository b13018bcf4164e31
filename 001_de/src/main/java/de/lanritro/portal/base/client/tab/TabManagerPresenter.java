/*
 * Presenter for the "main" place. It keeps the portal's navigation state in sync with the browser
 * history through a MainStateTracker. UI events (logout, application config and publication, base
 * URI, lister selection, paging and navigator node selection) update the tracker and then reveal a
 * place request built from it. Incoming place requests are turned back into a tracker by
 * PlacesInterpreter. The tracker in turn calls the Delegate methods here, which fire events and
 * drive the view. Place requests that arrive before MainPresenterBoundEvent are held back, and
 * only the latest is kept. Most handlers dereference state, so they expect a place request to have
 * been handled first.
 */
package de.lanritro.portal.base.client.tab;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.user.client.Window;
import com.google.gwt.view.client.Range;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ContentSlot;
import com.gwtplatform.mvp.client.annotations.NameToken;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.PlaceManager;
import com.gwtplatform.mvp.client.proxy.ProxyPlace;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;
import com.gwtplatform.mvp.client.proxy.RevealContentHandler;
import com.gwtplatform.mvp.shared.proxy.PlaceRequest;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.app.event.ChangeMainContentEvent;
import de.lanritro.portal.base.client.app.event.ListRequestData;
import de.lanritro.portal.base.client.applicationConfig.event.ApplicationConfigResponseEvent;
import de.lanritro.portal.base.client.auth.logout.event.LogoutEvent;
import de.lanritro.portal.base.client.breadcrumb.event.DisplayBreadcrumbPanelEvent;
import de.lanritro.portal.base.client.datasource.event.DataPageRequestEvent;
import de.lanritro.portal.base.client.event.AddTabEvent;
import de.lanritro.portal.base.client.event.PublishActionBarUriEvent;
import de.lanritro.portal.base.client.event.PublishDetailsUriEvent;
import de.lanritro.portal.base.client.header.event.ApplicationPublishedEvent;
import de.lanritro.portal.base.client.lister.event.ListerSelectionEvent;
import de.lanritro.portal.base.client.lister.event.PublishBaseUriEvent;
import de.lanritro.portal.base.client.main.MainPresenter;
import de.lanritro.portal.base.client.main.event.MainPresenterBoundEvent;
import de.lanritro.portal.base.client.navigator.event.NavigatorNodeSelectedEvent;
import de.lanritro.portal.base.client.navigator.event.NavigatorSelectionEvent;
import de.lanritro.portal.base.client.place.MainStateTracker;
import de.lanritro.portal.base.client.place.PlacesInterpreter;
import de.lanritro.portal.base.client.tab.event.CreateHomeBreadcrumbEvent;
import de.lanritro.portal.base.client.tab.event.PublishScopeEvent;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.AppContentType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.ContentType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class TabManagerPresenter
        extends Presenter<TabManagerPresenter.MyView, TabManagerPresenter.MyProxy>
        implements MainStateTracker.Delegate {
    
    private final PlaceManager placeManager;
    /**
     * Becomes true after the first navigator node selection. It controls whether navigator events
     * are applied directly or deferred.
     */
    private boolean navigatorInitialized;
    private MainStateTracker state;
    private ApplicationConfig applicationConfig;
    private boolean mainPresenterBound;
    /**
     * The latest place request received before the main presenter was bound. It is replayed and
     * cleared by setMainPresenterBound.
     */
    private PlaceRequest queuedPlaceRequest;
    
    {
        navigatorInitialized = false;
        state = null;
        mainPresenterBound = false;
        queuedPlaceRequest = null;
    }
    
    @Copyright("Copyright © by Example Vendor. All rights reserved.")
    @ProxyStandard
    @NameToken("main")
    public interface MyProxy extends ProxyPlace<TabManagerPresenter> {
    }
    
    @Copyright("Copyright © by Example Vendor. All rights reserved.")
    public interface MyView extends View {
        
        /**
         * Operations the presenter drives on its view: custom tab management and main tab
         * visibility and naming.
         */
        void addTab(TabInfo info);
        
        void showMainTab();
        
        void hideMainTab();
        
        void setMainTabName(String tabName);
        
        void removeAllCustomTabs();
        
    }
    
    @ContentSlot
    public static final GwtEvent.Type<RevealContentHandler<?>> MAIN_TAB = new GwtEvent.Type<RevealContentHandler<?>>();
    
    @Inject
    public TabManagerPresenter(final EventBus eventBus, final MyView view, final MyProxy proxy, final PlaceManager places) {
        super(eventBus, view, proxy);
        placeManager = places;
    }
    
    @Override
    protected void revealInParent() {
        // Places this presenter in the content slot of MainPresenter.
        RevealContentEvent.fire(this, MainPresenter.CONTENT_SLOT, this);
    }
    
    @Override
    protected void onBind() {
        super.onBind();
        registerHandler(getEventBus().addHandler(LogoutEvent.getType(),
                new LogoutEvent.LogoutHandler() {
                    
                    @Override
                    public void onLogout(LogoutEvent event) {
                        // Resets the tracker and forgets the config. The place revealed next
                        // therefore reflects the reset state.
                        state.destroy();
                        applicationConfig = null;
                        revealUpdatedMainPlace();
                    }
                }));
        
        registerHandler(getEventBus().addHandler(MainPresenterBoundEvent.getType(),
                new MainPresenterBoundEvent.MainPresenterBoundHandler() {
                    
                    @Override public void onMainPresenterBound(MainPresenterBoundEvent event) {
                        setMainPresenterBound();
                    }
                }));
        
        registerHandler(getEventBus().addHandler(ApplicationConfigResponseEvent.getType(),
                new ApplicationConfigResponseEvent.ApplicationConfigResponseHandler() {
                    
                    @Override
                    public void onApplicationConfigResponse(ApplicationConfigResponseEvent event) {
                        applicationConfig = event.getApplicationConfig();
                        // Without a base URI, the application is chosen from the freshly loaded
                        // config. Otherwise only the header's active application is refreshed,
                        // passing a null base URL.
                        if (!state.hasBaseUri()) {
                            selectApplication(state.getAppId());
                        } else {
                            updateActiveApplicationInUI(state.getAppId(), null);
                        }
                    }
                }));
        
        registerHandler(getEventBus().addHandler(ApplicationPublishedEvent.getType(),
                new ApplicationPublishedEvent.ApplicationPublishedHandler() {
                    
                    @Override
                    public void onApplicationPublished(ApplicationPublishedEvent event) {
                        // Only change events are handled. updateActiveApplicationInUI fires this
                        // event with the change flag false, so its own notifications do not loop
                        // back into applicationPublished.
                        if (event.isApplicationChange()) {
                            applicationPublished(event.getAppId(), event.getBaseUrl());
                        }
                    }
                }));
        
        registerHandler(addHandler(PublishBaseUriEvent.getType(),
                new PublishBaseUriEvent.PublishBaseUriHandler() {
                    
                    @Override
                    public void onPublishBaseUri(PublishBaseUriEvent event) {
                        baseUriPublished(event.getBaseUri(), event.getPrimKeyTitle(), event.getPrimKeyValue());
                    }
                }));
        
        registerHandler(addHandler(AddTabEvent.getType(),
                new AddTabEvent.AddTabHandler() {
                    
                    @Override
                    public void onAddTab(AddTabEvent event) {
                        if (event.getInfo() != null) {
                            getView().addTab(event.getInfo());
                        }
                    }
                }));
        
        registerHandler(addHandler(ListerSelectionEvent.getType(),
                new ListerSelectionEvent.ListerSelectionHandler() {
                    
                    @Override
                    public void onListerSelection(ListerSelectionEvent event) {
                        Range range = event.getSelectionRange();
                        Integer startRow = null;
                        Integer pageSize = null;
                        // A null range leaves both values null. A range starting at 40 with length
                        // 20 gives startRow 40 and pageSize 20.
                        if (range != null) {
                            startRow = range.getStart();
                            pageSize = range.getLength();
                        }
                        // update page information
                        if (state.isListSelectionChanged(event.getPKValue(), startRow, pageSize)) {
                            state.updateListSelection(event.getPKValue(), startRow, pageSize);
                            revealUpdatedMainPlace();
                        }
                        // update detail uri information
                        PublishDetailsUriEvent.fire(TabManagerPresenter.this, event.getDetailUri(), event.getPKValue());
                    }
                }));
        
        registerHandler(addHandler(DataPageRequestEvent.getType(),
                new DataPageRequestEvent.DataPageRequestHandler() {
                    
                    @Override
                    public void onDataPageRequest(DataPageRequestEvent event) {
                        PagingInfo pagingInfo = event.getPageInfo();
                        Integer startRow = null;
                        Integer pageSize = null;
                        // Same null handling as above. Without PagingInfo, both values are passed
                        // as null.
                        if (pagingInfo != null) {
                            startRow = pagingInfo.getStartRow();
                            pageSize = pagingInfo.getPageSize();
                        }
                        // update page information
                        if (state.isPagingInfoChanged(startRow, pageSize)) {
                            state.updatePagingInfo(startRow, pageSize);
                            revealUpdatedMainPlace();
                        }
                    }
                }));
        
        registerHandler(addHandler(NavigatorNodeSelectedEvent.getType(),
                new NavigatorNodeSelectedEvent.NavigatorNodeSelectedHandler() {
                    
                    @Override
                    public void onNavigatorNodeSelected(final NavigatorNodeSelectedEvent event) {
                        // The first selection is applied only if the current state has no data URI
                        // or points to another folder. This keeps a place restored from the URL
                        // from being overwritten by the navigator's initial selection.
                        if (isNavigatorInitialized() || noMatchingDataUri(event)) {
                            navigatorNodeSelected(event);
                        }
                        setNavigatorInitialized(true);
                        // Deferred, so the main tab name is set after the current event handling
                        // has finished.
                        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
                            
                            @Override
                            public void execute() {
                                if (event != null && event.getSelectedNode() != null) {
                                    getView().setMainTabName(event.getSelectedNode().getNodeName());
                                }
                            }
                        });
                    }
                    
                    private boolean noMatchingDataUri(NavigatorNodeSelectedEvent event) {
                        return !state.hasDataUri()
                                || state.isFolderChanged(event.getNavigatorId(), event.getSelectedNode().getNodeId());
                    }
                }));
    }
    
    private final void fireButtonEvents(String buttonUrl) {
        PublishActionBarUriEvent.fire(this, buttonUrl);
    }
    
    public boolean isNavigatorInitialized() {
        return navigatorInitialized;
    }
    
    public void setNavigatorInitialized(boolean navigatorInitialized) {
        this.navigatorInitialized = navigatorInitialized;
    }
    
    private void selectApplication(String appId) {
        if (applicationConfig == null) {
            return;
        }
        ApplicationType selectedApp = null;
        for (ApplicationType appType : applicationConfig.getApplications().getApplication()) {
            // A null appId selects the first application flagged default. Otherwise the first one
            // with an equal appId is selected.
            if ((appId == null && appType.isDefault()) || (appId != null && appId.equals(appType.getAppId()))) {
                selectedApp = appType;
                break;
            }
        }
        if (selectedApp != null) {
            publishApplication(this, selectedApp);
        } else {
            // With no match, the config's main base URL is published with a null application id.
            ApplicationPublishedEvent.fire(this, null, applicationConfig.getMain().getBaseUrl(), true);
        }
    }
    
    public static void publishApplication(HasHandlers eventSource, ApplicationType app) {
        // Treats a missing content type as NAVIGATOR. This writes the default into the passed
        // ApplicationType.
        if (app.getContentType() == null) {
            app.setContentType(AppContentType.NAVIGATOR);
        }
        switch (app.getContentType()) {
            case EXTERNAL_LINK:
                // External links open in a new browser window and fire no
                // ApplicationPublishedEvent.
                Window.open(app.getBaseUrl(), "_blank", "");
                break;
            default:
                ApplicationPublishedEvent.fire(eventSource, app.getAppId(), app.getBaseUrl(), true);
                break;
        }
    }
    
    private void applicationPublished(String appId, String baseUrl) {
        state.updateApplication(appId, baseUrl);
        // Switching applications closes every iframe tab before the new place is revealed.
        getView().removeAllCustomTabs();
        revealUpdatedMainPlace();
    }
    
    private void baseUriPublished(String baseUri, String title, String value) {
        // Builds the history token before and after the base URI change. The scope event thus
        // carries both the new place and the previous one to return to.
        PlaceRequest request = preparePlaceRequest();
        String currentPlaceUri = placeManager.buildHistoryToken(request);
        state.updateBaseUri(baseUri, true);
        request = preparePlaceRequest();
        String newPlaceUri = placeManager.buildHistoryToken(request);
        // Title and value are joined by one space. For example, "Order" and "4711" give "Order
        // 4711".
        PublishScopeEvent.fire(this, title + " " + value, newPlaceUri,
                "home", currentPlaceUri);
        revealUpdatedMainPlace();
    }
    
    private void navigatorNodeSelected(NavigatorNodeSelectedEvent event) {
        updateStateWithNavigatorInfo(event.getNavigatorId(), event.getSelectedNode());
        revealUpdatedMainPlace();
    }
    
    private void updateStateWithNavigatorInfo(String navigatorId, NavigatorNodeType node) {
        state.updateNavigatorInfo(node.getNodeContentUrl(), node.getContentType(),
                navigatorId, node.getNodeId(), node.getNodeButtonUrl(),
                node.getContentHeader() != null ? node.getContentHeader().getUrl() : null,
                node.getDefaultListerPageSize());
    }
    
    /**
     * Reveals place following the newly updated state (including dataUri).
     */
    private void revealUpdatedMainPlace() {
        PlaceRequest request = preparePlaceRequest();
        placeManager.revealPlace(request);
    }
    
    private PlaceRequest preparePlaceRequest() {
        // "main" matches the NameToken of MyProxy, so the request targets this presenter.
        return state.createRequestForState("main");
    }
    
    private void setMainPresenterBound() {
        mainPresenterBound = true;
        // Replays at most one request: the last one queued before binding.
        if (queuedPlaceRequest != null) {
            handlePlaceRequest(queuedPlaceRequest);
            queuedPlaceRequest = null;
        }
    }
    
    @Override
    public void prepareFromRequest(PlaceRequest request) {
        super.prepareFromRequest(request);
        if (mainPresenterBound) {
            handlePlaceRequest(request);
        } else {
            queuedPlaceRequest = request;
        }
    }
    
    private void handlePlaceRequest(PlaceRequest request) {
        MainStateTracker uriState = PlacesInterpreter.getMainState(request, this);
        // Relies on MainStateTracker.equals. An unchanged place only re-triggers UI updates with
        // false. A changed place replaces the tracker and either triggers updates with true or,
        // without a base URI, selects an application.
        if (!uriState.equals(state)) {
            state = uriState;
            if (state.hasBaseUri()) {
                state.triggerUIUpdates(true);
            } else {
                // This path ends in ApplicationPublishedEvent, whose handler updates the tracker
                // and reveals the resulting place.
                selectApplication(state.getAppId());
            }
        } else {
            state.triggerUIUpdates(false);
        }
    }
    
    private Scheduler.ScheduledCommand prepareNavigatorSelectionCommand(final String baseUri, final String folderId) {
        Scheduler.ScheduledCommand command = new Scheduler.ScheduledCommand() {
            
            @Override
            public void execute() {
                // Uses the values captured when the command was created, not the state at
                // execution time.
                NavigatorSelectionEvent.fire(TabManagerPresenter.this, baseUri, folderId);
            }
        };
        return command;
    }
    
    @Override
    public void showMainTab(ContentType contentType, ListRequestData listRequestData, String detailUrl, String headerUrl) {
        // The content change event is fired before the view shows the tab, so listeners see the
        // new content first.
        ChangeMainContentEvent.fire(this, contentType, listRequestData, detailUrl, headerUrl);
        getView().showMainTab();
    }
    
    @Override
    public void requestButtonBarConfig(String uri) {
        fireButtonEvents(uri);
    }
    
    @Override
    public void requestNavigatorReconfig(final String baseUri, final String folderId) {
        if (isNavigatorInitialized()) {
            NavigatorSelectionEvent.fire(this, baseUri, folderId);
        } else {
            // navigator not initialized yet: fire the selection deferred
            Scheduler.get().scheduleDeferred(prepareNavigatorSelectionCommand(baseUri, folderId));
        }
    }
    
    @Override
    public void hideMainTab() {
        // Clears the main content with ContentType.NONE before the view removes the tab.
        ChangeMainContentEvent.fire(this, ContentType.NONE, null, null, null);
        getView().hideMainTab();
    }
    
    @Override
    public void createHomeBreadcrumb() {
        // A fresh tracker, shadowing the field, so the home token describes the default state
        // rather than the current one.
        MainStateTracker state = new MainStateTracker(this);
        PlaceRequest request = null;
        request = state.createRequestForState("main");
        final String homeUri = placeManager.buildHistoryToken(request);
        // The breadcrumb event is deferred until the current event handling has finished.
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
            
            @Override
            public void execute() {
                CreateHomeBreadcrumbEvent.fire(TabManagerPresenter.this, homeUri);
            }
        });
    }
    
    @Override
    public void removeBreadcrumbs() {
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
            
            @Override
            public void execute() {
                DisplayBreadcrumbPanelEvent.fire(TabManagerPresenter.this, false);
            }
        });
    }
    
    @Override
    public void updateActiveApplicationInUI(final String appId, final String baseUrl) {
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
            
            @Override
            public void execute() {
                // The change flag is false, so this only updates the display and does not
                // re-trigger applicationPublished.
                ApplicationPublishedEvent.fire(TabManagerPresenter.this, appId, baseUrl, false);
            }
        });
    }
    
}
