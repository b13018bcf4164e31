package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay holding applicationName and logoUrl, read and written under exactly those property
 * names.
 */
public class ClientConifgJSO extends JavaScriptObject
{
	protected ClientConifgJSO()
	{
		// Required by GWT
	}

	public final native String getApplicationName() /*-{ return this.applicationName; }-*/;

	public final native void setApplicationName(String applicationName) /*-{ this.applicationName = applicationName; }-*/;

	public final native String getLogoUrl() /*-{ return this.logoUrl; }-*/;

	public final native void setLogoUrl(String logoUrl) /*-{ this.logoUrl = logoUrl; }-*/;
}
