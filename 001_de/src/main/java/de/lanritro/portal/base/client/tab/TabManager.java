/*
 * Manages a tab panel with an optional main tab fixed at index 0 and any number of closable iframe
 * tabs after it. Custom tabs are kept in tabMap, keyed by TabInfo and mapped to their
 * IFramePresenter. Each tab header is a ClosableTab, which registers with ClosableFramesManager
 * and writes the returned id back into its TabInfo. That id later becomes the x4pDialogId URL
 * parameter and is used to unregister the tab. Removing a tab fires RemoveTabEvent. Selecting
 * index 0 while the application presenter is shown asks it to redraw its table.
 */
package de.lanritro.portal.base.client.tab;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PushButton;
import com.google.gwt.user.client.ui.TabLayoutPanel;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.PresenterWidget;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.app.ApplicationPanelPresenter;
import de.lanritro.portal.base.client.gin.BaseComponentsDefaultGinjector;
import de.lanritro.portal.base.client.iframe.IFramePresenter;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.tab.event.RemoveTabEvent;
import de.lanritro.portal.base.client.tab.event.RequestRedrawTable_GWTWorkaroundEvent;
import de.lanritro.portal.base.client.util.ClosableFramesManager;
import de.lanritro.portal.base.client.util.ImageHelper;
import de.lanritro.portal.base.client.util.UriHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tab panel.
 * <p>The structure of the panel is fixed:
 * <ul>
 * <li>A widget to display the main area of the application - usually the {@link ApplicationPanelPresenter application presenter},</li>
 * <li>A variable list of {@link IFramePresenter iframe presenter} tabs.</li>
 * </ul>
 * <p>The main area is optional: as the iframe provides full functionality, it is possible to run the application
 * only with the iframe tabs.</p>
 *
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class TabManager extends TabLayoutPanel implements SelectionHandler<Integer>{
	
	private static final String HEIGHT = "100%";
	/**
	 * Height of the tab bar in pixels, handed to the TabLayoutPanel constructor together with
	 * Style.Unit.PX.
	 */
	private static final int BAR_HEIGHT = 28;
	
	private final BaseComponentsDefaultGinjector injector;
	private final BaseComponentsResource resources;
	private final ApplicationPanelPresenter mainAppPresenter;
	/**
	 * Content currently inserted at index 0. It is only meaningful while mainTabVisible is true.
	 */
	private PresenterWidget<?> mainTabPresenter;
	/**
	 * Lookup depends on TabInfo's equals and hashCode. Adding an equal TabInfo again reuses the
	 * existing iframe instead of creating a second tab.
	 */
	private final Map<TabInfo, IFramePresenter> tabMap = new HashMap<TabInfo, IFramePresenter>();
	private boolean mainTabVisible = false;
	private String mainTabName;
	/**
	 * Kept after hideMainTab, so setTabName can still update the label of a detached header.
	 */
	private ClosableTab mainTab;
	

    @Inject
	public TabManager(BaseComponentsResource resources, BaseComponentsDefaultGinjector injector, BaseComponentsConstants constants, ApplicationPanelPresenter appPresenter) {
		super(BAR_HEIGHT, Style.Unit.PX);
		this.resources = resources;
		this.injector = injector;
		this.mainTabName = constants.table();
		setHeight(HEIGHT);
		this.mainAppPresenter = appPresenter;
		addSelectionHandler(this);
	}

	/**
	 * Adds a new custom tab.
	 * @param info Identifies the tab, also contains iframe URL.
	 */
	public final void addTab(final TabInfo info){
		// An existing presenter means the tab is already open. It is then only re-pointed at the
		// URI and selected.
		IFramePresenter tabPresenter = tabMap.get(info);
		if(tabPresenter == null){
			tabPresenter = injector.getIFramePresenter().get();
			// Must be built before getUrlWithTabId runs, because the ClosableTab constructor
			// assigns the id that the URL carries.
			ClosableTab tabWidget = new ClosableTab(info);
			if( info.getName() != null ) {
				tabWidget.ensureDebugId("tab_" + info.getName().hashCode());
			}
			add(tabPresenter.getView().asWidget(), tabWidget);
		}
		tabMap.put(info, tabPresenter);
		tabPresenter.setUri(getUrlWithTabId(info), info.getX4pPrimaryKey());
		selectTab(tabPresenter.getView().asWidget());
	}

	private String getUrlWithTabId(final TabInfo info) {
		// For an id of 7, this adds x4pDialogId=7 to the tab URI through
		// UriHelper.injectParameters.
		Map<String, String> urlIdParam = Collections.singletonMap("x4pDialogId", Integer.toString(info.getId())); 
		return UriHelper.injectParameters(info.getUri(), urlIdParam);
	}

	/**
	 * Removes all custom tabs.
	 */
	public final void removeAllCustomTabs(){
		// Copies the keys first, because removeTab deletes from tabMap while the loop runs.
		// Iterating the live key set would throw ConcurrentModificationException.
		List<TabInfo> tabMapKeys = new ArrayList<TabInfo>(tabMap.keySet());
		for(TabInfo tabInfo : tabMapKeys){
			removeTab(tabInfo);
		}
	}
	
	/**
	 * Display standard content of this application in the main tab.
	 */
	public final void showMainAppInMainTab() {
		showMainTab(this.mainAppPresenter);
	}
	
	
	private final void showMainTab(PresenterWidget<?> contentPresenter) {
		// If the same presenter is already shown, the header is not rebuilt and the tab is only
		// selected.
		if(isMainTabVisible() && contentPresenter == this.mainTabPresenter) {
			this.selectTab(0);
		} else {
			if(isMainTabVisible()) {
				// Only one main widget may sit at index 0, so the old one is removed before the
				// new one is inserted there.
				remove(this.mainTabPresenter.asWidget());
			} else {
				this.setMainTabVisible(true);
			}
			TabInfo info = new TabInfo();
			info.setName(mainTabName);
			mainTabPresenter = contentPresenter;
			// Builds a new header, which also registers a new frame id with ClosableFramesManager.
			mainTab = new ClosableTab(info);
			insert(mainTabPresenter.asWidget(), mainTab, 0);
			this.selectTab(0);
		}
	}
	
	/**
	 * Sets the new name of the main tab.
	 * @param tabName The name of the tab.
	 */
	public final void setTabName(String tabName) {
		this.mainTabName = tabName;
		if(mainTab != null) {
			mainTab.setTabName(tabName);
		}
		// The marker style is set only when the name is null or empty and no custom tabs exist.
		// For example, an empty name with two open iframe tabs keeps the style off.
		if( (tabName == null || "".equals( tabName ) ) && tabMap.size() == 0 ) {
			addStyleName("single-tab-no-label");
		} else {
			removeStyleName("single-tab-no-label");
		}
	}
	
	/**
	 * Hides the main tab.
	 */
	public final void hideMainTab() {
		// Does nothing when the main tab is already hidden, so repeated calls are harmless.
		if(isMainTabVisible()) {
			remove(mainTabPresenter.asWidget());
			setMainTabVisible(false);
		}
	}
	

	/**
	 * Deletes a tab.
	 * @param info The tab that should be removed.
	 */
	public final void removeTab(TabInfo info){
		IFramePresenter tabPresenter = tabMap.get(info);
		if(tabPresenter != null){			
			// Unknown TabInfo values are ignored. Otherwise the widget, the map entry and the
			// ClosableFramesManager registration are all dropped before listeners are told through
			// RemoveTabEvent.
			remove(tabPresenter.asWidget());
			tabMap.remove(info);
			ClosableFramesManager.remove(info.getId());
			RemoveTabEvent.fire(mainAppPresenter, info);
		}
	}
	
	private boolean isMainTabVisible() {
		return mainTabVisible;
	}
	
	private void setMainTabVisible(boolean mainTabVisible) {
		this.mainTabVisible = mainTabVisible;
	}
	
	
	@Copyright("Copyright © by Example Vendor. All rights reserved.")
	private class ClosableTab extends FlowPanel implements ClosableFramesManager.ClosableFrame {
		private final TabInfo info;
		private Label label;
		/**
		 * Optional veto. While it is null, closing always proceeds.
		 */
		private ClosableFramesManager.ConfirmClose handler;
		
		public ClosableTab(TabInfo info){
			this.info = info;
			this.info.setId(ClosableFramesManager.register(this));
			addStyleName(resources.style().tabPanel());
			initializeLabel();
			initializeButton(info.isCloseable());
		}

		@Override public int getFrameId() { return this.info.getId(); }

		@Override public void closeFrame() {
			// A registered handler can keep the tab open by returning false from mayClose.
			if( handler == null || handler.mayClose() ) {
				removeTab(info);
			}
		}
		
		@Override public void setConfirmCloseHandler(ClosableFramesManager.ConfirmClose handler) { 
			this.handler = handler;
		}
		
		private void initializeButton(boolean closable){
			// Non-closable tabs get a label only.
			if(closable){
				add(makeActiveButton());
			}
		}
		
		private PushButton makeActiveButton(){
			PushButton button = new PushButton();
			button.getDownFace().setImage(createIcon(resources.CloseButton_down()));
			button.getUpFace().setImage(createIcon(resources.CloseButton_up()));
			button.getUpHoveringFace().setImage(createIcon(resources.CloseButton_up_hovering()));
			button.setStyleName(resources.style().closeButton());
			button.addClickHandler(new ClickHandler() {
				@Override public void onClick(ClickEvent event) {
					closeFrame();
				}
			});
			return button;
		}
		
		private Image createIcon(ImageResource img){
			return ImageHelper.createIcon(img.getSafeUri().asString(), ImageHelper.ICON_SIZE_16);
		}
		
		private void initializeLabel(){
			label = new Label(info.getName());
			label.setTitle(info.getName());
			label.addStyleName(resources.style().tabLabel());
			add(label);
		}

		private void setTabName(String tabName) {
			// Null becomes an empty label. The tooltip set in initializeLabel keeps the original
			// name.
			label.setText(tabName != null ? tabName : "");
		}
	}



	@Override public void onSelection(SelectionEvent<Integer> event) {
		// Index 0 is the main tab only while it is visible and shows the application presenter.
		// Both are checked, because with the main tab hidden, index 0 holds a custom tab.
		if( event.getSelectedItem() == 0 ) {
			if( isMainTabVisible() && mainTabPresenter == mainAppPresenter ) {
				RequestRedrawTable_GWTWorkaroundEvent.fire(mainAppPresenter);
				GWT.log("requested redraw for lister");
			}
		}
		
	}
}
