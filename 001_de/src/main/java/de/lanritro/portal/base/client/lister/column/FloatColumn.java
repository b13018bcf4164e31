/*
 * Column for Double values. getValue reads the row's raw value and returns it as a Double,
 * returning null when it is missing and throwing for any other type. createFilterEditor supplies
 * no filter editor.
 */
package de.lanritro.portal.base.client.lister.column;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.shared.datasource.DataRow;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class FloatColumn extends AbstractNumberColumn<Double>
{

	/**
	 * Konstruktor
	 */
	public FloatColumn(ColumnModel model)
	{
		super(model);
	}

	@Override
	public FilterEditor<?, Double> createFilterEditor()
	{
		return null;
	}

	@Override
	public Double getValue(DataRow object)
	{
		Object value = getValueAsObject(object);
		if (value == null)
		{
			return null;
		}
		// Only Double passes; a Long or Float from the row throws.
		if (!(value instanceof Double))
		{
			throw new IllegalArgumentException("value has to be instance of Double.");
		}
		return (Double) value;
	}
}
