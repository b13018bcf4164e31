package de.lanritro.portal.base.client.datasource.jso;

public class StringFilterJSO extends FilterJSO 
{
	protected StringFilterJSO()
	{
		// Required by GWT
	}
	
	/**
	 * The filter text is stored as given under the value property.
	 */
	public final native String getValue() /*-{ return this.value; }-*/;
	public final native void setValue(String value) /*-{ this.value = value; }-*/;
}
