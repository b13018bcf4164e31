/*
 * Shows a row's enum field as a centred image. getValue pulls the EnumImageItem from the row's
 * field, and EnumImageCell turns it into an img tag whose alt text and tooltip are the item's
 * display name. createFilterEditor builds a filter over the item list given to the constructor.
 * That list is kept as passed and is only handed on to the filter model.
 */
package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.enums.EnumImageFilterEditor;
import de.lanritro.portal.base.client.menutable.filter.models.EnumItemFilterModel;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.EnumImageField;
import de.lanritro.portal.base.shared.datasource.EnumImageItem;

import java.util.List;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class EnumImageColumn extends EnumColumn<EnumImageItem>
{

	/**
	 * Items offered by the filter editor; rendering never reads this list.
	 */
	private final List<EnumImageItem> enumItems;

	/**
	 * Konstruktor
	 */
	public EnumImageColumn(ColumnModel model, List<EnumImageItem> enumItems)
	{
		// Each column gets its own cell instance; the cell holds no state.
		super(model, new EnumImageCell());
		this.enumItems = enumItems;
		setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
	}

	@Override
	public FilterEditor<?, EnumImageItem> createFilterEditor()
	{
		// Every call builds a fresh editor and model, both over the same stored list.
		return new EnumImageFilterEditor(new EnumItemFilterModel<EnumImageItem>(enumItems));
	}

	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	public static class EnumImageCell extends AbstractCell<EnumImageItem>
	{

		public EnumImageCell()
		{
			super();
		}

		@Override
		public void render(Context context, EnumImageItem value, SafeHtmlBuilder sb)
		{
			// A null item renders nothing, leaving the cell empty.
			if (value != null)
			{
				// Both values are HTML-escaped because they are spliced into a raw HTML constant,
				// so a quote in a name cannot end the attribute early.
				String imageUri = SafeHtmlUtils.htmlEscape(String.valueOf(value.getImageUri()));
				String altName = SafeHtmlUtils.htmlEscape(String.valueOf(value.getDisplayName()));
				// An item with a name but no image URI renders nothing; this check stops the
				// "null" text produced by String.valueOf above from being written.
				if (value.getImageUri() != null)
				{
					sb.appendHtmlConstant("<img src=\"" + imageUri + "\" alt=\"" + altName + "\" title=\""
							+ altName + "\" />");
				}
			}
		}
	}

	@Override
	public EnumImageItem getValue(DataRow object)
	{
		// Returns null when the row has no field for this column; a field of any other type throws
		// instead of being shown.
		DataSourceField<?> dataSourceField = getDataSourceField(object);
		if(dataSourceField == null)
		{
			return null;
		}
		if (!(dataSourceField instanceof EnumImageField))
        {
            throw new IllegalArgumentException("dataSourceField has to be instance of EnumImageField.");
        }
        return ((EnumImageField) dataSourceField).getItem();
	}
}
