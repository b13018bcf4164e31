package de.lanritro.portal.base.client.datasource.jso;

public class MinMaxFilterJSO extends FilterJSO 
{
	protected MinMaxFilterJSO()
	{
		// Required by GWT
	}
	
	/**
	 * Bounds are kept as strings; converting them to numbers or dates is left to the caller.
	 */
	public final native String getMin() /*-{ return this.min; }-*/;
	public final native void setMin(String min) /*-{ this.min = min; }-*/;
	
	public final native String getMax() /*-{ return this.max; }-*/;
	public final native void setMax(String max) /*-{ this.max = max; }-*/;
}
