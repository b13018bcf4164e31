package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Datasource field to represent integer type data.
 * If an entity object has set information related to one of the referenced fields, the value is stored 
 * internally in a Long data field. These attributes are for semantical access using getter and setter methods. 
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class IntegerField extends DataSourceField<Long> {
  /**
   * INTEGER data is held as a Long, so values span the 64-bit range. Null means unset.
   */
  private Long value = null;

  /**
   * Empty default constructor for value object serialization
   */
  protected IntegerField() {
    super();
  }

  /**
   * Package-visible, so code outside this package obtains instances through FieldFactory.
   */
  IntegerField(String id) {
    super(id, DataType.INTEGER);
  }

  /**
   * @return the internal value of the data holder field
   */
  @Override
  public final Long getValue() {
    return value;
  }

  /**
   * Sets the internally stored object value of this field
   * @param the value to apply to the field
   */
  @Override
  public final void setValue(Long value) {
    this.value = value;
  }

  /**
   * Creates a new instance of the DataSourceField object. 
   */
  @Override
  protected final DataSourceField<?> getInstance() {
    IntegerField f = new IntegerField(getId());
    // Long is immutable, so the copy can share the boxed value.
    f.setValue(getValue());
    return f;
  }

}
