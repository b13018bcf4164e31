package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

/**
 * Overlay describing one action button. Most accessors use the property of the same name; the
 * exceptions are noted where they occur.
 */
public class ButtonJSO extends JavaScriptObject
{
	protected ButtonJSO()
	{
		// Required by GWT
	}

	public final native String getButtonId() /*-{ return this.buttonId; }-*/;

	public final native void setButtonId(String buttonId) /*-{ this.buttonId = buttonId; }-*/;

	public final native String getDisplayName() /*-{ return this.displayName; }-*/;

	public final native void setDisplayName(String displayName) /*-{ this.displayName = displayName; }-*/;

	/**
	 * The tooltip is stored under the property title, not toolTip, so both accessors use title.
	 */
	public final native String getToolTip() /*-{ return this.title; }-*/;

	public final native void setToolTip(String toolTip) /*-{ this.title = toolTip; }-*/;

	public final native String getIconUrl() /*-{ return this.iconUrl; }-*/;

	public final native void setIconUrl(String iconUrl) /*-{ this.iconUrl = iconUrl; }-*/;

	public final native String getProcessUrl() /*-{ return this.processUrl; }-*/;

	public final native void setProcessUrl(String processUrl) /*-{ this.processUrl = processUrl; }-*/;

	public final native boolean IsSelectionNeeded() /*-{ return this.selectionNeeded; }-*/;

	public final native void setSelectionNeeded(boolean selectionNeeded) /*-{ this.selectionNeeded = selectionNeeded; }-*/;

	public final native String getActionType() /*-{ return this.actionType; }-*/;

	public final native void setActionType(String actionType) /*-{ this.actionType = actionType; }-*/;

	public final native String getDisplayType() /*-{ return this.displayType; }-*/;

	public final native void setDisplayType(String displayType) /*-{ this.displayType = displayType; }-*/;

	/**
	 * Width, height and defaultClose are kept as strings; no parsing or unit handling happens
	 * here.
	 */
	public final native String getWidth() /*-{ return this.width; }-*/;

	public final native void setWidth(String width) /*-{ this.width = width; }-*/;

	public final native String getHeight() /*-{ return this.height; }-*/;

	public final native void setHeight(String height) /*-{ this.height = height; }-*/;

	public final native String getDefaultClose() /*-{ return this.defaultClose; }-*/;

	public final native void setDefaultClose(String defaultClose) /*-{ this.defaultClose = defaultClose; }-*/;

	/**
	 * Each filter list lives under its own property, and the setters store the passed array as is.
	 */
	public final native JsArray<FilterJSO> getDisplayFiltering() /*-{ return this.displayFiltering; }-*/;

	public final native void setDisplayFiltering(
		JsArray<FilterJSO> displayFiltering) /*-{ this.displayFiltering = displayFiltering; }-*/;

	public final native JsArray<FilterJSO> getActivationFiltering() /*-{ return this.activationFiltering; }-*/;

	public final native void setActivationFiltering(
		JsArray<FilterJSO> activationFiltering) /*-{ this.activationFiltering = activationFiltering; }-*/;
}
