package de.lanritro.portal.base.client.datasource.filter;

import de.lanritro.portal.base.shared.datasource.filter.BooleanFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.DateRangeFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.EnumFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.NumberFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.StringFilterInfo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Static checks of one value against one filter. An empty string, boolean or enum filter matches
 * nothing, while a range with no bounds matches everything.
 */
public class OfflineListerFilter
{
	/**
	 * The casts assume the filter's class and the data's runtime type fit getType(). A mismatch
	 * throws ClassCastException, and an unhandled type throws IllegalArgumentException.
	 */
	public static boolean checkFilterEntry(final FilterInfo filter, final Object data)
	{
		// Choose filter depending on the filter type
		switch (filter.getType())
		{
		case BOOLEAN:
			return checkBooleanFilter((BooleanFilterInfo) filter, (Boolean) data);

		case STRING:
			return checkStringFilter((StringFilterInfo) filter, (String) data);

		case DATE:
		case DATETIME:
			return checkDateRangeFilter((DateRangeFilterInfo) filter, (Date) data);

		case INTEGER:
			// Any Number is accepted and narrowed with longValue(), so an Integer 7 becomes 7 and
			// a Double 7.9 becomes 7 before the range test.
			return checkIntegerFilter((NumberFilterInfo<Long>) filter, ((Number) data).longValue());

		case DECIMAL:
			return checkDecimalFilter((NumberFilterInfo<BigDecimal>) filter, (BigDecimal) data);

		case ENUM_IMAGE: // intended fall-through
		case ENUM_TEXT:
			return checkEnumFilter((EnumFilterInfo) filter, (String) data);

		default:
			throw new IllegalArgumentException("Cannot handle type " + filter.getType() + ".");
		}
	}

	private static boolean checkStringFilter(final StringFilterInfo filter, final String strValue)
	{
		// This is a case-sensitive prefix match: filter "ab" matches "abc" but not "xab". A null
		// data value throws NullPointerException once the filter is non-empty.
		return (filter.getValue() != null) && !filter.getValue().isEmpty() && strValue.startsWith(filter.getValue());
	}

	private static boolean checkBooleanFilter(final BooleanFilterInfo filter, final Boolean boolValue)
	{
		// A null filter value matches nothing. A null data value only fails equals and does not
		// throw.
		return (filter.getValue() != null) && filter.getValue().equals(boolValue);
	}

	private static boolean checkIntegerFilter(final NumberFilterInfo<Long> filter, final Long data)
	{
		final Long min = filter.getMin();
		final Long max = filter.getMax();

		// Null bounds stay null, so checkRange treats that side as open.
		return checkRange(min == null ? null : min.longValue(), max == null ? null : max.longValue(), data);
	}

	private static boolean checkDecimalFilter(final NumberFilterInfo<BigDecimal> filter, final BigDecimal data)
	{
		return checkRange(filter.getMin(), filter.getMax(), data);
	}

	private static boolean checkDateRangeFilter(final DateRangeFilterInfo filter, final Date data)
	{
		// max is exclusive: DateRangeFilterModel sends the day after the chosen end
		return checkRange(filter.getMin(), null, data) && (filter.getMax() == null || data.before(filter.getMax()));
	}

	/**
	 * Both bounds are inclusive (a date range's max is checked apart) and a null bound is skipped:
	 * min 5, max 10 accepts 5 and 10 but rejects 4 and 11. The value itself must be non-null.
	 */
	private static <T> boolean checkRange(final T min, final T max, final Comparable<T> value)
	{
		// Check if value is >= min
		if ((min != null) && (value.compareTo(min) < 0))
			return false;

		// Check if value is <= max
		if ((max != null) && (value.compareTo(max) > 0))
			return false;

		return true;
	}

	private static boolean checkEnumFilter(final EnumFilterInfo filter, final String entryId)
	{
		// Check if any enum filter-value matches current item's id
		if (filter.getItemIds() == null)
			return false;

		for (final String itemId : filter.getItemIds())
		{
			// Because equals is called on entryId, a null entryId throws once the list is
			// non-empty. Null ids in the list simply don't match.
			if (entryId.equals(itemId))
				return true;
		}

		return false;
	}
}
