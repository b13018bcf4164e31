package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für EnumFilterType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="EnumFilterType">
 *   &lt;complexContent>
 *     &lt;extension base="{}FilterType">
 *       &lt;sequence>
 *         &lt;element name="EnumFilterItem" type="{}EnumFilterItemType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumFilterType", propOrder = { "enumFilterItem" })
public class EnumFilterType extends FilterType implements Serializable
{

    private static final long         serialVersionUID = 1L;

    // Each EnumFilterItem child becomes one entry, in document order. Zero items are allowed, and
    // there is no setter, so callers change the list in place.
    @XmlElement(name = "EnumFilterItem")
    protected List<EnumFilterItemType> enumFilterItem;

    /**
     * Gets the value of the enumFilterItem property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the enumFilterItem property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getEnumFilterItem().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link EnumFilterItemType }
     *
     *
     */
    public List<EnumFilterItemType> getEnumFilterItem()
    {
        // Created lazily, so a filter without items reads as an empty list rather than null. An
        // empty list marshals as no EnumFilterItem elements.
        if (enumFilterItem == null) {
            enumFilterItem = new ArrayList<EnumFilterItemType>();
        }
        return this.enumFilterItem;
    }

}
