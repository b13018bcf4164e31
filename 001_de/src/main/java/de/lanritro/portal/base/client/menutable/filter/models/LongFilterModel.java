/*
 * Specialises NumberFilterModel for Long. It supplies filter info typed INTEGER, an inclusive
 * range check on Long values, and text conversion for the min, max and equals inputs.
 */
package de.lanritro.portal.base.client.menutable.filter.models;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.FormatValidator;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.filter.NumberFilterInfo;

/**
 * {@link FilterModel} for {@link Long} values.
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
LongFilterModel extends NumberFilterModel<Long> {

	@Override
	protected final NumberFilterInfo<Long> getFilterInfoInstance() {
		NumberFilterInfo<Long> info = new NumberFilterInfo<Long>();
		info.setType(DataType.INTEGER);
		return info;
	}

	@Override
	final boolean checkAccept(Object object) {
		if(object!=null && object instanceof Long) {
			Long value = (Long) object;
			boolean upperCondition = getMax()==null ? true : value.compareTo(getMax())<=0;
			boolean lowerCondition = getMin()==null ? true : value.compareTo(getMin())>=0;
			return upperCondition && lowerCondition;
		}
		return false;
	}

	@Override
	protected String encodeNumber(Long number) {
		return number==null ? null : number.toString();
	}

	@Override
	protected Long decodeNumber(String numberStr) {
		try {
			// Text with a fraction, such as "12.5", throws NumberFormatException and becomes null,
			// meaning an open bound.
			return Long.valueOf(numberStr);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	public void
	setMinString(String min) {
		// Null or empty text removes the bound. Other text is passed through FormatValidator, and
		// an unparseable result also removes the bound.
		if(min==null || min.isEmpty()) {
			setMin(null);
		} else {
			setMin(decodeNumber(FormatValidator.format(min)));
		}
	}

	@Override
	public void
	setMaxString(String max) {
		// Applies the same rule as setMinString to the upper bound.
		if(max==null || max.isEmpty()) {
			setMax(null);
		} else {
			setMax(decodeNumber(FormatValidator.format(max)));
		}
	}

	@Override
	public void
	setEqualsString(String equals) {
		// Both bounds get the same value, so only that number is accepted.
		setMinString(equals);
		setMaxString(equals);
	}
}
