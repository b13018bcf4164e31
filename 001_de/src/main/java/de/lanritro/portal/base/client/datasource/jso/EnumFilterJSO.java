/*
 * Filter view that adds an enumFilterItem array of further filter objects to the id and type that
 * FilterJSO reads.
 */
package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JsArray;

public class EnumFilterJSO extends FilterJSO
{
	protected EnumFilterJSO()
	{
		// Required by GWT
	}

	public final native JsArray<FilterJSO> getEnumFilterItem() /*-{ return this.enumFilterItem; }-*/;

	public final native void setEnumFilterItem(
		JsArray<FilterJSO> enumFilterItem) /*-{ this.enumFilterItem = enumFilterItem; }-*/;
}
