package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * One selectable enum value: its id, display name, foreground and background colours and image
 * URI, each under the property of the same name. Colours are plain strings, and no format is
 * checked here.
 */
public class EnumItemJSO extends JavaScriptObject
{
	protected EnumItemJSO()
	{
		// Required by GWT
	}

	public final native String getId() /*-{ return this.id; }-*/;

	public final native void setId(String id) /*-{ this.id = id; }-*/;

	public final native String getDisplayName() /*-{ return this.displayName; }-*/;

	public final native void setDisplayName(String displayName) /*-{ this.displayName = displayName; }-*/;

	public final native String getFgColor() /*-{ return this.fgColor; }-*/;

	public final native void setFgColor(String fgColor) /*-{ this.fgColor = fgColor; }-*/;

	public final native String getBgColor() /*-{ return this.bgColor; }-*/;

	public final native void setBgColor(String bgColor) /*-{ this.bgColor = bgColor; }-*/;

	public final native String getImageUri() /*-{ return this.imageUri; }-*/;

	public final native void setImageUri(String imageUri) /*-{ this.imageUri = imageUri; }-*/;
}
