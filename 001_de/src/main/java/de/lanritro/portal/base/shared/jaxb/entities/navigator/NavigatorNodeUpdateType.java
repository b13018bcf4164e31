package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NavigatorNodeUpdateType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NavigatorNodeUpdateType">
 *   &lt;complexContent>
 *     &lt;extension base="{}NavigatorNodeBaseType">
 *       &lt;attribute name="targetNode" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorNodeUpdateType")
public class NavigatorNodeUpdateType
    extends NavigatorNodeBaseType
    implements Serializable {

    /**
     * Kept at 1, so serialized instances stay readable as long as the fields stay compatible.
     */
    private final static long serialVersionUID = 1L;
    /**
     * Marked required for the schema, but nothing in this class checks it, so the field is null
     * until it is set or unmarshalled.
     */
    @XmlAttribute(name = "targetNode", required = true)
    protected String targetNode;

    /**
     * Gets the value of the targetNode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetNode() {
        return targetNode;
    }

    /**
     * Sets the value of the targetNode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetNode(String value) {
        this.targetNode = value;
    }

}
