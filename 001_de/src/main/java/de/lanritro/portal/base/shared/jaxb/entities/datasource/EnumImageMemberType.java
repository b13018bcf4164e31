/*
 * JAXB binding of one image member of an enumerated field. Its three attributes, id, displayName
 * and imageUri, are bound directly to the fields, and the getters and setters only pass the values
 * through.
 */
package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EnumImageMemberType complex type: one image item of an ENUM_IMAGE field
 * definition.
 *
 * <pre>
 * &lt;complexType name="EnumImageMemberType">
 *   &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="displayName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="imageUri" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumImageMemberType")
public class EnumImageMemberType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlAttribute(name = "id", required = true)
	protected String id;
	/**
	 * An optional attribute that stays null when missing, so a member may carry only an id.
	 */
	@XmlAttribute(name = "displayName")
	protected String displayName;
	/**
	 * Kept as the raw attribute text; nothing in this class resolves or checks the URI.
	 */
	@XmlAttribute(name = "imageUri")
	protected String imageUri;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String value) {
		this.displayName = value;
	}

	public String getImageUri() {
		return imageUri;
	}

	public void setImageUri(String value) {
		this.imageUri = value;
	}

}
