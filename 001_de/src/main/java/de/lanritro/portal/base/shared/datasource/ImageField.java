package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Datasource field to represent image data stored as a string.
 * If an entity object has set information related to one of the referenced fields, the value is stored 
 * internally in a String data field. These attributes are for semantical access using getter and setter methods. 
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class ImageField extends DataSourceField<String> {
  /**
   * The image is a plain string; its format is never checked, and null means unset.
   */
  private String value = null;

  /**
   * Empty default constructor for value object serialization
   */
  protected ImageField() {
    super();
  }

  /**
   * Constructor for common constraints
   * @param String id of the defined field for identification
   */
  ImageField(String id) {
    super(id, DataType.IMAGE);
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
  protected final DataSourceField<?> getInstance() {
    ImageField f = new ImageField(getId());
    // Strings are immutable, so the copy can share the value with this field.
    f.setValue(getValue());
    return f;
  }
}
