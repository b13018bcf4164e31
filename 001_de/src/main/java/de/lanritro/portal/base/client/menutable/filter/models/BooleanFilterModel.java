/*
 * Filters on a single Boolean. With no value the filter is inactive; otherwise only values equal
 * to it pass. The same value is exposed as filter info typed BOOLEAN and as "true"/"false" text
 * for saving and restoring.
 */
package de.lanritro.portal.base.client.menutable.filter.models;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.filter.BooleanFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

/**
 * {@link FilterModel} for {@link Boolean} values.
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
BooleanFilterModel implements FilterModel {

	private Boolean value;

	public BooleanFilterModel() {
	}

	public BooleanFilterModel(Boolean value) {
		this.value = value;
	}

	@Override
	public final boolean
	accept(Object object) {
		// equals also compares types, so the String "true" is not accepted by a filter set to
		// true.
		return value!=null && value.equals(object);
	}

	@Override
	public final boolean
	isActive() {
		return value!=null;
	}

	public final Boolean
	getValue() {
    	return value;
    }

	public final void
	setValue(Boolean value) {
    	this.value = value;
    }

	@Override
	public final FilterInfo getFilterInfo() {
		BooleanFilterInfo info = new BooleanFilterInfo();
		info.setType(DataType.BOOLEAN);
		info.setValue(getValue());
		return info;
	}

	@Override
	public String getFilterDataString() {
		// Returns null when inactive, which setFilterDataString turns back into a null value.
		return getValue()==null ? null : getValue().toString();
	}

	@Override
	public void setFilterDataString(String dataStr) {
		Boolean tmpValue = null;

		// Matching ignores case. Any other text, including null, clears the value and so
		// deactivates the filter.
		if("true".equalsIgnoreCase(dataStr)) {
			tmpValue = true;
		} else if("false".equalsIgnoreCase(dataStr)) {
			tmpValue = false;
		}

		setValue(tmpValue);
	}

	@Override
	public void clear() {
		value = null;
	}

}
