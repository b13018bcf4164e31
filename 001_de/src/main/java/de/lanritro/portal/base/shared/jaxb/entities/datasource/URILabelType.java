package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>
 * Java class for URILabelType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="URILabelType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="type" use="required" type="URILabelTypeType" />
 *       &lt;attribute name="default" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "URILabelType")
public class URILabelType implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * type is required by the schema and is matched against URILabelTypeType constant names, e.g.
	 * "ICON".
	 */
	@XmlAttribute(name = "type", required = true)
	protected URILabelTypeType type;
	/**
	 * default is a Java keyword, so the field is _default. The annotation keeps the XML attribute
	 * name "default", and getDefault/setDefault expose it under that name.
	 */
	@XmlAttribute(name = "default")
	protected String _default;

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link URILabelTypeType }
	 * 
	 */
	public URILabelTypeType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link URILabelTypeType }
	 * 
	 */
	public void setType(URILabelTypeType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the default property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDefault() {
		return _default;
	}

	/**
	 * Sets the value of the default property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDefault(String value) {
		this._default = value;
	}

}
