/*
 * Column for link values. getValue accepts only UriValue. UriCell renders a non-empty URI as an
 * anchor that opens in a new window, labelled by an icon, by label text or by the URI itself.
 * Building the anchor through a SafeHtmlTemplates template makes GWT escape the label and require
 * a SafeUri for the href. The column supplies no filter editor and reports its content as not
 * plain.
 */
package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.Image;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.util.HTMLHelper;
import de.lanritro.portal.base.client.util.ImageHelper;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.UriValue;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.URILabelTypeType;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class UriColumn extends AbstractDatasourceColumn<UriValue>
{

	/**
	 * Konstruktor
	 */
	public UriColumn(ColumnModel model)
	{
		super(model, new UriCell());
	}

	@Override
	public FilterEditor<?, UriValue> createFilterEditor()
	{
		return null;
	}

	@Override
	public UriValue getValue(DataRow object)
	{
		Object value = getValueAsObject(object);
		if (value == null)
		{
			return null;
		}
		if (!(value instanceof UriValue))
		{
			throw new IllegalArgumentException("value has to be instance of UriValue.");
		}
		return (UriValue) value;
	}

	@Override
	public boolean containsPlainContent()
	{
		return false;
	}

	@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
	public static class UriCell extends AbstractCell<UriValue>
	{

		public interface Templates extends SafeHtmlTemplates
		{

			/**
			 * stopPropagation stops a click on the link from bubbling to the enclosing cell and
			 * row elements; target _blank opens it in a new window.
			 */
			@Template("<a target=\"_blank\" href=\"{0}\" onclick=\"event.stopPropagation()\">{1}</a>")
			SafeHtml anchor(SafeUri uri, SafeHtml label);
		}

		/**
		 * Template implementation obtained through GWT.create; each cell instance holds its own.
		 */
		private final Templates TEMPLATES = GWT.create(Templates.class);

		public UriCell()
		{
			super();
		}

		@Override
		public void render(Context context, UriValue value, SafeHtmlBuilder sb)
		{
			if (value != null)
			{
				// A null or empty URI renders nothing, even when a label is set.
				if ((value.getUri() != null) && !(value.getUri().isEmpty()))
				{
					// UriUtils.fromString sanitises the string, replacing a URI whose scheme it
					// does not accept before it reaches the href.
					SafeUri uri = UriUtils.fromString(value.getUri());
					SafeHtml label = createLabelHtml(value);
					sb.append(TEMPLATES.anchor(uri, label));
				}
			}
		}

		private SafeHtml createLabelHtml(UriValue value)
		{
			// The order of the checks matters: a missing label value wins over the type. So an
			// ICON type without a value still shows the URI text, and any type other than ICON
			// shows the label value as text.
			if (value.getLabelValue() == null)
			{
				return HTMLHelper.toSafeHtml(value.getUri());
			}
			else if (value.getLabelType() == URILabelTypeType.ICON)
			{
				final Image icon = ImageHelper.createIcon(value.getLabelValue(), ImageHelper.ICON_SIZE_16);
				// The icon is a widget; its border is zeroed before it is converted to HTML, since
				// later style changes would not reach the rendered copy.
				icon.getElement().getStyle().setBorderWidth(0, Style.Unit.PX);
				return HTMLHelper.asSafeHtml(icon);
			}
			else
			{
				// The text goes through HTMLHelper.toSafeHtml rather than being appended raw.
				return HTMLHelper.toSafeHtml(value.getLabelValue());
			}
		}
	}
}
