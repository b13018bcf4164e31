/*
 * A GWT Tree with its own open and closed node images whose selection can be switched off: while
 * selectionChangeEnabled is false, every setSelectedItem call is ignored, so neither the selection
 * nor its events change.
 */
package de.lanritro.portal.base.client.navigator;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Tree;
import com.google.gwt.user.client.ui.TreeItem;

public class CustomTree extends Tree {

  private static final CustomResources RESOURCES = GWT.create(CustomResources.class);

  private boolean selectionChangeEnabled = true;

  public CustomTree() {
    // The false argument is GWT's useLeafImages flag, so leaf items are drawn without a leaf
    // image.
    super(RESOURCES, false);
  }

  public boolean isSelectionChangeEnabled() {
    return selectionChangeEnabled;
  }

  public void setSelectionChangeEnabled(boolean selectionChangeEnabled) {
    this.selectionChangeEnabled = selectionChangeEnabled;
  }

  @Override
  public void setSelectedItem(TreeItem item, boolean fireEvents) {
    // Navigator turns this off while nodes open or close, which keeps expanding a node from
    // changing the selection.
    if (selectionChangeEnabled) {
      super.setSelectedItem(item, fireEvents);
    }
  }

  interface CustomResources extends Resources {

    @Source("img/openNode.png")
    @ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.None)
    ImageResource treeClosed();

    @Source("img/closeNode.png")
    @ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.None)
    ImageResource treeOpen();

  }
}
