package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.DateCell;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.DateRangeFilterEditor;
import de.lanritro.portal.base.shared.datasource.DataRow;

import java.util.Date;

/**
 * A column that displays a date and a time value.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class DatetimeColumn extends AbstractDatasourceColumn<Date> {

    /**
     * Create a DatetimeColumn from a {@link ColumnModel} that uses a default format.
     *
     * The default format is "DateTimeFormat.PredefinedFormat.DATE_TIME_SHORT".
     *
     * @param model     contains all necessary parameters for this column
     */
    public DatetimeColumn(final ColumnModel model) {
        // Used when no explicit format is given. The model's format string is not read.
        this(model, DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_TIME_SHORT));
    }

    /**
     * Create a DatetimeColumn from a {@link ColumnModel} that uses a defined format.
     *
     * @param model     contains all necessary parameters for this column
     * @param format    the predefined formatter that is used for this column
     */
    public DatetimeColumn(final ColumnModel model, final DateTimeFormat format) {
        super(model, new DateCell(format));
        setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
    }

    /**
     * Create a filter editor that uses a DateRangeFilterEditor.
     */
    @Override
    public FilterEditor<?, Date> createFilterEditor() {
        // The filter always uses the medium date format, independent of the cell's display format.
        return new DateRangeFilterEditor(DateTimeFormat.PredefinedFormat.DATE_MEDIUM);
    }

    /**
     * This returns a date value from the {@link #getValueAsObject(DataRow)} method.
     * Validates if the object is of the {@link Date} type.
     */
    @Override
    public Date getValue(final DataRow object) {
        final Object value = getValueAsObject(object);
        // A missing value gives an empty cell.
        if (value == null) {
            return null;
        }
        if (!(value instanceof Date)) {
            // Values of other types, such as date strings, throw instead of being parsed.
            throw new IllegalArgumentException("value has to be instance of Date.");
        }
        return (Date) value;
    }

    @Override
    public boolean containsPlainContent() {
        // Dates are wrapped in the tooltip span, so cut-off values show in full on hover.
        return true;
    }
}
