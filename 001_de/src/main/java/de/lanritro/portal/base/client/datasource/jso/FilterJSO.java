package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Base overlay for all filters; subclasses add their value fields, and type is returned exactly as
 * stored.
 */
public class FilterJSO extends JavaScriptObject
{
	protected FilterJSO()
	{
		// Required by GWT
	}

	public final native String getId() /*-{ return this.id; }-*/;

	public final native void setId(String id) /*-{ this.id = id; }-*/;

	public final native String getType() /*-{ return this.type; }-*/;

	public final native void setType(String type) /*-{ this.type = type; }-*/;
}
