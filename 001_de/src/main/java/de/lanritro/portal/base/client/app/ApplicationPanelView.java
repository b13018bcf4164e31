/*
 * A GWT view that arranges a header frame, a top area holding a menu strip, and a detail area
 * inside a dock layout, with three possible arrangements. UiBinder builds the panels in the
 * constructor, and resetPanel then leaves only the header docked north. changeMainContent stores
 * the content type and rebuilds the dock. changeLayout stores the two heights and resizes panels
 * already added, so the next rebuild also uses them. Child presenters' widgets arrive through
 * setInSlot into the lister, detail and menu panels.
 */
package de.lanritro.portal.base.client.app;

import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiFactory;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.DockLayoutPanel;
import com.google.gwt.user.client.ui.Frame;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimpleLayoutPanel;
import com.google.gwt.user.client.ui.SplitLayoutPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.ContentType;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ApplicationPanelView extends ViewImpl implements ApplicationPanelPresenter.MyView {

    @Copyright("Copyright © by Example Vendor. All rights reserved.")
    public static interface Binder extends UiBinder<Widget, ApplicationPanelView> {
    }

    /**
     * With icons shown, the menu strip height is this base plus the icon size, so an icon size of
     * 32 gives 49.
     */
    private static final int MENU_PANEL_BASE_HEIGHT = 17;

    private final BaseComponentsResource resource;

    private final Widget widget;

    @UiField
    DockLayoutPanel mainPanel;

    @UiField
    SplitLayoutPanel contentPanel;

    @UiField
    SimpleLayoutPanel headerPanel;

    @UiField
    DockLayoutPanel topContentPanel;

    @UiField
    SimpleLayoutPanel menuPanel;

    @UiField
    SimpleLayoutPanel listerPanel;

    @UiField
    SimpleLayoutPanel detailPanel;

    private ContentType contentType;

    /**
     * Both heights start at 0 until changeLayout runs, so the header first docks with size 0.
     */
    private int contentHeaderHeight;

    private int topContentHeight;

    @Inject
    public ApplicationPanelView(Binder binder, BaseComponentsResource resource) {
        widget = binder.createAndBindUi(this);
        this.resource = resource;
        resetPanel();
    }

    @Override
    public void changeMainContent(ContentType contentType, String headerUrl) {
        // The type is stored before the rebuild so that updatePanelLayout later knows whether
        // contentPanel is in use.
        this.contentType = contentType;
        resetPanel();
        if (headerUrl != null && !headerUrl.isEmpty()) {
            // A null or empty URL leaves the header empty but still docked at contentHeaderHeight.
            headerPanel.setWidget(createContentHeaderFrame(headerUrl));
        }
        // A null contentType makes this switch throw a NullPointerException.
        switch (contentType) {
            case LISTER_DETAIL:
                // The top area sits north of the detail panel inside the split panel at the stored
                // height, and the split panel then fills mainPanel's center.
                contentPanel.addNorth(topContentPanel, topContentHeight);
                contentPanel.add(detailPanel);
                mainPanel.add(contentPanel);
                break;
            case DETAIL:
                mainPanel.add(detailPanel);
                break;
            case LISTER:
                mainPanel.add(topContentPanel);
                break;
        }
    }

    @Override
    public void changeLayout(Integer topContentHeight, Integer contentHeaderHeight) {
        // Null counts as 0, so changeLayout(null, null) collapses both the header and the top
        // area.
        this.topContentHeight = topContentHeight == null ? 0 : topContentHeight;
        this.contentHeaderHeight = contentHeaderHeight == null ? 0 : contentHeaderHeight;
        updatePanelLayout();
    }

    private void updatePanelLayout() {
        // topContentPanel only has a size inside contentPanel in the split arrangement; in LISTER
        // mode it fills the center, so there is nothing to resize.
        if (contentType == ContentType.LISTER_DETAIL) {
            contentPanel.setWidgetSize(topContentPanel, topContentHeight);
        }
        mainPanel.setWidgetSize(headerPanel, contentHeaderHeight);
    }

    @Override
    public void setMenuPanelVisible(boolean enable, int iconSize) {
        if (enable) {
            // Resizes the menu strip inside the top area; a size of 0 hides it without removing
            // it.
            topContentPanel.setWidgetSize(menuPanel, MENU_PANEL_BASE_HEIGHT + iconSize);
        } else {
            topContentPanel.setWidgetSize(menuPanel, 0);
        }
    }

    private Frame createContentHeaderFrame(String url) {
        Frame frame = new Frame(url);
        frame.addStyleName(resource.style().detailFrame());
        return frame;
    }

    private void resetPanel() {
        // Clearing both the dock and the split panel detaches every child so each arrangement can
        // add them again. The header goes back first as the north edge because DockLayoutPanel
        // needs edge widgets added before the center.
        mainPanel.clear();
        contentPanel.clear();
        headerPanel.clear();
        mainPanel.addNorth(headerPanel, contentHeaderHeight);
    }

    // Split panel with a 6 pixel splitter
    @UiFactory
    SplitLayoutPanel creatMainPanel() {
        // UiBinder uses this factory for every SplitLayoutPanel field in the template, with the
        // dragger size taken from BaseComponentsStuff.
        return new SplitLayoutPanel(BaseComponentsStuff.SPLIT_LAYOUT_PANEL_DRAGGER_SIZE);
    }

    @Override
    public void setInSlot(Object slot, IsWidget content) {
        // A known slot replaces its panel's content; any other slot falls back to ViewImpl's
        // handling.
        if (ApplicationPanelPresenter.TOPSLOT.equals(slot)) {
            listerPanel.clear();
            listerPanel.add(content);
        } else if (ApplicationPanelPresenter.BOTTOMSLOT.equals(slot)) {
            detailPanel.clear();
            detailPanel.add(content);
        } else if (ApplicationPanelPresenter.MENUSLOT.equals(slot)) {
            menuPanel.clear();
            menuPanel.add(content);
        } else {
            super.setInSlot(slot, content);
        }
    }

    @Override
    public Widget asWidget() {
        return widget;
    }
}
