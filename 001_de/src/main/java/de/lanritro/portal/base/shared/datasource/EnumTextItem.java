package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

/**
 * Class representing the value holder object inside an enumerateable data source field. Use this setter and 
 * getter methods only if you are working with Enum datasource fields like the EnumTextField class.
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class EnumTextItem extends EnumItem {
  /**
   * Both colors are stored as given and unchecked, and have no setters. Either may be null.
   */
  private String fgColor;
  private String bgColor;

  /**
   * Protected default constructor for value object serialization
   */
  protected EnumTextItem() {
    super();
  }

  /**
   * Constructor 
   * @param id a unique id of the field inside the parameter field group
   * @param displayValue a user-interface readable field value
   * @param fgColor a string value representing a HTML color
   * @param bgColor a string value representing a HTML background color
   */
  public EnumTextItem(String id, String displayValue, String fgColor, String bgColor) {
    // The id becomes the key under which EnumField.addMember stores this item.
    super(id, displayValue);
    this.fgColor = fgColor;
    this.bgColor = bgColor;
  }

  /**
   * Getter method for the foreground color, which has been set for this enum value
   */
  public String getFgColor() {
    return fgColor;
  }

  /**
   * Getter method for the background color, which has been set for this enum value
   */
  public String getBgColor() {
    return bgColor;
  }
}
