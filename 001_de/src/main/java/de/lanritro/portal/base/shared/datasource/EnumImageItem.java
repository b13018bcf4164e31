package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Class representing the value holder object inside an enumerateable data source field. Use this setter and 
 * getter methods only if you are working with Enum datasource fields like the EnumImageField class.
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class EnumImageItem extends EnumItem {
  /**
   * Stays null when built by the serialization constructor. No setter exists.
   */
  private String imageUri = null;

  /**
   * Protected default constructor for value object serialization
   */
  protected EnumImageItem() {
    super();
  }

  /**
   * Constructor for construction a item with necessary items only.
   * @param id
   * @param displayValue
   * @param imageUri
   */
  public EnumImageItem(String id, String displayValue, String imageUri) {
    super(id, displayValue);
    // Not checked, so a null image URI is kept as given.
    this.imageUri = imageUri;
  }

  /**
   * Getter method for the image uri, which has been set for this enum value
   */
  public String getImageUri() {
    return imageUri;
  }
}
