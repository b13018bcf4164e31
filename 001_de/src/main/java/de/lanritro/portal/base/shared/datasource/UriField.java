package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Datasource field to represent an initiator for navigation with HTML format rules.
 * If an entity object has set information related to one of the referenced fields, the value is stored 
 * internally in a UriValue data field. These attributes are for semantical access using getter and setter methods. 
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class UriField extends DataSourceField<UriValue> {
  private UriValue value;

  /**
   * Empty default constructor for value object serialization
   */
  protected UriField() {
    super();
  }

  /**
   * Constructor for common constraints
   * @param id of the defined field for identification
   */
  UriField(String id) {
    super(id, DataType.URI);
  }

  /**
   * @return the internal value of the data holder field
   */
  @Override
  public final UriValue getValue() {
    return value;
  }

  /**
   * Sets the internally stored value of the data field to this data field object
   * @param the value to set to the calling object
   */
  @Override
  public final void setValue(UriValue value) {
    this.value = value;
  }

  /**
   * Method to create a new instance of the DataSourceField object. 
   */
  @Override
  protected DataSourceField<?> getInstance() {
    UriField f = new UriField(getId());
    // A null value stays null in the copy.
    if (getValue() != null) {
      // The copy gets its own UriValue built from the label type and label value, so the two
      // fields never share a UriValue instance.
      f.setValue(new UriValue(getValue().getLabelType(), getValue().getLabelValue()));
    }
    return f;
  }

}
