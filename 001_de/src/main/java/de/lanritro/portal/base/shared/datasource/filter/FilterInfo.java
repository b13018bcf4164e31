/*
 * Common base of the filter entries sent over GWT RPC. It keeps the field id and its DataType, and
 * subclasses add their own bound or value fields and extend toString.
 */
package de.lanritro.portal.base.shared.datasource.filter;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataType;

/**
 * Base of a lister filter entry: the id of the filtered field and its data type.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public abstract class FilterInfo implements IsSerializable {

	private String id;
	/**
	 * Null until setType is called, because neither constructor sets it.
	 */
	private DataType type;

	public FilterInfo() {
	}

	public FilterInfo(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public DataType getType() {
		return type;
	}

	public void setType(DataType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "id: " + id + " type: " + type;
	}
}
