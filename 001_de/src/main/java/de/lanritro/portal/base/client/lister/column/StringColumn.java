/*
 * Base column for String values. By default it renders with GWT's TextCell and filters with a
 * StringFilterEditor. The second constructor lets subclasses such as ImageColumn supply their own
 * cell while keeping getValue's String check.
 */
package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.TextCell;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.StringFilterEditor;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.shared.datasource.DataRow;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class StringColumn extends AbstractDatasourceColumn<String>
{

	/**
	 * Localised constants, taken once per column, supply the text passed to the filter editor.
	 */
	private final BaseComponentsConstants constants = BaseComponentsStuff.CONSTANTS;

	/**
	 * Konstruktor
	 */
	public StringColumn(ColumnModel model)
	{
		// TextCell escapes the string when rendering it, so plain values need no extra handling
		// here.
		this(model, new TextCell());
	}

	/**
	 * Konstruktor
	 */
	public StringColumn(ColumnModel model, Cell<String> cell)
	{
		// Subclasses use this to supply a cell that renders markup.
		super(model, cell);
	}

	@Override
	public FilterEditor<?, String> createFilterEditor()
	{
		return new StringFilterEditor(constants.applyFilter());
	}

	@Override
	public String getValue(DataRow object)
	{
		Object value = getValueAsObject(object);
		if (value == null)
		{
			return null;
		}
		// A non-String value such as a Long throws rather than being converted with toString.
		if (!(value instanceof String))
		{
			throw new IllegalArgumentException("value has to be instance of String.");
		}
		return (String) value;
	}

	@Override
	public boolean containsPlainContent()
	{
		// Plain text is the default here; subclasses whose cells emit HTML override this with
		// false.
		return true;
	}
}
