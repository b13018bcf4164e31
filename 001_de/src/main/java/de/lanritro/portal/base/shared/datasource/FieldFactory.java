package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Factory creating the DataSourceField instance matching a data type.
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public final class FieldFactory {

  /**
   * Internal constructor
   */
  private FieldFactory() {
  }

  /**
   * Constructs a new DataSourceField object for the defined field
   * @param fieldId, the unique id of the data field inside the field group
   * @param type, the data type this field holds
   * @return the new field, or null if the type is not supported
   */
  public static DataSourceField<?> getFieldForType(String fieldId, DataType type) {
    DataSourceField<?> f = null;
    // A null type throws NullPointerException here, because a Java switch on an enum reads its
    // ordinal.
    switch (type) {
      case STRING:
        f = new StringField(fieldId);
        break;
      case BOOLEAN:
        f = new BooleanField(fieldId);
        break;
      case INTEGER:
        f = new IntegerField(fieldId);
        break;
      case DATE:
        f = new DateField(fieldId);
        break;
      case DATETIME:
        f = new DatetimeField(fieldId);
        break;
      case DECIMAL:
        f = new DecimalField(fieldId);
        break;
      case FLOAT:
        f = new FloatField(fieldId);
        break;
      case URI:
        f = new UriField(fieldId);
        break;
      case IMAGE:
        f = new ImageField(fieldId);
        break;
      case ENUM_TEXT:
        f = new EnumTextField(fieldId);
        break;
      case ENUM_IMAGE:
        f = new EnumImageField(fieldId);
        break;
      // Any DataType without a case above yields null, so callers must check the result before
      // use.
      default:
        break;
    }
    return f;
  }
}
