package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.i18n.client.DateTimeFormat;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.shared.datasource.DataRow;

import java.util.Date;

/**
 * A column that displays a date.
 *
 * This just has the default format "DateTimeFormat.PredefinedFormat.DATE_SHORT".
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class DateColumn extends DatetimeColumn {

    /**
     * Create a DateColumn from a {@link ColumnModel} that uses a defined format.
     *
     * @param model     contains all necessary parameters for this column
     */
    public DateColumn(final ColumnModel model) {
        // Only the display format differs from DatetimeColumn. Alignment, the date range filter
        // and plain rendering are inherited, and any time part is kept in the value but not shown.
        super(model, DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_SHORT));
    }

    /**
     * Returns the date.
     */
    @Override
    public Date getValue(final DataRow object) {
        final Object value = getValueAsObject(object);
        if (value == null) {
            return null;
        }
        // A value of any other type throws, exactly as in DatetimeColumn.
        if (!(value instanceof Date)) {
            throw new IllegalArgumentException("value has to be instance of Date.");
        }
        return (Date) value;
    }
}
