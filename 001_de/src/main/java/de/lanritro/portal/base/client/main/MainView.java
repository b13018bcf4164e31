/*
 * GWT view, built from a UiBinder template, that arranges the navigator, breadcrumb and main
 * content in a split layout panel. setInSlot picks a region by comparing the slot with
 * MainPresenter's Type constants. The content widget is remembered in a field, so rebuilding the
 * west region can add it back after clearing the panel. setBreadcrumbsVisble and killContents
 * change the breadcrumb panel and the content layout.
 */
package de.lanritro.portal.base.client.main;

import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiFactory;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SplitLayoutPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;

/**
 * MainPage view. Hosts the navigator, breadcrumb path, and the
 * main content slot.
 */
@Copyright("Copyright \u00a9 by Example Company. All rights reserved.")
public class MainView extends ViewImpl implements MainPresenter.MyView {
	/**
	 * Width of the west region passed to addWest, in the split panel's default pixel unit.
	 */
	private static final double WEST_WIDTH = 240;
	@Copyright("Copyright \u00a9 by Example Company. All rights reserved.")
	public interface Binder extends UiBinder<Widget, MainView> {
	}

	/**
	 * Kept so the old content can be removed before a replacement, and added back after
	 * setInWestSlot clears the panel.
	 */
	private IsWidget contentSlotWidget;

	private final Widget widget;
	private final BaseComponentsResource resource;

	@UiField
	FlowPanel breadcrumbPanel;
	@UiField
	FlowPanel contentLayout;
	@UiField
	SplitLayoutPanel splitPanel;

	@Inject
	public MainView(final Binder binder, BaseComponentsResource resource) {
		widget = binder.createAndBindUi(this);
		this.resource = resource;
	}

	/**
	 * UiBinder calls this to build splitPanel, so it gets the shared dragger size instead of the
	 * default constructor.
	 */
	@UiFactory
	SplitLayoutPanel creatMainPanel() {
		return new SplitLayoutPanel(BaseComponentsStuff.SPLIT_LAYOUT_PANEL_DRAGGER_SIZE);
	}

	@Override
	public Widget asWidget() {
		return widget;
	}

	@Override
	public void setBreadcrumbsVisble(boolean visible) {
		breadcrumbPanel.setVisible(visible);
		// The content layout gets its top style only while the breadcrumbs are shown.
		if (visible)
			contentLayout.addStyleName(resource.style().contentLayoutTop());
		else
			contentLayout.removeStyleName(resource.style().contentLayoutTop());
	}

	@Override
	public void setInSlot(Object slot, IsWidget content) {
		// Slots are matched by identity against the static Type constants.
		if (slot == MainPresenter.CONTENT_SLOT) {
			if (contentSlotWidget != null)
				splitPanel.remove(contentSlotWidget.asWidget());
			if (content != null)
				splitPanel.add(content);
			this.contentSlotWidget = content;
		} else if (slot == MainPresenter.ADD_WEST_SLOT) {
			this.setInWestSlot(content);
		} else if (slot == MainPresenter.BREADCRUMB_SLOT) {
			// Appends without clearing, so each call adds one more widget to the breadcrumb panel.
			breadcrumbPanel.add(content);
		} else {
			super.setInSlot(slot, content);
		}
	}

	private void setInWestSlot(IsWidget content) {
		// Returns early when this widget is already in the panel, so the layout is not rebuilt
		// without need.
		if (content != null && splitPanel.getWidgetIndex(content.asWidget()) >= 0)
			return;
		// Clearing also removes the center content. Re-adding it last keeps the west region ahead
		// of the center, which the dock layout requires.
		splitPanel.clear();
		if (content != null) {
			splitPanel.addWest(content, WEST_WIDTH);
		}
		if (contentSlotWidget != null)
			splitPanel.add(contentSlotWidget);
	}

	@Override
	public void killContents() {
		// The breadcrumb panel is detached rather than hidden, and every widget inside the content
		// layout is removed.
		breadcrumbPanel.removeFromParent();
		contentLayout.clear();
	}
}
