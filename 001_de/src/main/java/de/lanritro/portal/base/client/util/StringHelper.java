/*
 * Two static string helpers: an emptiness check that treats null as empty, and a split at only the
 * first match of a literal separator.
 */
package de.lanritro.portal.base.client.util;

import de.lanritro.Copyright;

/**
 * String helpers that work the same on the client and in tests.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public final class StringHelper
{
	private StringHelper()
	{
	}

	/**
	 * @return true if the string is null or ""
	 */
	public static boolean isEmpty(String value)
	{
		// A string of spaces counts as not empty.
		return value == null || value.length() == 0;
	}

	/**
	 * Splits at the first occurrence of the separator, taken literally (not as a regular expression).
	 * @return the part before and the part after the separator, or only the whole string if it does not contain the separator
	 */
	public static String[] split(String value, String separator)
	{
		int index = value.indexOf(separator);
		if (index < 0)
		{
			return new String[] { value };
		}
		// Everything after the first match stays together, e.g. split("a=b=c", "=") gives ["a",
		// "b=c"].
		return new String[] { value.substring(0, index), value.substring(index + separator.length()) };
	}
}
