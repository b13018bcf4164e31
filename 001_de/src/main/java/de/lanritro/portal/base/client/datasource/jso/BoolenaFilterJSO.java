package de.lanritro.portal.base.client.datasource.jso;

/**
 * Adds a single boolean value on top of the id and type from FilterJSO.
 */
public class BoolenaFilterJSO extends FilterJSO
{
	protected BoolenaFilterJSO()
	{
		// Required by GWT
	}

	public final native boolean getValue() /*-{ return this.value; }-*/;

	public final native void setValue(boolean value) /*-{ this.value = value; }-*/;
}
