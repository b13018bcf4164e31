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
 * One result row: a list of Field elements, plus attributes that say how the row is shown and
 * opened.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataRowType", propOrder = {
    "field"
})
public class DataRowType
    implements Serializable
{

    // Java serialization compares this number, and it stays 1 after field changes unless someone
    // raises it.
    private static final long serialVersionUID = 1L;
    // Null until getField is called or unmarshalling fills it. Under FIELD access JAXB writes the
    // field directly.
    @XmlElement(name = "Field")
    protected List<FieldType> field;
    @XmlAttribute(name = "rowType")
    protected String rowType = null;
    // Marked required only in the schema metadata. setDetailUri accepts null and nothing here
    // checks it.
    @XmlAttribute(name = "detailUri", required = true)
    protected String detailUri = null;
    @XmlAttribute(name = "dblClkUri")
    protected String dblClkUri = null;
    @XmlAttribute(name = "dblClkType")
    protected DblClkType dblClkType = null;
    // Null leaves the attribute out of the XML, as for every other attribute of this row.
    @XmlAttribute(name = "preSelection")
    protected PreSelectionType preSelection = null;

    /**
     * Gets the value of the field property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the field property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getField().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldType }
     * 
     * 
     */
    public List<FieldType> getField() {
        // Creates the list on first use, so callers always get a non-null list they can change. An
        // empty list marshals to no Field elements.
        if (field == null) {
            field = new ArrayList<FieldType>();
        }
        return this.field;
    }

    /**
     * Returns the value of property 'rowType'.
     * 
     * @return Returns 
     *     the value of property 'rowType'.
     */
    public String getRowType() {
        return rowType;
    }

    /**
     * Setzt den Wert der Eigenschaft 'rowType'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'rowType'.
     */
    public void setRowType(String value) {
        this.rowType = value;
    }

    /**
     * Returns the value of property 'detailUri'.
     * 
     * @return Returns 
     *     the value of property 'detailUri'.
     */
    public String getDetailUri() {
        return detailUri;
    }

    /**
     * Setzt den Wert der Eigenschaft 'detailUri'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'detailUri'.
     */
    public void setDetailUri(String value) {
        this.detailUri = value;
    }

    /**
     * Returns the value of property 'dblClkUri'.
     * 
     * @return Returns 
     *     the value of property 'dblClkUri'.
     */
    public String getDblClkUri() {
        return dblClkUri;
    }

    /**
     * Setzt den Wert der Eigenschaft 'dblClkUri'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'dblClkUri'.
     */
    public void setDblClkUri(String value) {
        this.dblClkUri = value;
    }

    /**
     * Returns the value of property 'dblClkType'.
     * 
     * @return Returns 
     *     the value of property 'dblClkType'.
     */
    public DblClkType getDblClkType() {
        return dblClkType;
    }

    /**
     * Setzt den Wert der Eigenschaft 'dblClkType'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'dblClkType'.
     */
    public void setDblClkType(DblClkType value) {
        this.dblClkType = value;
    }

    /**
     * Returns the value of property 'preSelection'.
     * 
     * @return Returns 
     *     the value of property 'preSelection'.
     */
    public PreSelectionType getPreSelection() {
        return preSelection;
    }

    /**
     * Setzt den Wert der Eigenschaft 'preSelection'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'preSelection'.
     */
    public void setPreSelection(PreSelectionType value) {
        this.preSelection = value;
    }

}
