package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>
 * Java class for RowTypeType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RowTypeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="styles" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RowTypeType")
public class RowTypeType implements Serializable {

	/**
	 * Both values are XML attributes on the element, not child elements.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * required only shapes the generated schema; without schema validation on the unmarshaller a
	 * missing id stays null.
	 */
	@XmlAttribute(name = "id", required = true)
	protected String id;
	/**
	 * styles is optional; null means the attribute is omitted on output.
	 */
	@XmlAttribute(name = "styles")
	protected String styles;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the styles property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStyles() {
		return styles;
	}

	/**
	 * Sets the value of the styles property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStyles(String value) {
		this.styles = value;
	}

}
