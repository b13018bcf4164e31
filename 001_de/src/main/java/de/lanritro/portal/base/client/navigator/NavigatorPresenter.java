package de.lanritro.portal.base.client.navigator;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.HasSelectionHandlers;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.ui.TreeItem;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.app.event.ChangeMainContentLayoutEvent;
import de.lanritro.portal.base.client.auth.logout.event.LogoutDoneEvent;
import de.lanritro.portal.base.client.main.MainPresenter;
import de.lanritro.portal.base.client.navigator.event.InitializeNavigatorEvent;
import de.lanritro.portal.base.client.navigator.event.NavigatorDisplayEvent;
import de.lanritro.portal.base.client.navigator.event.NavigatorNodeSelectedEvent;
import de.lanritro.portal.base.client.navigator.event.NavigatorSelectionEvent;
import de.lanritro.portal.base.client.navigator.event.RequestNavigatorConfigEvent;
import de.lanritro.portal.base.client.navigator.event.RequestNavigatorUpdateEvent;
import de.lanritro.portal.base.client.navigator.event.UpdateNavigatorEvent;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdate;

import java.util.Objects;

/**
 * Main navigator logic.
 * <p/>
 * Stores a current base uri (used for loading navigator configs) and delegates loading of navigator data via
 * Request / Response -Events.
 * <p/>
 * For each navigator selection the desired base uri has to be compared to the current navigator base uri.
 *
 * <ul>
 * <li>Via a RequestNavigatorConfigEvent a navigator-configuration is requested</li>
 * <li>Via a InitializeNavigatorEvent a navigator-configuration is set and rendered in the navigator-widget</li>
 * <li>Via a RequestNavigatorUpdateEvent a navigator update is requested</li>
 * <li>Via a UpdateNavigatorEvent navigator-TreeItems are updated</li>
 * <li>Via a NavigatorNodeSelectedEvent the selection of a navigator node is announced</li>
 * </ul>
 */
