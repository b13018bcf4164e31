package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Datasource field to represent floating type data.
 * If an entity object has set information related to one of the referenced fields, the value is stored 
 * internally in a Double data field. These attributes are for semantical access using getter and setter methods. 
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class FloatField extends DataSourceField<Double> {
  /**
   * Null means no value has been set. The Double wrapper keeps "unset" apart from 0.0.
   */
  private Double value = null;

  /**
   * Empty default constructor for value object serialization
   */
  protected FloatField() {
    super();
  }

  /**
   * Constructor for common constraints
   * @param id of the defined field for identification
   */
  FloatField(String id) {
    super(id, DataType.FLOAT);
  }

  /**
   * @return the internal value of the data holder field
   */
  @Override
  public final Double getValue() {
    return value;
  }

  /**
   * Sets the internally stored object value of this field
   * @param the value to apply to the field
   */
  @Override
  public final void setValue(Double value) {
    this.value = value;
  }

  /**
   * Method to create a new instance of the DataSourceField object. 
   */
  @Override
  protected final DataSourceField<?> getInstance() {
    FloatField f = new FloatField(getId());
    // Double is immutable, so the copy can share the boxed value with this field.
    f.setValue(getValue());
    return f;
  }
}
