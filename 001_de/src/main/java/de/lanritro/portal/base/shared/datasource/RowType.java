/*
 * A GWT RPC value with a row type id and its style names as one string. The public no-argument
 * constructor and non-final fields let the serializer rebuild it.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

/**
 * A row type of a data source: its id and the CSS style names of rows of this type.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class RowType implements IsSerializable {

	private String id;
	private String styles;

	/**
	 * Empty public constructor needed for deserialization
	 */
	public RowType() {
	}

	public RowType(String id, String styles) {
		this.id = id;
		this.styles = styles;
	}

	public String getId() {
		return id;
	}

	public String getStyles() {
		return styles;
	}
}
