package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataSourceField;

/**
 * The base class to create a column for a {@link DataSourceField} object.
 *
 * This object should be created with the {@link ColumnFactory} so unknown {@link DataSourceField} types get ignored.
 * The factory also sets an id that can be used to get the data from a {@link DataRow} object.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public abstract class AbstractDatasourceColumn<C> extends MenuTableColumn<DataRow, C> {

    /**
     * Setup all parameters for this column.
     */
    public AbstractDatasourceColumn(final ColumnModel model, final Cell<C> cell) {
        super(model, cell);
    }

    /**
     * Gets the {@link DataSourceField} for this Column.
     */
    protected DataSourceField<?> getDataSourceField(final DataRow object) {
        // Looks the field up by the column id. ColumnFactory builds the column model from the
        // field id, so both ids match. The row must not be null.
        return object.getFieldForName(getId());
    }

    /**
     * Overrides the parent renderer to render everything as plain html.
     * If the {@link AbstractDatasourceColumn#containsPlainContent()} method returns true, the content will be rendered as plain html
     * so popups can be used for the value.
     * If not we can use the parent method to set the value to the cell in the GWT manner.
     */
    @Override
    public void render(final com.google.gwt.cell.client.Cell.Context context, final DataRow object, final SafeHtmlBuilder sb) {
        if (containsPlainContent()) {
            renderPlainCell(context, object, sb);
        } else {
            super.render(context, object, sb);
        }
    }

    /**
     * Here the html is rendered.
     * The inline javascript function that sets popups is in double quotes to be a bit more readable.
     * See {@link AbstractDatasourceColumn#containsPlainContent()} for more information.
     *
     * @param context       the context of this cell
     * @param object        the data source type
     * @param sb            the html builder
     */
    private void renderPlainCell(final com.google.gwt.cell.client.Cell.Context context, final DataRow object, final SafeHtmlBuilder sb) {
        // Builds inline JavaScript that runs against the rendered span.
        final String tdWidth = "this.parentElement.parentElement.offsetWidth";
        final String divWidth = "this.parentElement.offsetWidth";
        // Half the width difference between the cell and its inner div. For a cell 120 wide and a
        // div 110 wide this is 5, so the threshold is 115.
        final String tdPadding = "( (" + tdWidth + " - " + divWidth + ") / 2 )";
        // The span gets its text as a title only when it is wider than the threshold, meaning the
        // content is cut off.
        final String setTooltip = "if(this.offsetWidth > (" + tdWidth + " - " + tdPadding + ")){this.title = this.innerText;}";

        // The title is removed on mouseout, so the check is repeated on every hover, for example
        // after the column is resized.
        sb.appendHtmlConstant("<span onmouseover=\"" + setTooltip + "\" onmouseout=\"this.removeAttribute(\'title\')\" style=\"border:none;padding:0px;margin:0px;\">");
        super.render(context, object, sb);
        sb.appendHtmlConstant("</span>");
    }

    /**
     * This method signals if the super classes of this object should use plain HTML rendering.
     * This is needed to use popups.
     *
     * GWT templates do currently not allow to use an encoded attribute-text.
     * This makes it impossible to set a popup or tooltip directly in a cell.
     *
     *  When a Column return true at this method,
     * it will render the content as plain HTML.
     * This decreases performance, so this should be avoided but sometimes we need popups.
     */
    public abstract boolean containsPlainContent();

    /**
     * Gets the value from the DataSourceField for this column as, if any.
     */
    protected Object getValueAsObject(final DataRow object) {
        // A null row or a field missing from the row yields null. Each subclass decides what null
        // means.
        if (object != null) {
            final DataSourceField<?> dataSourceField = getDataSourceField(object);
            if (dataSourceField != null) {
                return dataSourceField.getValue();
            }
        }
        return null;
    }
}
