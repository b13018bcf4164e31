/*
 * Shows a row's enum field as a centred, bold text label coloured by the item. getValue pulls the
 * EnumTextItem from the row's field. EnumTextCell turns the item's foreground and background
 * colours into inline CSS and writes its name. createFilterEditor builds a text enum filter over
 * the item list given to the constructor.
 */
package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.enums.EnumTextFilterEditor;
import de.lanritro.portal.base.client.menutable.filter.models.EnumItemFilterModel;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.EnumTextField;
import de.lanritro.portal.base.shared.datasource.EnumTextItem;

import java.util.List;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class EnumTextColumn extends EnumColumn<EnumTextItem>
{

	/**
	 * Items offered by the filter editor; kept as passed and unused when rendering.
	 */
	private final List<EnumTextItem> enumItems;
	
	public EnumTextColumn(ColumnModel model, List<EnumTextItem> enumItems)
	{
		super(model, new EnumTextCell());
		this.enumItems = enumItems;
		setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
	}

	@Override
	public FilterEditor<?, EnumTextItem> createFilterEditor()
	{
		return new EnumTextFilterEditor(new EnumItemFilterModel<EnumTextItem>(enumItems));
	}

	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	public static class EnumTextCell extends AbstractCell<EnumTextItem>
	{

		public EnumTextCell()
		{
			super();
		}

		@Override
		public void render(Context context, EnumTextItem value, SafeHtmlBuilder sb)
		{
			// A null item leaves the cell empty.
			if(value == null)
			{
				return;
			}
			
			String fgColor = value.getFgColor();
    		String bgColor = value.getBgColor();
    		
    		// A null or empty colour adds no declaration. For example, fgColor "red" with no
    		// bgColor yields the style "color: red; ", and no colours at all yields a single
    		// space.
    		if(fgColor != null && fgColor.length() > 0)
    		{
        		fgColor = "color: " + fgColor + ";";
    		}
    		else
    		{
    			fgColor = "";
    		}
    		
    		if(bgColor != null && bgColor.length() > 0)
    		{
        		bgColor = "background: " + bgColor + ";";
    		}
    		else
    		{
    			bgColor = "";
    		}
    		
    		String displayName = value.getDisplayName();
    		// Falls back to the item's id when no display name is set.
    		if(displayName == null)
    		{
    			displayName = value.getId();
    		}
    		
    		// The joined style and the name are both escaped, because they are concatenated into a
    		// raw HTML constant.
    		sb.appendHtmlConstant("<div style=\"" + SafeHtmlUtils.htmlEscape(fgColor + " " + bgColor) + "\"><b>"
    				+ SafeHtmlUtils.htmlEscape(String.valueOf(displayName)) + "</b></div>");
		}
	}

	@Override
	public EnumTextItem getValue(DataRow object)
	{
		// A missing field gives null; a field of any type other than EnumTextField throws.
		DataSourceField<?> dataSourceField = getDataSourceField(object);
		
		if(dataSourceField == null)
		{
			return null;
		}
		if (!(dataSourceField instanceof EnumTextField))
        {
            throw new IllegalArgumentException("dataSourceField has to be instance of EnumTextItem.");
        }
        return ((EnumTextField) dataSourceField).getItem();
	}
}
