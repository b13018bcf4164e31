/*
 * Backs a column state with a plain JavaScript object, so each accessor reads or writes one
 * short-named property (id, vis, width, sort, filter) that TableStateImpl's JSON string then
 * carries as it is. Sorting is the only field converted on the way, kept as the enum constant's
 * name.
 */
package de.lanritro.portal.base.client.menutable.persistence;

import com.google.gwt.core.client.JavaScriptObject;

import de.lanritro.Copyright;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class ColumnStateImpl extends JavaScriptObject implements ColumnState {

    protected ColumnStateImpl() {
    }


    public static ColumnState getInstance() {
        // JavaScriptObject subclasses are not created with new, so an empty object is created and
        // cast; it starts with no properties set.
        return (ColumnStateImpl) JavaScriptObject.createObject();
    }


    @Override
    public final native String getColumnId() /*-{
        return this.id;
    }-*/;

    @Override
    public final native void setColumnId(String columnId) /*-{
        this.id = columnId;
    }-*/;

    @Override
    public final native boolean isVisible() /*-{
        return this.vis;
    }-*/;

    @Override
    public final native void setVisible(boolean visible) /*-{
        this.vis = visible;
    }-*/;

    @Override
    public final native int getWidth() /*-{
        return this.width;
    }-*/;

    @Override
    public final native void setWidth(int width) /*-{
        this.width = width;
    }-*/;

    @Override
    public final Sorting getSorting() {
        // The stored string must be exactly one of the names written by setSorting, since valueOf
        // rejects any other value.
        return Sorting.valueOf(getNativeSorting());
    }

    private native String getNativeSorting() /*-{
        return this.sort;
    }-*/;

    @Override
    public final void setSorting(Sorting sorting) {
        // Stores the constant's name, e.g. DESC becomes "DESC", so getSorting can map it back.
        setNativeSorting(sorting.toString());
    }

    private native void setNativeSorting(String sorting) /*-{
        this.sort = sorting;
    }-*/;

    @Override
    public final native String getFilterModelData() /*-{
        return this.filter;
    }-*/;

    @Override
    public final native void setFilterModelData(String filterModelData) /*-{
        this.filter = filterModelData;
    }-*/;
}
