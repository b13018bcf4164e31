package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Datasource field to represent a list of image entries suitable for display in a selection dropbox or combo box.
 * This field provide holding the following information:
 * <ul>
 * <li>field id
 * <li>underlying data type - in this case in all cases DataType.ENUM_IMAGE
 * <li>value - the id of one entry from the list of defined entries
 * </ul>  
 * <br> 
 * Accessing entries inside the list is possible using the EnumImageItem class as follows:
 * <br> 
 * <b>String</b> value               = <i>myEnumField.getValue()</i>; 
 * <br> 
 * <b>EnumImageItem</b> currentItem  = <i>myEnumField.getItem()</i>;        
 * <br> 
 * <b>String</b> imageUri            = <i>myEnumField.getItem().getImageUri()</i>;  
 * <br> 
 * <b>List</b>&lt;<b>EnumImageItem</b>&gt; entries  = <i>myEnumField.getItemList()</i>; 
 * <br> 
 * When using client-side data objects like EnumImageField it is not necessary to use the FieldFactory.getFieldForType() method 
 * to create an instance of the specific field instance. The FieldFactory method is only to be used when creating data field 
 * instances from an AbstractEntity property query.
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class EnumImageField extends EnumField<EnumImageItem> {

  /**
   * Empty default constructor for value object serialization
   */
  protected EnumImageField() {
    super();
  }

  /**
   * Constructor for common constraints
   * @param id of the defined field for identification
   */
  EnumImageField(String id) {
    // Package-visible, so code outside this package obtains instances through FieldFactory. The
    // data type is always ENUM_IMAGE.
    super(id, DataType.ENUM_IMAGE);
  }

  /**
   * Getter method constructing a clone of the current field instance. 
   */
  @Override
  protected DataSourceField<?> getInstance() {
    // The copy has the same id and value but shares the member map with this field, through
    // copyValuesInto.
    EnumImageField f = new EnumImageField(getId());
    copyValuesInto(f);
    return f;
  }
}
