package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List of FieldDef column definitions, kept in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldsType", propOrder = {
    "fieldDef"
})
public class FieldsType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "FieldDef")
    protected List<FieldDefType> fieldDef;

    /**
     * Gets the value of the fieldDef property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fieldDef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFieldDef().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FieldDefType }
     * 
     * 
     */
    public List<FieldDefType> getFieldDef() {
        // Created on first access, so the getter never returns null. Changes to the returned list
        // are changes to this object.
        if (fieldDef == null) {
            fieldDef = new ArrayList<FieldDefType>();
        }
        return this.fieldDef;
    }

}
