/*
 * A numeric range filter entry whose two bounds share one Number type that can be compared with
 * itself. The bounds are set only through the setters and appear in toString.
 */
package de.lanritro.portal.base.shared.datasource.filter;

import de.lanritro.Copyright;

/**
 * Filter for a numeric range; either bound may be null (open).
 *
 * @param <T> Long or BigDecimal
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class NumberFilterInfo<T extends Number & Comparable<T>> extends FilterInfo {

	private T min;
	private T max;

	public NumberFilterInfo() {
		super();
	}

	public T getMin() {
		return min;
	}

	public void setMin(T min) {
		this.min = min;
	}

	public T getMax() {
		return max;
	}

	public void setMax(T max) {
		this.max = max;
	}

	@Override
	public String toString() {
		// E.g. "de.lanritro.portal.base.shared.datasource.filter.NumberFilterInfo:: id: size type:
		// null min: 1 max: null" for an open upper bound.
		return this.getClass().getName() + ":: " + super.toString() + " min: " + min + " max: " + max;
	}
}
