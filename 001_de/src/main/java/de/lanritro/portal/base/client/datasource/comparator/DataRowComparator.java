/*
 * Sorts data rows by one field in a given direction. compare reads the field's value from each
 * row, replacing a URI value by its label. It then orders the two values ascending and negates the
 * result for DESC.
 */
package de.lanritro.portal.base.client.datasource.comparator;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.SortDirection;
import de.lanritro.portal.base.shared.datasource.UriValue;

import java.util.Comparator;

/**
 * Orders data rows by the value of one field. Rows without the field or without a value come first in ascending
 * order. Values of the same comparable type are compared as such, links by their label, others by their text.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DataRowComparator implements Comparator<DataRow>
{
	private final String		fieldId;
	private final SortDirection	direction;

	public DataRowComparator(String fieldId, SortDirection direction)
	{
		this.fieldId = fieldId;
		this.direction = direction;
	}

	@Override
	public int compare(DataRow row1, DataRow row2)
	{
		int result = compareValues(getValue(row1), getValue(row2));
		return direction == SortDirection.DESC ? -result : result;
	}

	private Object getValue(DataRow row)
	{
		DataSourceField<?> field = row.getFieldForName(fieldId);
		Object value = field != null ? field.getValue() : null;
		if (value instanceof UriValue)
		{
			return ((UriValue) value).getLabelValue();
		}
		return value;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compareValues(Object value1, Object value2)
	{
		// With a null: null vs "a" gives -1, "a" vs null gives 1, and two nulls give 0. DESC
		// negates these, so nulls come last.
		if (value1 == null || value2 == null)
		{
			return value1 == null ? (value2 == null ? 0 : -1) : 1;
		}
		// Values of the same comparable class, such as Integers 9 and 10, compare naturally. Mixed
		// classes such as Integer 10 and String "9" fall back to text, where "10" sorts before
		// "9".
		if (value1 instanceof Comparable && value1.getClass() == value2.getClass())
		{
			return ((Comparable) value1).compareTo(value2);
		}
		return value1.toString().compareTo(value2.toString());
	}
}
