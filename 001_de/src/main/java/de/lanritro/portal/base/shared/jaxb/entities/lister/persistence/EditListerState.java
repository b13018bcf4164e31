package de.lanritro.portal.base.shared.jaxb.entities.lister.persistence;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="actionType" type="ActionType"/>
 *         &lt;element name="userLoginName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="navigatorId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="folderId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="dataName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="maxEntries" type="{http://www.w3.org/2001/XMLSchema}integer"/>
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
    "actionType",
    "userLoginName",
    "navigatorId",
    "folderId",
    "dataName",
    "data",
    "maxEntries"
})
@XmlRootElement(name = "EditListerState")
public class EditListerState implements java.io.Serializable
{
	
	// Root element EditListerState with an anonymous type. propOrder fixes the child element
	// sequence, and every element field must be listed there or JAXB rejects the class.
	private static final long	serialVersionUID	= 1L;
	// Element names come from the field names, e.g. actionType and userLoginName. required only
	// shapes the schema; without schema validation a missing element leaves the field null.
	@XmlElement(required = true)
    protected ActionType actionType;
    @XmlElement(required = true)
    protected String userLoginName;
    @XmlElement(required = true)
    protected String navigatorId;
    @XmlElement(required = true)
    protected String folderId;
    @XmlElement(required = true)
    protected String dataName;
    // data is optional (minOccurs 0) and has no required flag; null means the element is left out
    // when marshalled.
    protected String data;
    // xs:integer is unbounded, hence BigInteger rather than int. Converting with intValue keeps
    // only the low 32 bits, so values above Integer.MAX_VALUE change silently.
    @XmlElement(required = true)
    protected BigInteger maxEntries;

    /**
     * Gets the value of the actionType property.
     * 
     */
    public ActionType getActionType() {
        return actionType;
    }

    /**
     * Sets the value of the actionType property.
     * 
     */
    public void setActionType(ActionType value) {
        this.actionType = value;
    }

    /**
     * Gets the value of the userLoginName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserLoginName() {
        return userLoginName;
    }

    /**
     * Sets the value of the userLoginName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserLoginName(String value) {
        this.userLoginName = value;
    }

    /**
     * Gets the value of the navigatorId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNavigatorId() {
        return navigatorId;
    }

    /**
     * Sets the value of the navigatorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNavigatorId(String value) {
        this.navigatorId = value;
    }

    /**
     * Gets the value of the folderId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFolderId() {
        return folderId;
    }

    /**
     * Sets the value of the folderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFolderId(String value) {
        this.folderId = value;
    }

    /**
     * Gets the value of the dataName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataName() {
        return dataName;
    }

    /**
     * Sets the value of the dataName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataName(String value) {
        this.dataName = value;
    }

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setData(String value) {
        this.data = value;
    }

    /**
     * Gets the value of the maxEntries property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMaxEntries() {
        return maxEntries;
    }

    /**
     * Sets the value of the maxEntries property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMaxEntries(BigInteger value) {
        this.maxEntries = value;
    }

}
