package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element PageResponse. propOrder writes DataSource, Paging, Sorting, Filtering and DataRows
 * in that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dataSource",
    "paging",
    "sorting",
    "filtering",
    "dataRows"
})
@XmlRootElement(name = "PageResponse")
public class PageResponse
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Required only in the schema metadata. Nothing here checks it, so this field may still be
    // null after unmarshalling.
    @XmlElement(name = "DataSource", required = true)
    protected DatasourceType dataSource;
    @XmlElement(name = "Paging", required = true)
    protected PagingType paging;
    // Unlike in PageRequest, Sorting and Filtering are optional here, so both fields may be null
    // after unmarshalling.
    @XmlElement(name = "Sorting")
    protected SortingType sorting;
    @XmlElement(name = "Filtering")
    protected FilteringType filtering;
    // The rows themselves live in DataRowsType. This field is the wrapper element, and a null
    // leaves DataRows out entirely.
    @XmlElement(name = "DataRows", required = true)
    protected DataRowsType dataRows;

    /**
     * Returns the value of property 'dataSource'.
     * 
     * @return Returns 
     *     the value of property 'dataSource'.
     */
    public DatasourceType getDataSource() {
        return dataSource;
    }

    /**
     * Setzt den Wert der Eigenschaft 'dataSource'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'dataSource'.
     */
    public void setDataSource(DatasourceType value) {
        this.dataSource = value;
    }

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

    /**
     * Returns the value of property 'dataRows'.
     * 
     * @return Returns 
     *     the value of property 'dataRows'.
     */
    public DataRowsType getDataRows() {
        // Returns null when the element was absent. Unlike the list getters, nothing is created on
        // demand.
        return dataRows;
    }

    /**
     * Setzt den Wert der Eigenschaft 'dataRows'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'dataRows'.
     */
    public void setDataRows(DataRowsType value) {
        this.dataRows = value;
    }

}
