package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for NavigatorNodeBaseType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="NavigatorNodeBaseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Marker" type="MarkerType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nodeName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="nodeIconUrl" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigatorNodeBaseType", propOrder = { "marker" })
@XmlSeeAlso({ NavigatorNodeType.class, NavigatorNodeUpdateType.class })
public class NavigatorNodeBaseType implements Serializable {

	// @XmlSeeAlso registers NavigatorNodeType and NavigatorNodeUpdateType with any JAXBContext
	// built from this class, so they can be handled through a base-type reference.
	private static final long serialVersionUID = 1L;
	// Marker is the only element declared here. Base-class properties are written first, so Marker
	// precedes the subclass's own elements.
	@XmlElement(name = "Marker")
	protected MarkerType marker;
	@XmlAttribute(name = "nodeName")
	protected String nodeName;
	// anyURI affects only the schema; the icon URL is stored as an unparsed String.
	@XmlAttribute(name = "nodeIconUrl")
	@XmlSchemaType(name = "anyURI")
	protected String nodeIconUrl;

	/**
	 * Gets the value of the marker property.
	 * 
	 * @return possible object is {@link MarkerType }
	 * 
	 */
	public MarkerType getMarker() {
		return marker;
	}

	/**
	 * Sets the value of the marker property.
	 * 
	 * @param value
	 *            allowed object is {@link MarkerType }
	 * 
	 */
	public void setMarker(MarkerType value) {
		this.marker = value;
	}

	/**
	 * Gets the value of the nodeName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNodeName() {
		return nodeName;
	}

	/**
	 * Sets the value of the nodeName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNodeName(String value) {
		this.nodeName = value;
	}

	/**
	 * Gets the value of the nodeIconUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNodeIconUrl() {
		return nodeIconUrl;
	}

	/**
	 * Sets the value of the nodeIconUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNodeIconUrl(String value) {
		this.nodeIconUrl = value;
	}

}