@Copyright("Copyright \u00a9 by Acme Corp. All rights reserved.")
public class NavigatorPresenter extends Presenter<NavigatorPresenter.MyView, NavigatorPresenter.MyProxy> implements
        NavigatorConfigRequestManager {

    /**
     * Presenter-View-Interface for this {@link NavigatorPresenter}.
     */
    @Copyright("Copyright \u00a9 by Acme Corp. All rights reserved.")
    public interface MyView extends View {

        /**
         * Selection handler.
         *
         * @return HasSelectionHandlers
         */
        HasSelectionHandlers<TreeItem> getNavigatorTreeSelection();

        /**
         * @return the current {@link CustomTree} GUI-component
         */
        CustomTree getTree();

        /**
         * @return the current selected {@link NavigatorNodeType}.
         */
        NavigatorNodeType getActiveNavigatorNode();
    }

    /**
     * Presenter-Proxy-Interface.
     */
    @ProxyStandard
    @Copyright("Copyright \u00a9 by Acme Corp. All rights reserved.")
    public interface MyProxy extends Proxy<NavigatorPresenter> {

    }

    /**
     * Stays null until the first selection that needs a config load. Two nulls compare equal in
     * isEqualBaseUri, so only the empty-navigator check forces the first load.
     */
    private String currentBaseUri = null;
    private String currentNavigatorId;
    /**
     * Set on every selection and kept while a config loads, so the requested folder can be
     * selected once the config has been handled.
     */
    private String currentFolderId = null;
    private final Navigator navigator;
    private final NavigatorUpdateManager updateManager;
    private NavigatorNodeType rootNode;

    /**
     * Constructor.
     */
    @Inject
    public NavigatorPresenter(final EventBus eventBus, final MyView view, final MyProxy proxy,
            final BaseComponentsResource resource) {
        super(eventBus, view, proxy);
        // getView() is usable only after super(), and the view's tree must already be bound, since
        // Navigator wraps it.
        navigator = new Navigator(getView().getTree(), resource);
        // The update timers call back into this presenter through requestNavigatorUpdate.
        updateManager = new NavigatorUpdateManager(this);
    }

    /**
     * Returns the <b>active</b> or the current <b>root</b> {@link NavigatorNodeType} for this {@link NavigatorPresenter}
     * .
     */
    public NavigatorNodeType getActiveNavigatorNode() {
        // Falls back to the root when no tree item is selected, for example when the root alone is
        // shown. Returns null before any config has been handled.
        NavigatorNodeType activeNavigatorNode = getView().getActiveNavigatorNode();
        return (activeNavigatorNode != null) ? activeNavigatorNode : rootNode;
    }

    @Override
    public void requestNavigatorConfig(final String baseUri) {
        RequestNavigatorConfigEvent.fire(NavigatorPresenter.this, baseUri);
    }

    @Override
    public void requestNavigatorUpdate(final Long updateId, final String url) {
        RequestNavigatorUpdateEvent.fire(NavigatorPresenter.this, updateId, url);
    }

    @Override
    public void handleNavigatorConfig(final NavigatorConfig config) {
        // rootNode is replaced before the null check. On an empty config the previous navigator
        // id, timers and tree are left as they were.
        rootNode = config.getNavigatorNode();
        if (rootNode == null) {
            GWT.log("No nodes for Navigator provided! Application startup failed.");
            return;
        }

        currentNavigatorId = config.getNavigatorId();
        // Cancels every earlier timer before starting the new ones. Update ids keep counting up,
        // so responses for old ids match no interval.
        updateManager.resetUpdateConfigs(config.getNavigatorUpdates());

        if (!rootNode.getNavigatorNode().isEmpty()) {
            navigator.resetNavigator(rootNode);
            // A folder requested before the config arrived takes priority over the configured
            // default node.
            if (currentFolderId != null) {
                navigator.selectItemById(currentFolderId, true);
            } else if (navigator.getDefaultNode() != null) {
                navigator.selectItemById(navigator.getDefaultNode().getNodeId(), true);
            }
            // navigation is not empty
            NavigatorDisplayEvent.fire(NavigatorPresenter.this, true);

        } else {
            // rootNode is the only navigator node to display.
            navigator.resetNavigator(rootNode);
            handleNavigatorSelection(rootNode);
            NavigatorDisplayEvent.fire(NavigatorPresenter.this, false);
        }

    }

    @Override
    public void handleNavigatorUpdate(final Long updateId, final NavigatorUpdate update) {
        // Drops updates meant for an earlier navigator, such as responses that arrive after a
        // config switch.
        if (!update.getTargetNavigator().equals(currentNavigatorId)) {
            GWT.log("Target-ID of navigator update doesn't match current Navigator-ID! Update is ignored.");
            return;
        }

        // update may change the update config of this interval
        if (update.getChangeUpdateConfig() != null) {
            // Applied before the tree update. Disabling removes only this id's timer.
            updateManager.changeUpdateConfig(updateId, update.getChangeUpdateConfig());
        }

        navigator.updateNavigator(update.getUpdateNodes());
    }

    protected void revealInParent() {
        RevealContentEvent.fire(this, MainPresenter.ADD_WEST_SLOT, this);
    }

    @Override
    protected void onBind() {
        super.onBind();

        registerHandler(getEventBus().addHandler(NavigatorSelectionEvent.getType(),
                new NavigatorSelectionEvent.NavigatorSelectionHandler() {

                    @Override
                    public void onNavigatorSelection(final NavigatorSelectionEvent event) {
                        NavigatorPresenter.this.onNavigatorSelection(event.getBaseUri(), event.getFolderId());
                    }
                }));

        registerHandler(getEventBus().addHandler(InitializeNavigatorEvent.getType(),
                new InitializeNavigatorEvent.InitializeNavigatorHandler() {

                    @Override
                    public void onInitializeNavigator(final InitializeNavigatorEvent event) {
                        handleNavigatorConfig(event.getConfig());
                    }
                }));

        registerHandler(getEventBus().addHandler(UpdateNavigatorEvent.getType(),
                new UpdateNavigatorEvent.UpdateNavigatorHandler() {

                    @Override
                    public void onUpdateNavigator(final UpdateNavigatorEvent event) {
                        handleNavigatorUpdate(event.getUpdateId(), event.getUpdate());
                    }
                }));

        // Every tree item must carry a NavigatorNodeType as its user object, or this cast fails.
        registerHandler(getView().getNavigatorTreeSelection().addSelectionHandler(
                new SelectionHandler<TreeItem>() {

                    @Override
                    public void onSelection(final SelectionEvent<TreeItem> event) {
                        final NavigatorNodeType node = (NavigatorNodeType) event.getSelectedItem().getUserObject();
                        handleNavigatorSelection(node);
                    }
                }));

        registerHandler(getEventBus().addHandler(LogoutDoneEvent.getType(),
                new LogoutDoneEvent.LogoutDoneHandler() {

                    @Override
                    public void onLogoutDone(final LogoutDoneEvent event) {
                        // Passing null cancels all update timers and starts none.
                        updateManager.resetUpdateConfigs(null);
                    }
                }));
    }

    /**
     * Handles {@link NavigatorSelectionEvent}.
     * <p>
     * NOTICE: when baseUri of requested folder is not equal to the current baseUri of the current loaded navigator,
     * then a request for loading the navigator-config for the new baseUri is performed; the requested folder is
     * selected once the config has been handled.
     *
     * @param baseUri
     *            base Uri of requested folder (and of future navigator-requests)
     * @param folderId
     *            requested navigator node id
     */
    private void onNavigatorSelection(final String baseUri, final String folderId) {
        // Stored before the branch so the config-loading path can still select this folder
        // afterwards.
        currentFolderId = folderId;
        // An empty navigator always triggers a config request, even when the base uri is
        // unchanged.
        if (!navigator.isEmpty() && isEqualBaseUri(baseUri)) {
            // handle node selection
            navigator.selectItemById(folderId, false);
        } else {
            // a baseUri exchange was triggered (baseUri of foldering has changed)
            // --> request the navigator-config with new base url before we can handle
            // the folder selection
            currentBaseUri = baseUri;
            requestNavigatorConfig(baseUri);
        }
    }

    /**
     * Compares incoming base uri (e.g. navigation token from request)
     *
     * @param baseUri
     *            base uri to compare
     * @return true if baseUri is same to the {@link #currentBaseUri}.
     */
    final boolean isEqualBaseUri(final String baseUri) {
        // Null-safe: two null uris count as equal.
        return Objects.equals(baseUri, currentBaseUri);
    }

    /**
     * Fires {@link NavigatorNodeSelectedEvent} for the selected node and adapts the main content layout.
     */
    private void handleNavigatorSelection(final NavigatorNodeType node) {
        GWT.log("TreeItem selected: Id: " + node.getNodeId() + " URL: " + node.getNodeContentUrl());
        // Carries the base uri and navigator id as they are at the moment of selection.
        NavigatorNodeSelectedEvent.fire(NavigatorPresenter.this, currentBaseUri, currentNavigatorId, node);

        // A node without a content header passes a null height to the layout event.
        final Integer contenHeaderHeight = (node.getContentHeader() != null) ? node.getContentHeader().getHeight() : null;

        //change layout mode!
        ChangeMainContentLayoutEvent.fire(this, node.getTopContentHeight(), contenHeaderHeight);
    }
}
