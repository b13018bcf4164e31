package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.CommonConfig;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.BooleanFilterEditor;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.shared.datasource.DataRow;

/**
 *  A column that displays a checkbox or some other boolean value rendering.
 *
 *  The checkbox is defined by two resource images.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class BooleanColumn extends AbstractDatasourceColumn<Boolean> {
    /** interface for GWT-template. Used for rendering this column. */
    public interface BooleanColumnTemplates extends SafeHtmlTemplates {
        /** template for generating icon HTML in each cell. */
        @Template("<img src='{0}' alt='{1}' title='{2}' style='vertical-align:middle;'/> ")
        public abstract SafeHtml cellIcon(SafeUri uri, String alt, String value);
    }

    /** Filled with our template templates. */
    private static final BooleanColumnTemplates TEMPLATES = GWT.create(BooleanColumnTemplates.class);

    /**
     * The same labels serve the filter editor and the icon titles, so the two always match.
     */
    private static final BaseComponentsConstants constants = BaseComponentsStuff.CONSTANTS;

    /**
     * Instantiate a new BooleanColumn with the check mark resources of the common configuration,
     * displaying Images in true-false view.
     */
    public BooleanColumn(final ColumnModel columnModelParameters) {
        super(columnModelParameters, new BooleanCell());
        // Centered, unlike the right-aligned number and date columns.
        this.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
    }

    /**
     * Set a filter editor that allows boolean items to be selected.
     */
    @Override
    public FilterEditor<?, Boolean> createFilterEditor() {
        // Offers the localized true and false labels as filter choices.
        return new BooleanFilterEditor(constants.trueValue(), constants.falseValue());
    }

    @Override
    public Boolean getValue(final DataRow object) {
        final Object value = getValueAsObject(object);
        // A missing value is shown as false. BooleanCell.render unboxes its value, so getValue
        // must never pass null on.
        if (value == null) {
            return false;
        }
        // Any other type means the field and row data disagree, and rendering stops with an
        // exception.
        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException("value has to be instance of Boolean.");
        }
        return (Boolean) value;
    }

    /**
     * Cell used to render the BooleanCell. This cell allows the client to use pretty True and False icons.
     * @see BooleanColumn
     */
    @Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
    private static class BooleanCell extends AbstractCell<Boolean> {
        private BooleanCell() {
            super();
        }

        @Override
        public void render(final Context context, final Boolean value, final SafeHtmlBuilder sb) {
            if (value) {
                // The alt text stays a fixed "true" or "false", while the title uses the localized
                // label.
                sb.append(TEMPLATES.cellIcon(CommonConfig.getResources().checkMark().getSafeUri(), "true", constants.trueValue()));
            } else {
                sb.append(TEMPLATES.cellIcon(CommonConfig.getResources().uncheckedMark().getSafeUri(), "false", constants.falseValue()));
            }
        }

    }

    @Override
    public boolean containsPlainContent() {
        // The icon already carries a title through the template, so no tooltip span is needed.
        return false;
    }
}
