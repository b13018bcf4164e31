package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One filter entry with six typed filter slots. propOrder fixes the order in which these elements
 * appear in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilteringEntryType", propOrder = {
    "stringFilter",
    "booleanFilter",
    "integerFilter",
    "decimalFilter",
    "datetimeFilter",
    "enumFilter"
})
public class FilteringEntryType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Every slot is optional and independent of the others. Nothing here stops several slots from
    // being set at once, and each non-null slot is written out.
    @XmlElement(name = "StringFilter")
    protected StringFilterType stringFilter;
    @XmlElement(name = "BooleanFilter")
    protected BooleanFilterType booleanFilter;
    @XmlElement(name = "IntegerFilter")
    protected IntegerFilterType integerFilter;
    @XmlElement(name = "DecimalFilter")
    protected DecimalFilterType decimalFilter;
    // The XML element is named DatetimeFilter while the Java type is DateRangeFilterType. The
    // element name, not the class name, is what appears in the XML.
    @XmlElement(name = "DatetimeFilter")
    protected DateRangeFilterType datetimeFilter;
    @XmlElement(name = "EnumFilter")
    protected EnumFilterType enumFilter;

    /**
     * Returns the value of property 'stringFilter'.
     * 
     * @return Returns 
     *     the value of property 'stringFilter'.
     */
    public StringFilterType getStringFilter() {
        // Returns null when the element was absent. Callers must check each slot before using it,
        // because none is created on demand.
        return stringFilter;
    }

    /**
     * Setzt den Wert der Eigenschaft 'stringFilter'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'stringFilter'.
     */
    public void setStringFilter(StringFilterType value) {
        this.stringFilter = value;
    }

    /**
     * Returns the value of property 'booleanFilter'.
     * 
     * @return Returns 
     *     the value of property 'booleanFilter'.
     */
    public BooleanFilterType getBooleanFilter() {
        return booleanFilter;
    }

    /**
     * Setzt den Wert der Eigenschaft 'booleanFilter'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'booleanFilter'.
     */
    public void setBooleanFilter(BooleanFilterType value) {
        this.booleanFilter = value;
    }

    /**
     * Returns the value of property 'integerFilter'.
     * 
     * @return Returns 
     *     the value of property 'integerFilter'.
     */
    public IntegerFilterType getIntegerFilter() {
        return integerFilter;
    }

    /**
     * Setzt den Wert der Eigenschaft 'integerFilter'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'integerFilter'.
     */
    public void setIntegerFilter(IntegerFilterType value) {
        this.integerFilter = value;
    }

    /**
     * Returns the value of property 'decimalFilter'.
     * 
     * @return Returns 
     *     the value of property 'decimalFilter'.
     */
    public DecimalFilterType getDecimalFilter() {
        return decimalFilter;
    }

    /**
     * Setzt den Wert der Eigenschaft 'decimalFilter'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'decimalFilter'.
     */
    public void setDecimalFilter(DecimalFilterType value) {
        this.decimalFilter = value;
    }

    /**
     * Returns the value of property 'datetimeFilter'.
     * 
     * @return Returns 
     *     the value of property 'datetimeFilter'.
     */
    public DateRangeFilterType getDatetimeFilter() {
        return datetimeFilter;
    }

    /**
     * Setzt den Wert der Eigenschaft 'datetimeFilter'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'datetimeFilter'.
     */
    public void setDatetimeFilter(DateRangeFilterType value) {
        // Setting null removes the DatetimeFilter element from the next marshal. The other setters
        // behave the same way.
        this.datetimeFilter = value;
    }

    /**
     * Returns the value of property 'enumFilter'.
     * 
     * @return Returns 
     *     the value of property 'enumFilter'.
     */
    public EnumFilterType getEnumFilter() {
        return enumFilter;
    }

    /**
     * Setzt den Wert der Eigenschaft 'enumFilter'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'enumFilter'.
     */
    public void setEnumFilter(EnumFilterType value) {
        this.enumFilter = value;
    }

}
