package de.lanritro.portal.base.client.util;

/**
 * class that provides methods for format validating
 */
public final class FormatValidator {

	private FormatValidator() {
		// do nothing
	}

	/**
	 * checks if a string is convertable to an integer
	 * @param str the string to be validate
	 * @return true if the string is formated for an integer
	 */
	public static boolean isInteger(String str) {
		try {
			// Integer.parseInt throws NumberFormatException for null, so null gives false. "-1"
			// gives true, but the regex checks below reject any sign.
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * regex for decimal numbers. "," and "." as a decimal separator are possible
	 */
	private static final String DECIMAL_REGEX = "^([0-9]*|\\d*[,|\\.]\\d+?\\d*)$";

	/**
	 * regex for long. no comma signed numbers are allowed
	 */
	private static final String LONG_REGEX = "[0-9]*";

	/**
	 * checks if a string is convertable to an decimal with a single decimal point or a comma
	 * @param input a string to check for format
	 * @return true if the string is formated for a decimal number
	 */
	public static final boolean isValidDecimalFormat(String input) {
		// Throws NullPointerException for null input.
		return input.matches(DECIMAL_REGEX);
	}

	/**
	 * checks if a string is convertable to an long
	 * @param input a string to check for format
	 * @return true if the string is formated for a long
	 */
	public static final boolean isValidLongFormat(String input) {
		return input.matches(LONG_REGEX);
	}

	/**
	 * Formats commaSeparated numbers to decimalPoint numbers.
	 * @param numberAsString the string that should be formated
	 * @return replaced commas with points
	 * @exception NumberFormatException when the string is not numeric
	 */
	public static final String format(String numberAsString) throws NumberFormatException {
		if (isValidDecimalFormat(numberAsString) || isValidLongFormat(numberAsString)) {
			// Example: "1,5" becomes "1.5", and "12" stays "12". The empty string passes both
			// checks and is returned unchanged.
			return numberAsString.replace(",", ".");
		} else {
			throw new NumberFormatException("Tried to format a non numeric String to a numeric String.");
		}
	}
}
