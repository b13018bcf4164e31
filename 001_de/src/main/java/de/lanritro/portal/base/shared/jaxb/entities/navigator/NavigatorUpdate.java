package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ChangeUpdateConfig" type="{}ChangeUpdateConfigType" minOccurs="0"/>
 *         &lt;element name="UpdateNodes" type="{}NavigatorUpdateNodesType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="targetNavigator" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "changeUpdateConfig",
    "updateNodes"
})
@XmlRootElement(name = "NavigatorUpdate")
public class NavigatorUpdate
    implements Serializable
{

    // Kept at 1, so serialized instances stay readable as long as the fields stay compatible.
    private final static long serialVersionUID = 1L;
    // propOrder writes ChangeUpdateConfig before UpdateNodes, matching the schema sequence.
    // Renaming either field means updating propOrder too, or the JAXB context fails to build.
    @XmlElement(name = "ChangeUpdateConfig")
    protected ChangeUpdateConfigType changeUpdateConfig;
    // Both elements are optional. These getters return null when the element is absent, unlike the
    // list getters of the nested types.
    @XmlElement(name = "UpdateNodes")
    protected NavigatorUpdateNodesType updateNodes;
    // Required by the schema only. Nothing here rejects a null value before marshalling.
    @XmlAttribute(name = "targetNavigator", required = true)
    protected String targetNavigator;

    /**
     * Gets the value of the changeUpdateConfig property.
     * 
     * @return
     *     possible object is
     *     {@link ChangeUpdateConfigType }
     *     
     */
    public ChangeUpdateConfigType getChangeUpdateConfig() {
        return changeUpdateConfig;
    }

    /**
     * Sets the value of the changeUpdateConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChangeUpdateConfigType }
     *     
     */
    public void setChangeUpdateConfig(ChangeUpdateConfigType value) {
        this.changeUpdateConfig = value;
    }

    /**
     * Gets the value of the updateNodes property.
     * 
     * @return
     *     possible object is
     *     {@link NavigatorUpdateNodesType }
     *     
     */
    public NavigatorUpdateNodesType getUpdateNodes() {
        return updateNodes;
    }

    /**
     * Sets the value of the updateNodes property.
     * 
     * @param value
     *     allowed object is
     *     {@link NavigatorUpdateNodesType }
     *     
     */
    public void setUpdateNodes(NavigatorUpdateNodesType value) {
        this.updateNodes = value;
    }

    /**
     * Gets the value of the targetNavigator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetNavigator() {
        return targetNavigator;
    }

    /**
     * Sets the value of the targetNavigator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetNavigator(String value) {
        this.targetNavigator = value;
    }

}
