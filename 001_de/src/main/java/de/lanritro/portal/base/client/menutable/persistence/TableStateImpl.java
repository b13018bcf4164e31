package de.lanritro.portal.base.client.menutable.persistence;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import de.lanritro.Copyright;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class TableStateImpl extends JavaScriptObject implements TableState {

    protected TableStateImpl() {
    }


    /**
     * The columns array has to exist before addColumnState, because pushing onto an undefined
     * property fails in JavaScript.
     */
    public static TableState getInstance() {
        TableStateImpl instance = JavaScriptObject.createObject().cast();
        instance.initColumnStateArray();

        return instance;
    }

    /**
     * Parses a given JSON string and creates an instance of {@link TableStateImpl} if JSON was valid.
     *
     * @param json A string representation of a JSON object with the same syntax as {@link #getJsonString()}.
     * @return {@code null} if the given json string was invalid.
     */
    public static TableStateImpl parseJsonString(String json) {
        // Null, the empty string and JSON that is not an object, such as an array or a number, all
        // yield null. The parsed object is used as it is.
        TableStateImpl result = null;
        if (json != null && !json.isEmpty()) {
            JSONObject value = JSONParser.parseStrict(json).isObject();
            if (value != null) {
                result = value.getJavaScriptObject().cast();
            }
        }
        return result;
    }


    @Override
    public final String getJsonString() {
        // The resulting keys are auto, pageSize and columns. Each column contributes id, vis,
        // width, sort and filter, so renaming a JS property breaks state strings that were stored
        // earlier.
        return new JSONObject(this).toString();
    }

    protected final native void initColumnStateArray() /*-{
        this.columns = new Array();
    }-*/;

    @Override
    public final native boolean isAutomaticWidthEnabled() /*-{
        return this.auto;
    }-*/;

    @Override
    public final native void setAutomaticWidthEnabled(boolean enabled) /*-{
        this.auto = enabled;
    }-*/;

    @Override
    public final native ColumnStateImpl getColumnState(int index) /*-{
        return this.columns[index];
    }-*/;

    @Override
    public final native void addColumnState(ColumnState columnState) /*-{
        this.columns.push(columnState);
    }-*/;

    @Override
    public final native int getColumnStateCount() /*-{
        return this.columns.length;
    }-*/;

    @Override
    public final native int getPageSize() /*-{
        return this.pageSize;
    }-*/;

    @Override
    public final native void setPageSize(int pageSize) /*-{
        this.pageSize = pageSize;
    }-*/;
}
