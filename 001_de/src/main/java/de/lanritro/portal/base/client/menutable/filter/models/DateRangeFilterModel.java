/*
 * Filters dates against an optional start and an optional end day, with either bound open when
 * null. The end is stored one day later and tested exclusively. The getter and setter shift it
 * back and forth, while accept and getFilterInfo use the shifted value. singleMode records that
 * both bounds came from setEqualsDate, and either plain setter resets it. The state round-trips
 * through a three-part text holding start, end and singleMode separated by semicolons.
 */
package de.lanritro.portal.base.client.menutable.filter.models;

import com.google.gwt.i18n.shared.DateTimeFormat;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.filter.DateRangeFilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

import java.util.Date;

/**
 * {@link FilterModel} for {@link Date} values.
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public class
DateRangeFilterModel implements FilterModel {

	public static final String DATE_DATA_SEPARATOR = ";";

	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * Milliseconds in one day: 1000*60*60*24 = 86,400,000, which still fits in an int.
	 */
	static final long ONE_DAY_LONG = 1000*60*60*24;
	private Date startDate;
	/**
	 * Internal Date to check if a Data is less than this value.
	 * Its internal to get the valid range to a given and active endDate.
	 */
	private Date endDate;
	private boolean singleMode;

	public
	DateRangeFilterModel() {
	}

	public
	DateRangeFilterModel(Date startDate, Date endDate) {
		setStartDate(startDate);
		setEndDate(endDate);
	}

	public final Date
	getStartDate() {
    	// Copies are stored and handed out, so callers cannot change the bounds through a shared
    	// Date.
    	return startDate==null ? null : (Date) startDate.clone();
    }

	public final void
	setStartDate(Date startDate) {
    	this.startDate = startDate==null ? null : (Date) startDate.clone();
    	singleMode = false;
    }

	public final Date
	getEndDate() {
		Date date = null;
		if(endDate!=null) {
			date = new Date(endDate.getTime()-ONE_DAY_LONG);
		}
		return date;
	}

	public final void
	setEndDate(Date endDate) {
		if(endDate!=null) {
			// An end given as time t is stored as t + 86,400,000 ms. An end at midnight thus
			// becomes midnight of the next day, and any time on the end day passes accept.
			this.endDate = new Date(endDate.getTime()+ONE_DAY_LONG);
		} else {
			this.endDate = null;
		}
		singleMode = false;
	}

	public final void
	setEqualsDate(Date equalsDate) {
		setStartDate(equalsDate);
		setEndDate(equalsDate);
		// Set after both setters, since each of them resets the flag.
		singleMode = true;
	}

	public final boolean
	isSingleMode() {
		return singleMode;
	}

	@Override
	public final boolean accept(Object object) {
		if(object==null || !(object instanceof Date)) {
			return false;
		}

		Date date = (Date) object;
		boolean min = startDate==null ? true : date.compareTo(startDate)>=0 ;
		// The test is exclusive against the shifted end. For an end set at t, a value at t +
		// 86,399,999 ms passes and one at t + 86,400,000 ms does not.
		boolean max = endDate==null ? true : date.compareTo(endDate)<0 ;

		return min && max;
	}

	@Override
	public final boolean
	isActive() {
		return getStartDate()!=null || getEndDate()!=null;
	}

	@Override
	public final FilterInfo getFilterInfo() {
		DateRangeFilterInfo info = new DateRangeFilterInfo();
		info.setType(DataType.DATE);
		info.setMin(startDate);
		// The shifted, exclusive end is sent, not the value that getEndDate returns.
		info.setMax(endDate);
		return info;
	}

	protected String
	encodeDateString(final Date date) {
		return date==null ? null : DateTimeFormat.getFormat(DATE_TIME_FORMAT).format(date);
	}

	protected Date
	decodeDateString(final String dateStr) {
		try {
			return DateTimeFormat.getFormat(DATE_TIME_FORMAT).parse(dateStr);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public String
	getFilterDataString() {
		// A missing bound is written as the text "null". Decoding that text lands in the catch in
		// decodeDateString and yields null again.
		return encodeDateString(getStartDate()) + DATE_DATA_SEPARATOR +
				encodeDateString(getEndDate()) + DATE_DATA_SEPARATOR +
				Boolean.toString(singleMode);
	}

	@Override
	public void setFilterDataString(String dataStr) {
		String[] strs = dataStr==null ? null : dataStr.split(DATE_DATA_SEPARATOR);
		// Anything other than exactly three parts clears the model. singleMode is restored last
		// because the two setters reset it.
		if(strs!=null && strs.length==3) {
			setStartDate(decodeDateString(strs[0]));
			setEndDate(decodeDateString(strs[1]));
			singleMode = "true".equalsIgnoreCase(strs[2]);
		} else {
			clear();
		}
	}

	@Override
	public void clear() {
		// The setters also reset singleMode, so a cleared model is never in single mode.
		setStartDate(null);
		setEndDate(null);
	}
}
