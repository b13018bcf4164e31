/*
 * Builds and keeps a GWT navigation tree from NavigatorNodeType data. resetNavigator clears and
 * rebuilds it, registering every item under its node id in itemMap; updateNavigator later changes
 * names, icons and markers by that id, and selectItemById selects by id. As the tree's selection
 * handler it opens each ancestor of the selected item. CustomTreeItem keeps its node as the user
 * object and rebuilds its HTML from it; its setState blocks selection changes in the tree while a
 * node opens or closes.
 */
package de.lanritro.portal.base.client.navigator;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.safecss.shared.SafeStyles;
import com.google.gwt.safecss.shared.SafeStylesBuilder;
import com.google.gwt.safecss.shared.SafeStylesUtils;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.TreeItem;

import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.util.ImageHelper;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.MarkerType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeUpdateType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdateNodesType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NodeType;

import java.util.HashMap;
import java.util.Map;

public class Navigator implements SelectionHandler<TreeItem> {

  private final static NavigatorTemplates templates = GWT.create(NavigatorTemplates.class);

  private final CustomTree tree;

  /**
   * Filled only by createTreeItem and emptied only by resetNavigator; if two nodes share an id,
   * the item created last is the one kept.
   */
  private final Map<String, CustomTreeItem> itemMap = new HashMap<String, Navigator.CustomTreeItem>();

  private final BaseComponentsResource resource;

  /**
   * Either the root, or its first child, or the last node flagged as default that was met while
   * building.
   */
  private NavigatorNodeType defaultNode;

  public Navigator(CustomTree tree, BaseComponentsResource resource) {
    this.tree = tree;
    this.tree.addSelectionHandler(this);
    this.resource = resource;
  }

  public NavigatorNodeType getDefaultNode() {
    return defaultNode;
  }

  public boolean isEmpty() {
    return itemMap.isEmpty();
  }

  public void selectItemById(String folderId, boolean fireEvents) {
    TreeItem item = itemMap.get(folderId);
    if (item != null) {
      // Ids that are not in the map are ignored.
      tree.setSelectedItem(item, fireEvents);
    }
  }

  public void onSelection(SelectionEvent<TreeItem> event) {
    openItem(event.getSelectedItem());
  }

  private void openItem(TreeItem item) {
    if (item == null) {
      return;
    }
    // Recursing first opens the ancestors from the top down.
    if (item.getParentItem() != null) {
      openItem(item.getParentItem());
    }
    // For a CustomTreeItem this goes through its setState override, so opening it does not change
    // the selection.
    item.setState(true);
  }

  public void updateNavigator(NavigatorUpdateNodesType navigatorUpdateNodesType) {
    if (navigatorUpdateNodesType == null || navigatorUpdateNodesType.getUpdateNode() == null) {
      return;
    }
    for (NavigatorNodeUpdateType nodeUpdate : navigatorUpdateNodesType.getUpdateNode()) {
      CustomTreeItem item = itemMap.get(nodeUpdate.getTargetNode());
      if (item != null) {
        item.update(nodeUpdate);
      }
    }
  }

  public void resetNavigator(NavigatorNodeType root) {
    itemMap.clear();
    tree.removeItems();
    defaultNode = root;

    // A root without children leaves the tree empty with defaultNode as the root, and isEmpty
    // returns true.
    if (root.getNavigatorNode().isEmpty()) {
      // empty navigator
      return;
    }

    // add nodes from root
    if (root.getNodeType() == NodeType.ROOT) {
      // The first child is the fallback; the loop and createTreeItem replace it with flagged nodes
      // in depth-first order, so if child A and its child A1 are both flagged, A1 wins.
      defaultNode = root.getNavigatorNode().get(0);
      for (NavigatorNodeType navNode : root.getNavigatorNode()) {
        if (navNode.isIsDefaultNode()) {
          defaultNode = navNode;
        }
        tree.addItem(createTreeItem(navNode));
      }
    } else {
      // A root that is not of type ROOT becomes the single top-level item.
      tree.addItem(createTreeItem(root));
    }
  }

