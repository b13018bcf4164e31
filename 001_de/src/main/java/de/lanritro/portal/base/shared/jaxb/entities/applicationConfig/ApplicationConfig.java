package de.lanritro.portal.base.shared.jaxb.entities.applicationConfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Main" type="MainType"/>
 *         &lt;element name="Applications" type="ApplicationsType"/>
 *         &lt;element name="ExternalLinks" type="ExternalLinksType"/>
 *         &lt;element name="HelpLinks" type="HelpLinksType" minOccurs="0"/>
 *         &lt;element name="UserLinks" type="UserLinksType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "main",
    "applications",
    "externalLinks",
    "helpLinks",
    "userLinks"
})
@XmlRootElement(name = "ApplicationConfig")
public class ApplicationConfig  implements Serializable {

	// Fixed serial version, so serialized instances stay readable after compatible field changes.
	private static final long serialVersionUID = 1L;
		// Elements are written in propOrder sequence, not field order. With required=true and no
		// Schema set on the unmarshaller, a missing element leaves the field null.
		@XmlElement(name = "Main", required = true)
	    protected MainType main;
	    @XmlElement(name = "Applications", required = true)
	    protected ApplicationsType applications;
	    @XmlElement(name = "ExternalLinks", required = true)
	    protected ExternalLinksType externalLinks;
	    // HelpLinks and UserLinks are optional, so these fields are null whenever the element is
	    // absent.
	    @XmlElement(name = "HelpLinks")
	    protected HelpLinksType helpLinks;
	    @XmlElement(name = "UserLinks")
	    protected UserLinksType userLinks;

	    /**
	     * Gets the value of the main property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link MainType }
	     *     
	     */
	    public MainType getMain() {
	        // Returns the held instance itself, so changes made through it show up in this config.
	        return main;
	    }

	    /**
	     * Sets the value of the main property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link MainType }
	     *     
	     */
	    public void setMain(MainType value) {
	        // Replaces the whole Main element, and null drops it from marshalled output. That
	        // output then no longer fits the schema, which requires Main.
	        this.main = value;
	    }

	    /**
	     * Gets the value of the applications property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link ApplicationsType }
	     *     
	     */
	    public ApplicationsType getApplications() {
	        return applications;
	    }

	    /**
	     * Sets the value of the applications property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link ApplicationsType }
	     *     
	     */
	    public void setApplications(ApplicationsType value) {
	        this.applications = value;
	    }

	    /**
	     * Gets the value of the externalLinks property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link ExternalLinksType }
	     *     
	     */
	    public ExternalLinksType getExternalLinks() {
	        return externalLinks;
	    }

	    /**
	     * Sets the value of the externalLinks property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link ExternalLinksType }
	     *     
	     */
	    public void setExternalLinks(ExternalLinksType value) {
	        this.externalLinks = value;
	    }

	    /**
	     * Gets the value of the helpLinks property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link HelpLinksType }
	     *     
	     */
	    public HelpLinksType getHelpLinks() {
	        // Null when the document has no HelpLinks element, so callers must check before
	        // reading links.
	        return helpLinks;
	    }

	    /**
	     * Sets the value of the helpLinks property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link HelpLinksType }
	     *     
	     */
	    public void setHelpLinks(HelpLinksType value) {
	        this.helpLinks = value;
	    }

	    /**
	     * Gets the value of the userLinks property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link UserLinksType }
	     *     
	     */
	    public UserLinksType getUserLinks() {
	        // Null when the document has no UserLinks element, the same as getHelpLinks.
	        return userLinks;
	    }

	    /**
	     * Sets the value of the userLinks property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link UserLinksType }
	     *     
	     */
	    public void setUserLinks(UserLinksType value) {
	        this.userLinks = value;
	    }

}
