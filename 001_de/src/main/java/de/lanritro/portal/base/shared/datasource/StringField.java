package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Datasource field to represent varying character type data. The major part of information inside an AbstractEntity object will
 * be represented as a String value. 
 * The internally stored field contains the information 
 * <ul>
 * <li>field id
 * <li>field data type - in this case always DataType#STRING
 * <li>value as String object
 * </ul>
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class StringField extends DataSourceField<String> {
  /**
   * Null means unset. An empty string is a distinct value and is kept as given.
   */
  private String value;

  /**
   * Empty default constructor for value object serialization
   */
  protected StringField() {
    super();
  }

  /**
   * Constructor for common constraints
   * @param String id of the defined field for identification
   */
  StringField(String id) {
    // Package-visible, so code outside this package obtains instances through FieldFactory. The
    // type is always STRING.
    super(id, DataType.STRING);
  }

  /**
   * @return the internal value of the data holder field
   */
  @Override
  public final String getValue() {
    return value;
  }

  /**
   * Sets the internally stored object value of this field
   * @param the value to apply to the field
   */
  @Override
  public final void setValue(String value) {
    this.value = value;
  }

  /**
   * Method to create a new instance of the DataSourceField object. 
   */
  @Override
  protected DataSourceField<?> getInstance() {
    StringField f = new StringField(getId());
    // Strings cannot change, so sharing the value leaves the copy independent of this field.
    f.setValue(getValue());
    return f;
  }
}
