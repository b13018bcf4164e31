package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Each accessor reads or writes the property of the same name (appId, baseUrl, displayName,
 * iconUrl), so the object's keys must use exactly these names.
 */
public class AppConifgJSO extends JavaScriptObject
{
	protected AppConifgJSO()
	{
		// Required by GWT
	}

	public final native String getAppId() /*-{ return this.appId; }-*/;

	public final native void setAppId(String appId) /*-{ this.appId = appId; }-*/;

	public final native String getBaseUrl() /*-{ return this.baseUrl; }-*/;

	public final native void setBaseUrl(String baseUrl) /*-{ this.baseUrl = baseUrl; }-*/;

	public final native String getDisplayName() /*-{ return this.displayName; }-*/;

	public final native void setDisplayName(String displayName) /*-{ this.displayName = displayName; }-*/;

	public final native String getIconUrl() /*-{ return this.iconUrl; }-*/;

	public final native void setIconUrl(String iconUrl) /*-{ this.iconUrl = iconUrl; }-*/;
}
