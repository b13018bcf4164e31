package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>
 * Java class for ChangeUpdateConfigType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ChangeUpdateConfigType">
 *   &lt;complexContent>
 *     &lt;extension base="UpdateConfigBaseType">
 *       &lt;attribute name="disable" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeUpdateConfigType")
public class ChangeUpdateConfigType extends UpdateConfigBaseType implements
		Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * disable is an optional attribute added to those inherited from UpdateConfigBaseType.
	 */
	@XmlAttribute(name = "disable")
	protected Boolean disable;

	/**
	 * Gets the value of the disable property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isDisable() {
		// Returns the raw Boolean. It is null when the attribute is absent, so callers must check
		// for null before unboxing.
		return disable;
	}

	/**
	 * Sets the value of the disable property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setDisable(Boolean value) {
		this.disable = value;
	}

}
