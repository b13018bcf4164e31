/*
 * Builds the navigator panel from a UiBinder template and hands its one CustomTree to the
 * presenter, both for rendering and as the source of selection events. The active node is read
 * back from the tree's selected item, whose user object holds the NavigatorNodeType.
 */
package de.lanritro.portal.base.client.navigator;

import com.google.gwt.event.logical.shared.HasSelectionHandlers;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.TreeItem;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;
import com.gwtplatform.mvp.client.ViewImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;

@Copyright("Copyright \u00a9 by Acme Corp. All rights reserved.")
public class NavigatorView extends ViewImpl implements NavigatorPresenter.MyView {

    /**
     * UiBinder interface.
     */
    @Copyright("Copyright \u00a9 by Acme Corp. All rights reserved.")
    public interface Binder extends UiBinder<Widget, NavigatorView> {
    }

    private final Widget widget;

    @UiField
    CustomTree navigationTree;

    @Inject
    @UiConstructor
    public NavigatorView(final Binder binder) {
        // createAndBindUi fills navigationTree, so it must run here; the presenter's constructor
        // calls getTree() right after injection.
        widget = binder.createAndBindUi(this);

    }

    @Override
    public Widget asWidget() {
        return widget;
    }

    @Override
    public HasSelectionHandlers<TreeItem> getNavigatorTreeSelection() {
        // Same widget as getTree(), so selection handlers and rendered items belong to one tree.
        return navigationTree;
    }

    @Override
    public CustomTree getTree() {
        return navigationTree;
    }

    @Override
    public NavigatorNodeType getActiveNavigatorNode() {
        if (navigationTree.getSelectedItem() != null) {
            // The cast relies on each item's user object being a NavigatorNodeType.
            return (NavigatorNodeType) navigationTree.getSelectedItem().getUserObject();
        }

        // With no selection the presenter falls back to its root node.
        return null;
    }

}
