/*
 * Checks the offline lister's bounds rules through OfflineListerFilter.checkFilterEntry with two
 * filters. The first is a date range built by DateRangeFilterModel from two midnights and tried
 * just outside, at and inside its edges. The second is an integer NumberFilterInfo tried at its
 * max and one above.
 */
package de.lanritro.portal.base.client.datasource.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lanritro.portal.base.client.menutable.filter.models.DateRangeFilterModel;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.NumberFilterInfo;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;

/** The offline lister's range rules: a date range ends with its last day, a number range with its max. */
public class OfflineListerFilterTest
{
	@Test
	public void aDateRangeKeepsItsLastDayButNotTheNextAndANumberRangeKeepsItsMax()
	{
		// The range runs from midnight on 1 February to midnight on 7 February, yet 23:00 on the
		// 7th passes and midnight on the 8th fails, so the end date counts as the whole day.
		FilterInfo dates = new DateRangeFilterModel(at(2024, 2, 1, 0), at(2024, 2, 7, 0)).getFilterInfo();
		assertFalse(OfflineListerFilter.checkFilterEntry(dates, at(2024, 1, 31, 23)));
		assertTrue(OfflineListerFilter.checkFilterEntry(dates, at(2024, 2, 1, 0)));
		assertTrue(OfflineListerFilter.checkFilterEntry(dates, at(2024, 2, 7, 23)));
		assertFalse("the day after the end", OfflineListerFilter.checkFilterEntry(dates, at(2024, 2, 8, 0)));

		NumberFilterInfo<Long> numbers = new NumberFilterInfo<Long>();
		numbers.setType(DataType.INTEGER);
		numbers.setMin(3L);
		numbers.setMax(5L);
		assertTrue(OfflineListerFilter.checkFilterEntry(numbers, 5L));
		assertFalse(OfflineListerFilter.checkFilterEntry(numbers, 6L));
	}

	/**
	 * Builds the instant in the JVM's default zone, the same zone the filter's day boundaries are
	 * taken in, so the test holds in any zone.
	 */
	private static Date at(int year, int month, int day, int hour)
	{
		return Date.from(LocalDateTime.of(year, month, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant());
	}
}
