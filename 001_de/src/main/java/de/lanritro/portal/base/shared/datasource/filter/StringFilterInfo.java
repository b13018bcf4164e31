/*
 * A filter entry for a single string value, set through setValue and null until then; toString
 * adds it after the base fields.
 */
package de.lanritro.portal.base.shared.datasource.filter;

import de.lanritro.Copyright;

/**
 * filter for string values
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class StringFilterInfo extends FilterInfo {

	private String value;

	public StringFilterInfo() {
		super();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.getClass().getName() + ":: " + super.toString() + " value: " + value;
	}
}
