package de.lanritro.portal.base.server.jaxb.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Converts a date to XML format and back.
 */
public class DateConverter
{
	/**
	 * format string for xml dates.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	/**
	 * the date format for de/serialisation.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);

	/**
	 * the logger.
	 */
	private static final Logger logger = Logger.getLogger(DateConverter.class);

	/**
	 * Parses an XML date string.
	 * 
	 * @param text
	 *            the text to parse.
	 * @return the parsed date or null if the text could not be parsed.
	 */
	public static synchronized Date parse(final String text)
	{
		// The pattern has no zone or fraction, so text is read in the JVM default time zone; parse
		// stops after the seconds and ignores any trailing characters.
		try
		{
			return dateFormat.parse(text);
		}
		catch (ParseException e)
		{
			logger.error(e);
			// Callers get null instead of an exception for unparseable text and must check for it.
			return null;
		}
	}

	/**
	 * Serializes a date to an XML date string.
	 * 
	 * @param date
	 *            the date to serialize.
	 * @return the formatted date.
	 */
	public static synchronized String serialize(final Date date)
	{
		// Output has second precision and no zone suffix, so milliseconds are lost on a round trip
		// through parse.
		return dateFormat.format(date);
	}
}
