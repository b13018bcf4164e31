/*
 * Holds the id and display text of one enum member for GWT RPC. The class is abstract, so only
 * subclasses are sent, and the protected no-argument constructor plus non-final fields let the
 * serializer rebuild them.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

/**
 * One member of an enumerable data source field: an id and its readable text.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public abstract class EnumItem implements IsSerializable {

	private String id;
	private String displayName;

	/**
	 * Protected default constructor for value object serialization
	 */
	protected EnumItem() {
	}

	public EnumItem(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}
}