  private CustomTreeItem createTreeItem(NavigatorNodeType node) {
    // This check runs for every nested node as well, so a ROOT anywhere below throws and stops the
    // reset.
    if (node.getNodeType() != NodeType.NODE && node.getNodeType() != NodeType.LEAF) {
      throw new IllegalArgumentException("This nodetype isn't supported: " + node.getNodeType());
    }

    CustomTreeItem item = new CustomTreeItem(node);
    // ensureDebugId only takes effect when GWT's debug id module is inherited.
    item.ensureDebugId("navigatorNode_" + node.getNodeId());
    if (node.isIsDefaultNode()) {
      defaultNode = node;
    }
    itemMap.put(node.getNodeId(), item);

    // add nodes from node
    for (NavigatorNodeType current : node.getNavigatorNode()) {
      // Children are built recursively before the item is returned, so the item nesting follows
      // the node nesting.
      item.addItem(createTreeItem(current));
    }

    return item;
  }

  private final class CustomTreeItem extends TreeItem {

    public CustomTreeItem(NavigatorNodeType node) {
      setUserObject(node);
      updateItemByConfig();
    }

    public void update(NavigatorNodeUpdateType nodeUpdate) {
      // Changes the stored node in place; a null field in the update means that field stays as it
      // is.
      NavigatorNodeType node = (NavigatorNodeType) getUserObject();
      if (nodeUpdate.getNodeName() != null) {
        node.setNodeName(nodeUpdate.getNodeName());
      }
      if (nodeUpdate.getNodeIconUrl() != null) {
        node.setNodeIconUrl(nodeUpdate.getNodeIconUrl());
      }
      if (nodeUpdate.getMarker() != null) {
        // With no marker yet the whole update marker is taken; otherwise it is merged field by
        // field.
        if (node.getMarker() == null) {
          node.setMarker(nodeUpdate.getMarker());
        } else {
          updateMarker(node.getMarker(), nodeUpdate.getMarker());
        }
      }

      updateItemByConfig();
    }

    private void updateMarker(MarkerType marker, MarkerType markerUpdate) {
      if (markerUpdate.getValue() != null) {
        marker.setValue(markerUpdate.getValue());
      }
      if (markerUpdate.getFgColor() != null) {
        marker.setFgColor(markerUpdate.getFgColor());
      }
      if (markerUpdate.getBgColor() != null) {
        marker.setBgColor(markerUpdate.getBgColor());
      }
    }

    private void updateItemByConfig() {
      NavigatorNodeType node = (NavigatorNodeType) getUserObject();
      MarkerType marker = node.getMarker();
      // CreateNodeLabel
      InlineLabel label = new InlineLabel();
      // A badge appears only when the marker has a non-empty value; colors alone show nothing.
      if (marker != null && marker.getValue() != null && !marker.getValue().isEmpty()) {
        SafeStyles markerStyle = createMarkerStyle(marker);
        SafeHtml labelHtml = templates.labelWithMarker(node.getNodeName(), marker.getValue(), markerStyle);
        label.getElement().setInnerSafeHtml(labelHtml);
      } else {
        label.setText(node.getNodeName());
      }

      // CreateNodeIconInclusiveMarker
      setHTML(ImageHelper.createLabeledIconHtml(createIcon(node), label, ImageHelper.ICON_SIZE_16, true));
    }

    private SafeStyles createMarkerStyle(MarkerType marker) {
      SafeStylesBuilder builder = new SafeStylesBuilder();
      if (marker.getFgColor() != null && !marker.getFgColor().isEmpty()) {
        // Null or empty colors are left out, so a marker without colors gets an empty style.
        builder.append(SafeStylesUtils.forTrustedColor(marker.getFgColor()));
      }
      if (marker.getBgColor() != null && !marker.getBgColor().isEmpty()) {
        builder.append(SafeStylesUtils.forTrustedBackgroundColor(marker.getBgColor()));
      }

      return builder.toSafeStyles();
    }

    private Image createIcon(NavigatorNodeType node) {
      if (node.getNodeIconUrl() != null && !node.getNodeIconUrl().isEmpty()) {
        return new Image(node.getNodeIconUrl());
      } else {
        // Nodes without an icon URL get the shared default node image.
        return new Image(resource.defaultNode());
      }
    }

    @Override
    public void setState(boolean open, boolean fireEvents) {
      // disable selection events during open/close tree node
      tree.setSelectionChangeEnabled(false);
      super.setState(open, fireEvents);
      tree.setSelectionChangeEnabled(true);
    }
  }

  interface NavigatorTemplates extends SafeHtmlTemplates {

    /**
     * The name and marker value are inserted as escaped text, and the third argument fills the
     * badge's style attribute.
     */
    @Template("{0} <span class=\"badge\" style=\"{2}\">{1}</span>")
    SafeHtml labelWithMarker(String nodeName, String markerValue, SafeStyles markerStyle);
  }

}
