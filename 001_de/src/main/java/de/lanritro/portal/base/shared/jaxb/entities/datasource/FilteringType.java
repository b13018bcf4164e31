package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Filtering section: an optional free-text GlobalSearch, followed by any number of FilterEntry
 * elements, in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilteringType", propOrder = {
    "globalSearch",
    "filterEntry"
})
public class FilteringType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Null leaves out the GlobalSearch element entirely, while an empty string still writes an
    // empty element.
    @XmlElement(name = "GlobalSearch")
    protected String globalSearch;
    @XmlElement(name = "FilterEntry")
    protected List<FilteringEntryType> filterEntry;

    /**
     * Returns the value of property 'globalSearch'.
     * 
     * @return Returns 
     *     the value of property 'globalSearch'.
     */
    public String getGlobalSearch() {
        return globalSearch;
    }

    /**
     * Setzt den Wert der Eigenschaft 'globalSearch'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'globalSearch'.
     */
    public void setGlobalSearch(String value) {
        this.globalSearch = value;
    }

    /**
     * Gets the value of the filterEntry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the filterEntry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFilterEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FilteringEntryType }
     * 
     * 
     */
    public List<FilteringEntryType> getFilterEntry() {
        // Created on first access. An empty list writes no FilterEntry elements.
        if (filterEntry == null) {
            filterEntry = new ArrayList<FilteringEntryType>();
        }
        return this.filterEntry;
    }

}
