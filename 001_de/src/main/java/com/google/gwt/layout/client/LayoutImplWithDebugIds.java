/*
 * Extends the layout implementation so each child's container gets a DOM id derived from the
 * child's id, both on attach and on every layout pass.
 */
package com.google.gwt.layout.client;

import com.google.gwt.dom.client.Element;

public class LayoutImplWithDebugIds extends LayoutImpl {

    @Override
    public Element attachChild(Element parent, Element child, Element before) {
        Element container = super.attachChild(parent, child, before);
        ensureLayoutDebugId(container, child);
        return container;
    }

    @Override
    public void layout(Layout.Layer layer) {
        ensureLayoutDebugId(layer.container, layer.child);
        super.layout(layer);
    }

    /**
     * Sets the container id to the child id plus "-layout", so child "nav" gives "nav-layout"; a
     * container that already has an id, or a child without one, is left unchanged.
     */
    private void ensureLayoutDebugId(Element container, Element child) {
        if (hasValue(child.getId()) && !hasValue(container.getId())) {
            container.setId(child.getId() + "-layout");
        }
    }

    private boolean hasValue(String val) {
        return val != null && !"".equals(val);
    }
}
