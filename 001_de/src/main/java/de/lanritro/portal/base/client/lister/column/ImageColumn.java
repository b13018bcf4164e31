/*
 * String column whose value is an image address. ImageCell renders the address as a bare img tag,
 * and the column is centred. The column supplies no filter editor and reports its content as not
 * plain. getValue and its String check come unchanged from StringColumn.
 */
package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class ImageColumn extends StringColumn
{

	public ImageColumn(ColumnModel model)
	{
		// Uses StringColumn's two-argument constructor so the image cell replaces the default
		// TextCell.
		super(model, new ImageCell());

		setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
	}

	@Override
	public FilterEditor<?, String> createFilterEditor()
	{
		return null;
	}

	@Override
	public boolean containsPlainContent()
	{
		// Overrides StringColumn's true, since the cell emits markup rather than the text itself.
		return false;
	}

	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	public static class ImageCell extends AbstractCell<String>
	{

		public ImageCell()
		{
			super();
		}

		@Override
		public void render(Context context, String value, SafeHtmlBuilder sb)
		{
			if (value == null)
			{
				return;
			}
			// The address is escaped because it goes into a raw src attribute; no alt text is
			// written.
			sb.appendHtmlConstant("<img src=\"" + SafeHtmlUtils.htmlEscape(String.valueOf(value)) + "\" />");
		}
	}
}
