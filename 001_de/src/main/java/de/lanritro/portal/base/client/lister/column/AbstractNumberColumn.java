package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;

/**
 * Superclass for all number columns.
 *
 * This sets right alignment
 * {@link HasHorizontalAlignment#ALIGN_RIGHT}.
 * It also uses a special number cell that is part of this class.
 * For the format of the numbers we use the getDefaultNumberFormat method.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public abstract class AbstractNumberColumn<C extends Number> extends AbstractDatasourceColumn<C> {

    /**
     * Create a number column from a {@link ColumnModel}.
     *
     * The number format is taken from the getDefaultNumberFormat method.
     *
     * @param model  contains all parameters for the column
     */
    public AbstractNumberColumn(final ColumnModel model) {
        // The format comes from the model's format string, with the locale decimal format as
        // fallback.
        this(model, getDefaultNumberFormat(model));
    }

    /**
     * Create a number column from a {@link ColumnModel}.
     *
     * The number format must not be null.
     *
     * @param model   contains all parameters for the column
     * @param numberFormat  the format on how the number are displayed.
     */
    public AbstractNumberColumn(final ColumnModel model, final NumberFormat numberFormat) {
        // The cell rejects a null format, so the two-argument constructor must receive one.
        super(model, new NumberCell<C>(numberFormat));
        setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
    }

    /**
     * Creates the number format for the given {@link ColumnModel}.
     *
     * The format is created from the format string in the given {@link ColumnModel}.
     * When the format string is null or empty, the default decimal format is used.
     *
     * @param model     the model to get the format from
     * @return          the format that is created from the format string in the model.
     */
    private static NumberFormat getDefaultNumberFormat(final ColumnModel model) {
        // A null or empty format string falls back to the locale decimal format. Any other string
        // is used as a NumberFormat pattern.
        if ((model.getFormat() != null) && !model.getFormat().isEmpty()) {
            return NumberFormat.getFormat(model.getFormat());
        } else {
            return NumberFormat.getDecimalFormat();
        }
    }

    /**
     * Utility class for simple String cell, the value is a Number.
     */
    @Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
    public static class NumberCell<C extends Number> extends AbstractCell<C> {
        private final NumberFormat format;

        /**
         * Construct a new NumberCell that will use a {@link NumberFormat}.
         *
         * @param format the {@link NumberFormat} to be used
         * @throws IllegalArgumentException if format is null
         */
        public NumberCell(final NumberFormat format) {
            super();
            // Rejecting null here makes a missing format fail at construction instead of on the
            // first render.
            if (format == null) {
                throw new IllegalArgumentException("format cannot be null");
            }
            this.format = format;
        }

        @Override
        public void render(final Context context, final C value, final SafeHtmlBuilder sb) {
            // A null value renders an empty cell.
            if (value != null) {
                sb.appendHtmlConstant(format.format(value));
            }
        }
    }

    @Override
    public boolean containsPlainContent() {
        // Every number cell is wrapped in the tooltip span, so a cut-off value shows in full on
        // hover.
        return true;
    }
}
