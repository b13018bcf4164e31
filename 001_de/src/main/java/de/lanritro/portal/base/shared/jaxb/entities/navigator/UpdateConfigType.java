/*
 * Binds one navigator update entry from XML, adding the required "url" attribute to what
 * UpdateConfigBaseType already binds. The portal reads this url from the navigator configuration
 * and sends it back when it asks for an update.
 */
package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for UpdateConfigType complex type: a navigator update url polled every interval ms.
 *
 * <pre>
 * &lt;complexType name="UpdateConfigType">
 *   &lt;complexContent>
 *     &lt;extension base="{}UpdateConfigBaseType">
 *       &lt;attribute name="url" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateConfigType")
public class UpdateConfigType extends UpdateConfigBaseType implements
		Serializable {

	private final static long serialVersionUID = 1L;
	/**
	 * The required flag belongs to the schema mapping; the setter still accepts null, so code
	 * reading the url cannot assume it is set.
	 */
	@XmlAttribute(name = "url", required = true)
	protected String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String value) {
		this.url = value;
	}

}
