package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NavigatorUpdateNodesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NavigatorUpdateNodesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="UpdateNode" type="{}NavigatorNodeUpdateType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorUpdateNodesType", propOrder = {
    "updateNode"
})
public class NavigatorUpdateNodesType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // There is no setter. Callers change the list returned by getUpdateNode. The field stays null
    // until the getter is first called or an UpdateNode element is unmarshalled.
    @XmlElement(name = "UpdateNode")
    protected List<NavigatorNodeUpdateType> updateNode;

    /**
     * Gets the value of the updateNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the updateNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUpdateNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NavigatorNodeUpdateType }
     * 
     * 
     */
    public List<NavigatorNodeUpdateType> getUpdateNode() {
        // Creating the list lazily means the getter never returns null. An empty list writes no
        // UpdateNode elements.
        if (updateNode == null) {
            // Even a read-only call changes state, since the field is no longer null afterwards.
            updateNode = new ArrayList<NavigatorNodeUpdateType>();
        }
        return this.updateNode;
    }

}
