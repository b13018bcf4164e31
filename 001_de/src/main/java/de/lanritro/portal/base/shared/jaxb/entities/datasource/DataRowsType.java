package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper that holds the DataRow elements of a page, in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataRowsType", propOrder = {
    "dataRow"
})
public class DataRowsType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "DataRow")
    protected List<DataRowType> dataRow;

    /**
     * Gets the value of the dataRow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataRow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataRow().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataRowType }
     * 
     * 
     */
    public List<DataRowType> getDataRow() {
        // Created on first access, so this getter never returns null. An empty list writes no
        // DataRow elements.
        if (dataRow == null) {
            dataRow = new ArrayList<DataRowType>();
        }
        return this.dataRow;
    }

}
