package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Column definition. propOrder fixes the child elements to the order EnumTextItem, EnumImageItem,
 * Label, whatever the field order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldDefType", propOrder = {
    "enumTextItem",
    "enumImageItem",
    "label"
})
public class FieldDefType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Both item lists stay null until they are read through their getters or filled by
    // unmarshalling.
    @XmlElement(name = "EnumTextItem")
    protected List<EnumTextMemberType> enumTextItem;
    @XmlElement(name = "EnumImageItem")
    protected List<EnumImageMemberType> enumImageItem;
    @XmlElement(name = "Label")
    protected URILabelType label;
    // id, type and length are marked required only for the schema. The setters accept any value
    // and nothing here validates them.
    @XmlAttribute(name = "id", required = true)
    protected String id = null;
    @XmlAttribute(name = "displayName")
    protected String displayName = null;
    @XmlAttribute(name = "type", required = true)
    protected Type type = null;
    @XmlAttribute(name = "format")
    protected String format = null;
    // A primitive int, so a missing attribute leaves 0. A missing length cannot be told apart from
    // a length of 0.
    @XmlAttribute(name = "length", required = true)
    protected int length = 0;
    // These Boolean flags have three states: null means the attribute was absent, and it stays
    // absent on the next marshal. JAXB reads the fields directly, so the isX getter names do not
    // affect the mapping.
    @XmlAttribute(name = "primaryKey")
    protected Boolean primaryKey = null;
    @XmlAttribute(name = "required")
    protected Boolean required = null;
    @XmlAttribute(name = "hidden")
    protected Boolean hidden = null;
    // Stored as Integer so that an absent order survives a round trip, even though getOrder hides
    // the difference.
    @XmlAttribute(name = "order")
    protected Integer order = null;
    @XmlAttribute(name = "sortable")
    protected Boolean sortable = null;
    @XmlAttribute(name = "filterable")
    protected Boolean filterable = null;
    @XmlAttribute(name = "titleColumn")
    protected Boolean titleColumn = null;

    /**
     * Gets the value of the enumTextItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enumTextItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnumTextItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnumTextMemberType }
     * 
     * 
     */
    public List<EnumTextMemberType> getEnumTextItem() {
        // Created on demand, so callers never see null. An empty list writes no EnumTextItem
        // elements.
        if (enumTextItem == null) {
            enumTextItem = new ArrayList<EnumTextMemberType>();
        }
        return this.enumTextItem;
    }

    /**
     * Gets the value of the enumImageItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enumImageItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnumImageItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnumImageMemberType }
     * 
     * 
     */
    public List<EnumImageMemberType> getEnumImageItem() {
        // Same on-demand creation as for the text items.
        if (enumImageItem == null) {
            enumImageItem = new ArrayList<EnumImageMemberType>();
        }
        return this.enumImageItem;
    }

    /**
     * Returns the value of property 'label'.
     * 
     * @return Returns 
     *     the value of property 'label'.
     */
    public URILabelType getLabel() {
        return label;
    }

    /**
     * Setzt den Wert der Eigenschaft 'label'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'label'.
     */
    public void setLabel(URILabelType value) {
        this.label = value;
    }

    /**
     * Returns the value of property 'id'.
     * 
     * @return Returns 
     *     the value of property 'id'.
     */
    public String getId() {
        return id;
    }

    /**
     * Setzt den Wert der Eigenschaft 'id'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'id'.
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Returns the value of property 'displayName'.
     * 
     * @return Returns 
     *     the value of property 'displayName'.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Setzt den Wert der Eigenschaft 'displayName'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'displayName'.
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Returns the value of property 'type'.
     * 
     * @return Returns 
     *     the value of property 'type'.
     */
    public Type getType() {
        return type;
    }

    /**
     * Setzt den Wert der Eigenschaft 'type'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'type'.
     */
    public void setType(Type value) {
        this.type = value;
    }

    /**
     * Returns the value of property 'format'.
     * 
     * @return Returns 
     *     the value of property 'format'.
     */
    public String getFormat() {
        return format;
    }

    /**
     * Setzt den Wert der Eigenschaft 'format'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'format'.
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Returns the value of property 'length'.
     * 
     */
    public int getLength() {
        return length;
    }

    /**
     * Setzt den Wert der Eigenschaft 'length'.
     * 
     */
    public void setLength(int value) {
        this.length = value;
    }

    /**
     * Returns the value of property 'primaryKey'.
     * 
     * @return Returns 
     *     the value of property 'primaryKey'.
     */
    public Boolean isPrimaryKey() {
        // May return null. Using the result directly in a condition throws NullPointerException,
        // and the same applies to the other flag getters.
        return primaryKey;
    }

    /**
     * Setzt den Wert der Eigenschaft 'primaryKey'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'primaryKey'.
     */
    public void setPrimaryKey(Boolean value) {
        this.primaryKey = value;
    }

    /**
     * Returns the value of property 'required'.
     * 
     * @return Returns 
     *     the value of property 'required'.
     */
    public Boolean isRequired() {
        return required;
    }

    /**
     * Setzt den Wert der Eigenschaft 'required'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'required'.
     */
    public void setRequired(Boolean value) {
        this.required = value;
    }

    /**
     * Returns the value of property 'hidden'.
     * 
     * @return Returns 
     *     the value of property 'hidden'.
     */
    public Boolean isHidden() {
        return hidden;
    }

    /**
     * Setzt den Wert der Eigenschaft 'hidden'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'hidden'.
     */
    public void setHidden(Boolean value) {
        this.hidden = value;
    }

    /**
     * Returns the value of property 'order'.
     * 
     */
    public int getOrder() {
        // An absent order reads as 0. A definition without order and one with order="0" therefore
        // return the same value here.
        if (order == null) {
            return  0;
        } else {
            return order;
        }
    }

    /**
     * Setzt den Wert der Eigenschaft 'order'.
     * 
     */
    public void setOrder(Integer value) {
        // Passing null removes the attribute on the next marshal, while getOrder keeps returning
        // 0.
        this.order = value;
    }

    /**
     * Returns the value of property 'sortable'.
     * 
     * @return Returns 
     *     the value of property 'sortable'.
     */
    public Boolean isSortable() {
        return sortable;
    }

    /**
     * Setzt den Wert der Eigenschaft 'sortable'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'sortable'.
     */
    public void setSortable(Boolean value) {
        this.sortable = value;
    }

    /**
     * Returns the value of property 'filterable'.
     * 
     * @return Returns 
     *     the value of property 'filterable'.
     */
    public Boolean isFilterable() {
        return filterable;
    }

    /**
     * Setzt den Wert der Eigenschaft 'filterable'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'filterable'.
     */
    public void setFilterable(Boolean value) {
        this.filterable = value;
    }

    /**
     * Returns the value of property 'titleColumn'.
     * 
     * @return Returns 
     *     the value of property 'titleColumn'.
     */
    public Boolean isTitleColumn() {
        return titleColumn;
    }

    /**
     * Setzt den Wert der Eigenschaft 'titleColumn'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'titleColumn'.
     */
    public void setTitleColumn(Boolean value) {
        this.titleColumn = value;
    }

}
