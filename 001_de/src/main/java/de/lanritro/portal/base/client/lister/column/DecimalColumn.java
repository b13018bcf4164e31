package de.lanritro.portal.base.client.lister.column;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.BigDecimalFilterEditor;
import de.lanritro.portal.base.shared.datasource.DataRow;

import java.math.BigDecimal;

/**
 * A column that displays numbers.
 *
 * Because of using a BigDecimal this is a special field and not just a floating point number.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class DecimalColumn extends AbstractNumberColumn<BigDecimal> {

    /**
     * Create a DecimalColumn from a {@link ColumnModel} that uses a default format.
     *
     * The default format is NumberFormat.getDecimalFormat().
     *
     * @param model     contains all necessary parameters for this column
     */
    public DecimalColumn(final ColumnModel model) {
        // The format comes from the model's format string, or the decimal format when it is null
        // or empty.
        super(model);
    }

    @Override
    public FilterEditor<?, BigDecimal> createFilterEditor() {
        // The filter works on BigDecimal values to match getValue.
        return new BigDecimalFilterEditor();
    }

    /**
     * This returns a decimal value from the {@link #getValueAsObject(DataRow)} method.
     * Validates if the object is of the BigDecimal() type.
     *
     * If it is not the correct type, we throw an exception.
     */
    @Override
    public BigDecimal getValue(final DataRow object) {
        final Object value = getValueAsObject(object);

        if (value == null) {
            return null;
        } else if (!(value instanceof BigDecimal)) {
            throw new IllegalArgumentException("value has to be instance of java.math.BigDecimal.");
        } else {
            return (BigDecimal) value;
        }
    }

}
