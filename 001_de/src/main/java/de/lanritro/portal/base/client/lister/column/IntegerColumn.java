/*
 * Column for whole numbers held as Long. getValue accepts only Long and returns null when the
 * value is missing. createFilterEditor supplies a LongFilterEditor.
 */
package de.lanritro.portal.base.client.lister.column;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.LongFilterEditor;
import de.lanritro.portal.base.shared.datasource.DataRow;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class IntegerColumn extends AbstractNumberColumn<Long>
{

	/**
	 * Konstruktor
	 */
	public IntegerColumn(ColumnModel model)
	{
		super(model);
	}

	@Override
	public FilterEditor<?, Long> createFilterEditor()
	{
		// Each call returns a new editor.
		return new LongFilterEditor();
	}

	@Override
	public Long getValue(DataRow object)
	{
		Object value = getValueAsObject(object);
		if (value == null)
		{
			return null;
		}
		// Only Long passes; an Integer or Double value from the row throws.
		if (!(value instanceof Long))
		{
			throw new IllegalArgumentException("value has to be instance of Long.");
		}
		return (Long) value;
	}
}
