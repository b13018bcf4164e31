package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Filter made of a list of EnumFilterItem elements, which are written in list order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumFilterType", propOrder = {
    "enumFilterItem"
})
public class EnumFilterType extends FilterType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    @XmlElement(name = "EnumFilterItem")
    protected List<EnumFilterItemType> enumFilterItem;

    /**
     * Gets the value of the enumFilterItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enumFilterItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnumFilterItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnumFilterItemType }
     * 
     * 
     */
    public List<EnumFilterItemType> getEnumFilterItem() {
        // Created on first use, so the getter never returns null. Adding to the returned list
        // changes this object directly.
        if (enumFilterItem == null) {
            enumFilterItem = new ArrayList<EnumFilterItemType>();
        }
        return this.enumFilterItem;
    }

}
