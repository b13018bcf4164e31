/*
 * Turns one data source field into a typed table column for the lister. It first builds an
 * editable column model from the field's id, display name, sort and filter flags, length and
 * format. It then picks the column class by the field's type and hands it that model. It returns
 * null for unsupported types, and for enum types whose field object is not of the matching class;
 * TableManager.setColumns skips those nulls.
 */
package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.core.client.GWT;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModelImpl;
import de.lanritro.portal.base.client.menutable.columnmodel.EditableColumnModel;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.EnumImageField;
import de.lanritro.portal.base.shared.datasource.EnumTextField;

/**
 * The factory to create a {@link AbstractDatasourceColumn} from a {@link DataSourceField} object.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public final class ColumnFactory {

    /** Private constructor. No need for instantiation. */
    private ColumnFactory() {
        // nothing to do
    }

    /**
     * Create a {@link AbstractDatasourceColumn} from a given {@link DataSourceField} object.
     *
     * @param dataSourceField   the {@link DataSourceField} object, the column should be created from
     * @return                  The new column object, or null if the field type is not supported
     */
    public static AbstractDatasourceColumn<?> getColumn(final DataSourceField<?> dataSourceField) {
        // The field id becomes the column id, which AbstractDatasourceColumn later uses to look up
        // this field by name in each DataRow.
        final EditableColumnModel model = new ColumnModelImpl(dataSourceField.getId(), dataSourceField.getDisplayName());
        model.setSortEnabled(dataSourceField.isSortable());
        model.setFilterEnabled(dataSourceField.isFilterable());
        // Width is set only for a positive length; a length of zero or less keeps the model's own
        // width.
        if (dataSourceField.getLength() > 0) {
            model.setWidth(dataSourceField.getLength());
        }
        // A null or empty format is passed on as is; number columns then fall back to the decimal
        // format.
        model.setFormat(dataSourceField.getFormat());
        AbstractDatasourceColumn<?> column = null;
        // The field type must not be null, since switching on a null enum throws a
        // NullPointerException.
        switch (dataSourceField.getType()) {
            case STRING:
                column = new StringColumn(model);
                break;
            case URI:
                column = new UriColumn(model);
                break;
            case BOOLEAN:
                column = new BooleanColumn(model);
                break;
            case INTEGER:
                column = new IntegerColumn(model);
                break;
            case FLOAT:
                column = new FloatColumn(model);
                break;
            case DECIMAL:
                column = new DecimalColumn(model);
                break;
            case DATE:
                column = new DateColumn(model);
                break;
            case DATETIME:
                column = new DatetimeColumn(model);
                break;
            case IMAGE:
                column = new ImageColumn(model);
                break;
            // The item list comes only from an EnumImageField, so a field with this type tag but
            // another class leaves the column null.
            case ENUM_IMAGE:
                if (dataSourceField instanceof EnumImageField) {
                    column = new EnumImageColumn(model, ((EnumImageField) dataSourceField).getItemList());
                }
                break;
            case ENUM_TEXT:
                if (dataSourceField instanceof EnumTextField) {
                    column = new EnumTextColumn(model, ((EnumTextField) dataSourceField).getItemList());
                }
                break;

            // Types not listed above are only logged, and null is returned.
            default:
                GWT.log("Unsupported field type " + dataSourceField.getType().toString());
        }

        return column;
    }
}
