/*
 * Names six filter kinds: boolean, string, date-time, decimal, integer and enum.
 */
package de.lanritro.portal.base.client.datasource.jso;

public enum FilterType {
	BOOLEAN_FILTER, 
	STRING_FILTER, 
	DATETIME_FILTER, 
	DECIMAL_FILTER, 
	INTEGER_FILTER, 
	ENUM_FILTER
}
