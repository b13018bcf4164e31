/*
 * Typed view over a JavaScript object with an icon size and an array of button objects; each
 * getter or setter reads or writes the property of the same name, with no checks or defaults.
 */
package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

public class ActionButtonConfigJSO extends JavaScriptObject
{
	protected ActionButtonConfigJSO()
	{
		// Required by GWT
	}

	public final native int getIconSize() /*-{ return this.iconSize; }-*/;

	public final native void setIconSize(int iconSize) /*-{ this.iconSize = iconSize; }-*/;

	public final native JsArray<ButtonJSO> getButtons() /*-{ return this.buttons; }-*/;

	public final native void setButtons(JsArray<ButtonJSO> buttons) /*-{ this.buttons = buttons; }-*/;
}
