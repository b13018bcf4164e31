package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

public class DatasourceJSO extends JavaScriptObject
{
	protected DatasourceJSO()
	{
		// Required by GWT
	}

	public final native String getId() /*-{ return this.id; }-*/;

	public final native void setId(String id) /*-{ this.id = id; }-*/;

	public final native String getSource() /*-{ return this.source; }-*/;

	public final native void setSource(String source) /*-{ this.source = source; }-*/;

	/**
	 * Field definitions live under the property fieldDefition; both accessors must keep that exact
	 * spelling to reach the array.
	 */
	public final native JsArray<DatasourceFieldJSO> getFieldDefinitions() /*-{ return this.fieldDefition; }-*/;

	public final native void setFieldDefinitions(
		JsArray<DatasourceFieldJSO> fieldDefinitions) /*-{ this.fieldDefition = fieldDefinitions; }-*/;
}
