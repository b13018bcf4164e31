package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NavigatorUpdatesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NavigatorUpdatesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NavigatorUpdate" type="{}UpdateConfigType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorUpdatesType", propOrder = {
    "navigatorUpdate"
})
public class NavigatorUpdatesType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Elements named NavigatorUpdate here bind to UpdateConfigType, not to the NavigatorUpdate
    // root class of this package. Only the element name is shared.
    @XmlElement(name = "NavigatorUpdate")
    protected List<UpdateConfigType> navigatorUpdate;

    /**
     * Gets the value of the navigatorUpdate property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the navigatorUpdate property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNavigatorUpdate().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UpdateConfigType }
     * 
     * 
     */
    public List<UpdateConfigType> getNavigatorUpdate() {
        // Creating the list lazily means the getter never returns null. An empty list writes no
        // NavigatorUpdate elements.
        if (navigatorUpdate == null) {
            navigatorUpdate = new ArrayList<UpdateConfigType>();
        }
        return this.navigatorUpdate;
    }

}
