package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <p>
 * Java class for SortFieldType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SortFieldType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dir" use="required" type="dir" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortFieldType")
public class SortFieldType implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Both are attributes. required is enforced only when a schema validates the document;
	 * otherwise a missing value stays null.
	 */
	@XmlAttribute(name = "id", required = true)
	protected String id;
	/**
	 * dir is bound to the Dir type and is read and written by its literal rather than as free
	 * text.
	 */
	@XmlAttribute(name = "dir", required = true)
	protected Dir dir;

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
	 * Gets the value of the dir property.
	 * 
	 * @return possible object is {@link Dir }
	 * 
	 */
	public Dir getDir() {
		return dir;
	}

	/**
	 * Sets the value of the dir property.
	 * 
	 * @param value
	 *            allowed object is {@link Dir }
	 * 
	 */
	public void setDir(Dir value) {
		this.dir = value;
	}

}
