package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			The Navigator configuration describes the general informations of the
 * 				navigator node configuration. It contains mainly the navigation tree 
 * 			to render the tree-navigation and some update configurations. 
 * 		
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NavigatorUpdates" type="NavigatorUpdatesType" minOccurs="0"/>
 *         &lt;element name="NavigatorNode" type="NavigatorNodeType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="navigatorId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "navigatorUpdates",
    "navigatorNode"
})
@XmlRootElement(name = "NavigatorConfig")
public class NavigatorConfig implements Serializable
{

	// Root element NavigatorConfig. propOrder writes NavigatorUpdates before NavigatorNode, and
	// any new element field must also be added to propOrder.
	private static final long	serialVersionUID	= 1L;
	// Optional: null when the NavigatorUpdates element is absent.
	@XmlElement(name = "NavigatorUpdates")
    protected NavigatorUpdatesType navigatorUpdates;
    // Root of the node tree, whose children nest through NavigatorNodeType.getNavigatorNode. It is
    // null if the document has no NavigatorNode.
    @XmlElement(name = "NavigatorNode")
    protected NavigatorNodeType navigatorNode;
    // navigatorId is a required attribute of the root element, not a child element. Without schema
    // validation a missing value unmarshals as null.
    @XmlAttribute(name = "navigatorId", required = true)
    protected String navigatorId;

    /**
     * Gets the value of the navigatorUpdates property.
     * 
     * @return
     *     possible object is
     *     {@link NavigatorUpdatesType }
     *     
     */
    public NavigatorUpdatesType getNavigatorUpdates() {
        return navigatorUpdates;
    }

    /**
     * Sets the value of the navigatorUpdates property.
     * 
     * @param value
     *     allowed object is
     *     {@link NavigatorUpdatesType }
     *     
     */
    public void setNavigatorUpdates(NavigatorUpdatesType value) {
        this.navigatorUpdates = value;
    }

    /**
     * Gets the value of the navigatorNode property.
     * 
     * @return
     *     possible object is
     *     {@link NavigatorNodeType }
     *     
     */
    public NavigatorNodeType getNavigatorNode() {
        return navigatorNode;
    }

    /**
     * Sets the value of the navigatorNode property.
     * 
     * @param value
     *     allowed object is
     *     {@link NavigatorNodeType }
     *     
     */
    public void setNavigatorNode(NavigatorNodeType value) {
        this.navigatorNode = value;
    }

    /**
     * Gets the value of the navigatorId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNavigatorId() {
        return navigatorId;
    }

    /**
     * Sets the value of the navigatorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNavigatorId(String value) {
        this.navigatorId = value;
    }

}
