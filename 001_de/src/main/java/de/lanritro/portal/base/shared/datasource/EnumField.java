package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Datasource field to represent a list of entries suitable for display in a selection dropbox or combo box.
 * This field provide holding the following information:
 * <ul>
 * <li>field id
 * <li>underlying data type
 * <li>value - the id of one entry from the list of defined entries
 * </ul>  
 * <br> 
 * <pre>
 * Accessing entries inside the list is possible using the EnumItem class as follows:
 * <b>String</b> <b>value</b>            = <i>myEnumField.getValue()</i>;
 * <b>EnumItem</b> <b>currentItem</b>    = <i>myEnumField.getItem()</i>;      
 * <b>List</b>&lt;<b>EnumItem</b>&gt; <b>entries</b>         = <i>myEnumField.getItemList()</i>; 
 * &nbsp;&nbsp;&nbsp; ...
 * </pre>
 * When using client-side data objects like EnumTextField it is not necessary to use the FieldFactory.getFieldForType() method 
 * to create an instance of the specific field instance. The FieldFactory method is only to be used when creating data field 
 * instances from an AbstractEntity property query.
 * 
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public abstract class EnumField<E extends EnumItem> extends DataSourceField<String> {
  /**
   * Items keyed by their own id, so a second item with the same id replaces the first. The map
   * starts empty, so addMember works without calling setMembers first.
   */
  private Map<String, E> bag = new HashMap<String, E>();
  /**
   * Holds an item id, not an item. It is never checked against the bag, so it may name no member
   * at all.
   */
  private String value = null;

  /**
   * Empty default constructor for value object serialization
   */
  protected EnumField() {
    super();
  }

  /**
   * Constructor for common constraints
   * @param id, the unique field id for the entity specific field definition
   * @param type, the data type of the field
   */
  public EnumField(String id, DataType type) {
    super(id, type);
  }

  /**
   * Getter for the internally stored value of this field
   * @return a String value
   */
  @Override
  public String getValue() {
    return value;
  }

  /**
   * Setter for the internally stored object value of this field
   * @param the value to apply to the field
   */
  @Override
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Getter for the original data item which corresponds to the current set value 
   * @return an object of the type defined by the template contract 
   */
  public E getItem() {
    // Returns null when value is null or names no member in the bag.
    return bag.get(value);
  }

  /**
   * Getter for data items which have been set in this field 
   * @return a list of EnumItem's currently stored in this field
   */
  public List<E> getItemList() {
    // A fresh list, so changing it leaves the bag alone. Its order follows the HashMap, not the
    // order in which items were added.
    return new ArrayList<E>(bag.values());
  }

  /**
   * Adds a new EnumItem to the field, indexed by its id
   * @param member the item to add
   */
  public void addMember(E member) {
    // A null member throws NullPointerException here.
    bag.put(member.getId(), member);
  }

  /**
   * Returns an EnumItem indexed by an id
   * @param id the id of the item
   * @return the item, or null if no item has this id
   */
  public E getMember(String id) {
    return bag.get(id);
  }

  /**
   * Returns the set of keys as string objects
   * @return the ids of all items in this field
   */
  public Set<String> getMemberIds() {
    // This is the bag's live key view: it reflects later additions, and removing a key from it
    // removes that item.
    return bag.keySet();
  }

  /**
   * Protected method for intializing by de-serialization
   * @return the EnumItem bag
   */
  protected Map<String, E> getMembers() {
    return bag;
  }

  /**
   * Set the member bag by de-serialization
   * @param bag the items indexed by their ids
   */
  protected void setMembers(Map<String, E> bag) {
    // Keeps the given map itself, not a copy.
    this.bag = bag;
  }

  /**
   * Copies the values of this object into the handed over field.
   * This method is intended to be called from child classes in getInstance() method
   * @param f the target field; ignored if null
   */
  protected void copyValuesInto(EnumField<E> f) {
    if (f != null) {
      // The target receives this field's own map, so both fields share one bag afterwards and
      // members added to either show up in both.
      f.setMembers(getMembers());
      f.setValue(getValue());
    }
  }

  /**
   * Method must be overwritten by all childs to guarantee safety in the de-serialization process.
   * @return a copy of this field
   */
  @Override
  protected abstract DataSourceField<?> getInstance();
}
