package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <p>
 * Java class for SortingType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SortingType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SortField" type="SortFieldType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortingType", propOrder = { "sortField" })
public class SortingType implements Serializable {

	private static final long serialVersionUID = 1L;
	// Holds a single sort field, not a list. It is null when the SortField element is absent, and
	// a null value is omitted when marshalled.
	@XmlElement(name = "SortField")
	protected SortFieldType sortField;

	/**
	 * Gets the value of the sortField property.
	 * 
	 * @return possible object is {@link SortFieldType }
	 * 
	 */
	public SortFieldType getSortField() {
		return sortField;
	}

	/**
	 * Sets the value of the sortField property.
	 * 
	 * @param value
	 *            allowed object is {@link SortFieldType }
	 * 
	 */
	public void setSortField(SortFieldType value) {
		this.sortField = value;
	}

}
