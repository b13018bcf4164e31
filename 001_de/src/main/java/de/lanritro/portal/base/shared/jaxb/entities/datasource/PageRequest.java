package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element PageRequest. The empty type name makes its type anonymous, so it appears only as
 * this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "paging",
    "sorting",
    "filtering"
})
@XmlRootElement(name = "PageRequest")
public class PageRequest
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // All three children are marked required, but only in the schema metadata. The setters accept
    // null, and JAXB does not reject missing elements unless schema validation is turned on.
    @XmlElement(name = "Paging", required = true)
    protected PagingType paging;
    @XmlElement(name = "Sorting", required = true)
    protected SortingType sorting;
    @XmlElement(name = "Filtering", required = true)
    protected FilteringType filtering;

    /**
     * Returns the value of property 'paging'.
     * 
     * @return Returns 
     *     the value of property 'paging'.
     */
    public PagingType getPaging() {
        return paging;
    }

    /**
     * Setzt den Wert der Eigenschaft 'paging'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'paging'.
     */
    public void setPaging(PagingType value) {
        // Replacing the object replaces the whole paging section. The old instance is no longer
        // referenced from here.
        this.paging = value;
    }

    /**
     * Returns the value of property 'sorting'.
     * 
     * @return Returns 
     *     the value of property 'sorting'.
     */
    public SortingType getSorting() {
        return sorting;
    }

    /**
     * Setzt den Wert der Eigenschaft 'sorting'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'sorting'.
     */
    public void setSorting(SortingType value) {
        this.sorting = value;
    }

    /**
     * Returns the value of property 'filtering'.
     * 
     * @return Returns 
     *     the value of property 'filtering'.
     */
    public FilteringType getFiltering() {
        return filtering;
    }

    /**
     * Setzt den Wert der Eigenschaft 'filtering'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'filtering'.
     */
    public void setFiltering(FilteringType value) {
        this.filtering = value;
    }

}
