package de.lanritro.portal.base.client.datasource.jso;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

import de.lanritro.portal.base.shared.datasource.DataType;

/**
 * Overlay for one field definition of a datasource. Flags and sizes map one-to-one to properties
 * of the same name, except where noted.
 */
public class DatasourceFieldJSO extends JavaScriptObject
{
	protected DatasourceFieldJSO()
	{
		// Required by GWT
	}

	public final native String getId() /*-{ return this.id; }-*/;

	public final native void setId(String id) /*-{ this.id = id; }-*/;

	public final native String getDisplayName() /*-{ return this.displayName; }-*/;

	public final native void setDisplayName(String displayName) /*-{ this.displayName = displayName; }-*/;

	public final native int getLength() /*-{ return this.length; }-*/;

	public final native void setLength(int length) /*-{ this.length = length; }-*/;

	public final native int getOrder() /*-{ return this.order; }-*/;

	public final native void setOrder(int order) /*-{ this.order = order; }-*/;

	/**
	 * The stored string must equal a DataType constant name exactly. valueOf throws
	 * IllegalArgumentException for any other name and NullPointerException for null.
	 */
	public final DataType getDataType()
	{
		return DataType.valueOf(getNativeDataType());
	}

	/**
	 * Kept private so callers get the enum through getDataType; setDataType still takes the raw
	 * name.
	 */
	private final native String getNativeDataType() /*-{ return this.dataType; }-*/;

	public final native void setDataType(String dataType) /*-{ this.dataType = dataType; }-*/;

	public final native boolean isRequired() /*-{ return this.required; }-*/;

	public final native void setRequired(boolean required) /*-{ this.required = required; }-*/;

	public final native boolean isHidden() /*-{ return this.hidden; }-*/;

	public final native void setHidden(boolean hidden) /*-{ this.hidden = hidden; }-*/;

	public final native boolean isPrimaryKey() /*-{ return this.primaryKey; }-*/;

	public final native void setPrimaryKey(boolean primaryKey) /*-{ this.primaryKey = primaryKey; }-*/;

	public final native boolean isFilterable() /*-{ return this.filterable; }-*/;

	public final native void setFilterable(boolean filterable) /*-{ this.filterable = filterable; }-*/;

	public final native boolean isSortable() /*-{ return this.sortable; }-*/;

	public final native void setSortable(boolean sortable) /*-{ this.sortable = sortable; }-*/;

	public final native boolean isTitleColumn() /*-{ return this.titleColumn; }-*/;

	public final native void setTitleColumn(boolean titleColum) /*-{ this.titleColumn = titleColum; }-*/;

	/**
	 * Both accessors use the property enumItem, singular, not enumItems.
	 */
	public final native JsArray<EnumItemJSO> getEnumItems() /*-{ return this.enumItem; }-*/;

	public final native void setEnumItems(
		JsArray<EnumItemJSO> enumItems) /*-{ this.enumItem = enumItems; }-*/;
}
