/*
 * JAXB binding of one text member of an enumerated field. Its id, displayName, fgColor and bgColor
 * attributes are bound directly to the fields, and the getters and setters only pass the values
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
 * Java class for EnumTextMemberType complex type: one text item of an ENUM_TEXT field definition.
 *
 * <pre>
 * &lt;complexType name="EnumTextMemberType">
 *   &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="displayName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="fgColor" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="bgColor" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnumTextMemberType")
public class EnumTextMemberType implements Serializable {

	private static final long serialVersionUID = 1L;
	@XmlAttribute(name = "id", required = true)
	protected String id;
	/**
	 * Optional; null when the attribute is missing from the XML.
	 */
	@XmlAttribute(name = "displayName")
	protected String displayName;
	/**
	 * Both colors are kept as the raw attribute strings, with no parsing or checks here, and each
	 * is null when its attribute is absent.
	 */
	@XmlAttribute(name = "fgColor")
	protected String fgColor;
	@XmlAttribute(name = "bgColor")
	protected String bgColor;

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

	public String getFgColor() {
		return fgColor;
	}

	public void setFgColor(String value) {
		this.fgColor = value;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String value) {
		this.bgColor = value;
	}

}
