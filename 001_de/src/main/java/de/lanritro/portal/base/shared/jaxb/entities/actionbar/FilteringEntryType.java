package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für FilteringEntryType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="FilteringEntryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StringFilter" type="{}StringFilterType" minOccurs="0"/>
 *         &lt;element name="BooleanFilter" type="{}BooleanFilterType" minOccurs="0"/>
 *         &lt;element name="IntegerFilter" type="{}IntegerFilterType" minOccurs="0"/>
 *         &lt;element name="DecimalFilter" type="{}DecimalFilterType" minOccurs="0"/>
 *         &lt;element name="DatetimeFilter" type="{}DateRangeFilterType" minOccurs="0"/>
 *         &lt;element name="EnumFilter" type="{}EnumFilterType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilteringEntryType", propOrder = { "stringFilter", "booleanFilter", "integerFilter", "decimalFilter", "datetimeFilter", "enumFilter" })
public class FilteringEntryType implements Serializable
{

    private static final long serialVersionUID = 1L;
    // propOrder fixes the element order: string, boolean, integer, decimal, datetime, then enum
    // filter. Every one is optional, so an entry may hold several typed filters or none, and each
    // unset one is null.
    @XmlElement(name = "StringFilter")
    protected StringFilterType stringFilter;
    @XmlElement(name = "BooleanFilter")
    protected BooleanFilterType booleanFilter;
    @XmlElement(name = "IntegerFilter")
    protected IntegerFilterType integerFilter;
    @XmlElement(name = "DecimalFilter")
    protected DecimalFilterType decimalFilter;
    // The XML element is named DatetimeFilter while its Java type is DateRangeFilterType; the
    // field name follows the element.
    @XmlElement(name = "DatetimeFilter")
    protected DateRangeFilterType datetimeFilter;
    @XmlElement(name = "EnumFilter")
    protected EnumFilterType       enumFilter;

    /**
     * Ruft den Wert der stringFilter-Eigenschaft ab.
     *
     * @return possible object is {@link StringFilterType }
     *
     */
    public StringFilterType getStringFilter()
    {
        // Like every getter in this class, returns null when its element was absent; nothing here
        // picks one filter over another.
        return stringFilter;
    }

    /**
     * Legt den Wert der stringFilter-Eigenschaft fest.
     *
     * @param value allowed object is {@link StringFilterType }
     *
     */
    public void setStringFilter(StringFilterType value)
    {
        // Null removes the element when marshalling. Setting one typed filter does not clear the
        // others.
        this.stringFilter = value;
    }

    /**
     * Ruft den Wert der booleanFilter-Eigenschaft ab.
     *
     * @return possible object is {@link BooleanFilterType }
     *
     */
    public BooleanFilterType getBooleanFilter()
    {
        return booleanFilter;
    }

    /**
     * Legt den Wert der booleanFilter-Eigenschaft fest.
     *
     * @param value allowed object is {@link BooleanFilterType }
     *
     */
    public void setBooleanFilter(BooleanFilterType value)
    {
        this.booleanFilter = value;
    }

    /**
     * Ruft den Wert der integerFilter-Eigenschaft ab.
     *
     * @return possible object is {@link IntegerFilterType }
     *
     */
    public IntegerFilterType getIntegerFilter()
    {
        return integerFilter;
    }

    /**
     * Legt den Wert der integerFilter-Eigenschaft fest.
     *
     * @param value allowed object is {@link IntegerFilterType }
     *
     */
    public void setIntegerFilter(IntegerFilterType value)
    {
        this.integerFilter = value;
    }

    /**
     * Ruft den Wert der decimalFilter-Eigenschaft ab.
     *
     * @return possible object is {@link DecimalFilterType }
     *
     */
    public DecimalFilterType getDecimalFilter()
    {
        return decimalFilter;
    }

    /**
     * Legt den Wert der decimalFilter-Eigenschaft fest.
     *
     * @param value allowed object is {@link DecimalFilterType }
     *
     */
    public void setDecimalFilter(DecimalFilterType value)
    {
        // Stores the given instance itself; later changes the caller makes to it show up here.
        this.decimalFilter = value;
    }

    /**
     * Ruft den Wert der datetimeFilter-Eigenschaft ab.
     *
     * @return possible object is {@link DateRangeFilterType }
     *
     */
    public DateRangeFilterType getDatetimeFilter()
    {
        return datetimeFilter;
    }

    /**
     * Legt den Wert der datetimeFilter-Eigenschaft fest.
     *
     * @param value allowed object is {@link DateRangeFilterType }
     *
     */
    public void setDatetimeFilter(DateRangeFilterType value)
    {
        // Stores the instance itself, so its Date bounds stay shared with whoever built it.
        this.datetimeFilter = value;
    }

    /**
     * Ruft den Wert der enumFilter-Eigenschaft ab.
     *
     * @return possible object is {@link EnumFilterType }
     *
     */
    public EnumFilterType getEnumFilter()
    {
        return enumFilter;
    }

    /**
     * Legt den Wert der enumFilter-Eigenschaft fest.
     *
     * @param value allowed object is {@link EnumFilterType }
     *
     */
    public void setEnumFilter(EnumFilterType value)
    {
        // Enum items are added through the live list of the stored EnumFilterType, not through
        // this class.
        this.enumFilter = value;
    }

}
