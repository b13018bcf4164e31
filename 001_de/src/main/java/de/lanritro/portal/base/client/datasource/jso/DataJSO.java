package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Row values are looked up by name; getValue and getBooleanValue read the same property under
 * different Java types.
 */
public class DataJSO extends JavaScriptObject
{
	protected DataJSO()
	{
		// Required by GWT
	}

	public final native String getValue(String name) /*-{ return this[name]; }-*/;

	public final native boolean getBooleanValue(String name) /*-{ return this[name]; }-*/;

	/**
	 * hasOwnProperty counts only properties set on this object, not inherited ones.
	 */
	public final native boolean hasValue(String name) /*-{ return this.hasOwnProperty(name); }-*/;

	public final native String setValue(String name, String value) /*-{ this[name] = value; }-*/;

	public final native String setBooleanValue(String name, boolean value) /*-{ this[name] = value; }-*/;
}
