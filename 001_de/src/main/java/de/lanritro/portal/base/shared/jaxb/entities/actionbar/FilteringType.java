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
 * Java-Klasse für FilteringType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="FilteringType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FilterEntry" type="{}FilteringEntryType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilteringType", propOrder = { "filterEntry" })
public class FilteringType implements Serializable
{

    private static final long         serialVersionUID = 1L;

    // Each FilterEntry child becomes one entry, in document order; the schema allows zero or more.
    @XmlElement(name = "FilterEntry")
    protected List<FilteringEntryType> filterEntry;

    /**
     * Gets the value of the filterEntry property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the filterEntry property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getFilterEntry().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FilteringEntryType }
     *
     *
     */
    public List<FilteringEntryType> getFilterEntry()
    {
        // Created on first access, so callers can add entries without a setter. An untouched
        // instance marshals with no FilterEntry elements.
        if (filterEntry == null) {
            filterEntry = new ArrayList<FilteringEntryType>();
        }
        return this.filterEntry;
    }

}
