/*
 * Static helpers that test data values against one action-bar filtering entry. A
 * FilteringEntryType exposes six filter kinds: string, boolean, integer, decimal, datetime and
 * enum. getFilterId and checkFilterEntry probe them in the same fixed order and use the first one
 * that is not null. checkFilterEntry casts the data to the type that filter expects and hands it
 * to a private checker. The three range checkers share checkRange, and
 * checkFilterEntryWithMultipleValues applies checkFilterEntry to each element of a list.
 */
package de.lanritro.portal.base.client.actionbar.filter;

import de.lanritro.portal.base.shared.jaxb.entities.actionbar.BooleanFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.DateRangeFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.DecimalFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.EnumFilterItemType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.EnumFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.FilteringEntryType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.IntegerFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.StringFilterType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public final class ButtonFilterHandler {

    private ButtonFilterHandler() {

    }

    /**
     * Returns the id of the first filter set, in the order string, boolean, integer, decimal,
     * datetime, enum, or null when none is set; an entry with several filters set reports only the
     * first.
     */
    public static String getFilterId(FilteringEntryType filterEntry) {
        if (filterEntry.getStringFilter() != null) {
            return filterEntry.getStringFilter().getId();
        } else if (filterEntry.getBooleanFilter() != null) {
            return filterEntry.getBooleanFilter().getId();
        } else if (filterEntry.getIntegerFilter() != null) {
            return filterEntry.getIntegerFilter().getId();
        } else if (filterEntry.getDecimalFilter() != null) {
            return filterEntry.getDecimalFilter().getId();
        } else if (filterEntry.getDatetimeFilter() != null) {
            return filterEntry.getDatetimeFilter().getId();
        } else if (filterEntry.getEnumFilter() != null) {
            return filterEntry.getEnumFilter().getId();
        } else {
            return null;
        }
    }

    /**
     * Null data never matches. Otherwise the data must have the type the chosen filter casts to,
     * or a ClassCastException is thrown; for example, an Integer given to a decimal filter fails
     * the BigDecimal cast.
     */
    public static boolean checkFilterEntry(FilteringEntryType filterEntry, Object data) {
        if (data == null) {
            return false;
        }
        if (filterEntry.getStringFilter() != null) {
            return checkStringFilter(filterEntry.getStringFilter(), (String) data);
        } else if (filterEntry.getBooleanFilter() != null) {
            return checkBooleanFilter(filterEntry.getBooleanFilter(), (Boolean) data);
        } else if (filterEntry.getIntegerFilter() != null) {
            // Any Number is accepted here and narrowed with longValue, so a Double 5.9 is tested
            // as 5.
            return checkIntegerFilter(filterEntry.getIntegerFilter(), ((Number) data).longValue());
        } else if (filterEntry.getDecimalFilter() != null) {
            return checkDecimalFilter(filterEntry.getDecimalFilter(), (BigDecimal) data);
        } else if (filterEntry.getDatetimeFilter() != null) {
            return checkDateRangeFilter(filterEntry.getDatetimeFilter(), (Date) data);
        } else if (filterEntry.getEnumFilter() != null) {
            return checkEnumFilter(filterEntry.getEnumFilter(), (String) data);
        } else {
            return false;
        }
    }

    /**
     * Every element must pass. A null or empty list fails, and a single null element fails the
     * whole list because checkFilterEntry rejects null.
     */
    public static boolean checkFilterEntryWithMultipleValues(FilteringEntryType filterEntry, List<?> data) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (Object value : data) {
            if (!checkFilterEntry(filterEntry, value)) {
                return false;
            }
        }
        return true;
    }

    private static boolean checkStringFilter(StringFilterType filter, String strValue) {
        // Prefix match: the filter value "ab" matches "abc" but not "xab". A null or empty filter
        // value matches nothing.
        return filter.getValue() != null && !filter.getValue().isEmpty() && strValue.startsWith(filter.getValue());
    }

    private static boolean checkBooleanFilter(BooleanFilterType filter, Boolean boolValue) {
        // An unset filter value matches nothing; otherwise this is plain equality, so a true
        // filter accepts only Boolean.TRUE.
        return filter.isValue() != null && filter.isValue().equals(boolValue);
    }

    private static boolean checkIntegerFilter(IntegerFilterType filter, Long data) {
        final Integer min = filter.getMin();
        final Integer max = filter.getMax();
        // Widens the Integer bounds to Long so they compare with the long data; a missing bound
        // stays null and so leaves that side open.
        return checkRange(min == null ? null : min.longValue(), max == null ? null : max.longValue(), data);
    }

    private static boolean checkDecimalFilter(DecimalFilterType filter, BigDecimal data) {
        return checkRange(filter.getMin(), filter.getMax(), data);
    }

    private static boolean checkDateRangeFilter(DateRangeFilterType filter, Date data) {
        return checkRange(filter.getMin(), filter.getMax(), data);
    }

    private static <T> boolean checkRange(T min, T max, Comparable<T> value) {
        // Both bounds are inclusive and a null bound means no limit. With min 1 and max 10, values
        // 1 and 10 pass while 0 and 11 fail; with both bounds null, every value passes.
        return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
    }

    /**
     * Matches when the data string equals the id of any listed item. A null item list matches
     * nothing.
     */
    private static boolean checkEnumFilter(EnumFilterType filter, String entryId) {
        if (filter.getEnumFilterItem() == null) {
            return false;
        }
        for (EnumFilterItemType item : filter.getEnumFilterItem()) {
            if (entryId.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

}
