/*
 * Specialises NumberFilterModel for BigDecimal. It supplies filter info typed as DECIMAL, an
 * inclusive range test, and conversion between text and numbers for the min, max and equals
 * inputs.
 */
package de.lanritro.portal.base.client.menutable.filter.models;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.FormatValidator;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.filter.NumberFilterInfo;

import java.math.BigDecimal;

/**
 * {@link FilterModel} for {@link BigDecimal} values.
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
BigDecimalFilterModel extends NumberFilterModel<BigDecimal> {

	@Override
	protected final NumberFilterInfo<BigDecimal> getFilterInfoInstance() {
		NumberFilterInfo<BigDecimal> info = new NumberFilterInfo<BigDecimal>();
		info.setType(DataType.DECIMAL);
		return info;
	}

	@Override
	final boolean checkAccept(Object object) {
		if(object!=null && object instanceof BigDecimal) {
			BigDecimal value = (BigDecimal) object;
			boolean upperCondition = getMax()==null ? true : value.compareTo(getMax())<=0;
			boolean lowerCondition = getMin()==null ? true : value.compareTo(getMin())>=0;
			return upperCondition && lowerCondition;
		}
		return false;
	}

	@Override
	protected String encodeNumber(BigDecimal number) {
		// toString keeps the scale, so 2.50 is written as "2.50".
		return number==null ? null : number.toString();
	}

	@Override
	protected BigDecimal decodeNumber(String numberStr) {
		try {
			// Text that BigDecimal cannot parse, such as "1,5", yields null, which the setters
			// store as a missing bound.
			return new BigDecimal(numberStr);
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
		if(max==null || max.isEmpty()) {
			setMax(null);
		} else {
			setMax(decodeNumber(FormatValidator.format(max)));
		}
	}

	@Override
	public void
	setEqualsString(String equals) {
		// Giving both bounds the same text turns the inclusive range into an exact match.
		setMinString(equals);
		setMaxString(equals);
	}
}
