package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay for one navigation node: its id, its name and two URLs for its content and its buttons,
 * each stored under the property of the same name.
 */
public class NavConifgJSO extends JavaScriptObject
{
	protected NavConifgJSO()
	{
		// Required by GWT
	}

	public final native String getNodeId() /*-{ return this.nodeId; }-*/;

	public final native void setNodeId(String nodeId) /*-{ this.nodeId = nodeId; }-*/;

	public final native String getNodeName() /*-{ return this.nodeName; }-*/;

	public final native void setNodeName(String nodeName) /*-{ this.nodeName = nodeName; }-*/;

	public final native String getNodeContentUrl() /*-{ return this.nodeContentUrl; }-*/;

	public final native void setNodeContentUrl(String nodeContentUrl) /*-{ this.nodeContentUrl = nodeContentUrl; }-*/;

	public final native String getNodeButtonUrl() /*-{ return this.nodeButtonUrl; }-*/;

	public final native void setNodeButtonUrl(String nodeButtonUrl) /*-{ this.nodeButtonUrl = nodeButtonUrl; }-*/;
}
