package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für ButtonType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="ButtonType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DisplayFiltering" type="{}FilteringType"/>
 *         &lt;element name="ActivationFiltering" type="{}FilteringType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="buttonId" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" />
 *       &lt;attribute name="displayName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="toolTip" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="selectionNeeded" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="actionType" type="{}ActionType" />
 *       &lt;attribute name="iconURL" />
 *       &lt;attribute name="processURL" use="required" />
 *       &lt;attribute name="displayType" use="required" type="{}DisplayType" />
 *       &lt;attribute name="width" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="height" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="defaultClose" type="{}DefaultCloseType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ButtonType", propOrder = { "displayFiltering", "activationFiltering" })
public class ButtonType implements Serializable
{

    private static final long serialVersionUID = 1L;

    // propOrder requires DisplayFiltering to come before ActivationFiltering in the XML. Neither
    // getter supplies a default, so either returns null when its element was absent.
    @XmlElement(name = "DisplayFiltering")
    protected FilteringType   displayFiltering;
    @XmlElement(name = "ActivationFiltering")
    protected FilteringType   activationFiltering;
    // The setters don't check the required flags on buttonId, displayName, processURL and
    // displayType; any of them can be set to null.
    @XmlAttribute(name = "buttonId", required = true)
    protected String          buttonId;
    @XmlAttribute(name = "displayName", required = true)
    protected String          displayName;
    @XmlAttribute(name = "toolTip")
    protected String          toolTip;
    // selectionNeeded, actionType and defaultClose are nullable wrappers, so an absent attribute
    // stays absent when marshalled; their defaults exist only in the getters.
    @XmlAttribute(name = "selectionNeeded")
    protected Boolean         selectionNeeded;
    @XmlAttribute(name = "actionType")
    protected ActionType      actionType;
    // iconURL and processURL have no schema type and bind as plain strings; nothing here checks
    // their form.
    @XmlAttribute(name = "iconURL")
    protected String          iconURL;
    @XmlAttribute(name = "processURL", required = true)
    protected String          processURL;
    @XmlAttribute(name = "displayType", required = true)
    protected DisplayType     displayType;
    // Width and height are free strings; nothing here parses them as numbers or units.
    @XmlAttribute(name = "width")
    protected String          width;
    @XmlAttribute(name = "height")
    protected String          height;
    @XmlAttribute(name = "defaultClose")
    protected DefaultCloseType defaultClose;

    /**
     * Ruft den Wert der displayFiltering-Eigenschaft ab.
     *
     * @return possible object is {@link FilteringType }
     *
     */
    public FilteringType getDisplayFiltering()
    {
        return displayFiltering;
    }

    /**
     * Legt den Wert der displayFiltering-Eigenschaft fest.
     *
     * @param value allowed object is {@link FilteringType }
     *
     */
    public void setDisplayFiltering(FilteringType value)
    {
        this.displayFiltering = value;
    }

    /**
     * Ruft den Wert der activationFiltering-Eigenschaft ab.
     *
     * @return possible object is {@link FilteringType }
     *
     */
    public FilteringType getActivationFiltering()
    {
        return activationFiltering;
    }

    /**
     * Legt den Wert der activationFiltering-Eigenschaft fest.
     *
     * @param value allowed object is {@link FilteringType }
     *
     */
    public void setActivationFiltering(FilteringType value)
    {
        this.activationFiltering = value;
    }

    /**
     * Ruft den Wert der buttonId-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getButtonId()
    {
        return buttonId;
    }

    /**
     * Legt den Wert der buttonId-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setButtonId(String value)
    {
        this.buttonId = value;
    }

    /**
     * Ruft den Wert der displayName-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * Legt den Wert der displayName-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDisplayName(String value)
    {
        this.displayName = value;
    }

    /**
     * Ruft den Wert der toolTip-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getToolTip()
    {
        return toolTip;
    }

    /**
     * Legt den Wert der toolTip-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setToolTip(String value)
    {
        this.toolTip = value;
    }

    /**
     * Ruft den Wert der selectionNeeded-Eigenschaft ab.
     *
     */
    public boolean isSelectionNeeded()
    {
        // An absent attribute reads as false.
        if (selectionNeeded == null) {
            return false;
        } else {
            return selectionNeeded;
        }
    }

    /**
     * Legt den Wert der selectionNeeded-Eigenschaft fest.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setSelectionNeeded(Boolean value)
    {
        // Null clears the stored value; isSelectionNeeded then reports false and marshalling omits
        // the attribute.
        this.selectionNeeded = value;
    }

    /**
     * Ruft den Wert der actionType-Eigenschaft ab.
     *
     * @return possible object is {@link ActionType }
     *
     */
    public ActionType getActionType()
    {
        // An absent attribute reads as DEFAULT, so this getter never returns null.
        if (actionType == null) {
            return ActionType.DEFAULT;
        } else {
            return actionType;
        }
    }

    /**
     * Legt den Wert der actionType-Eigenschaft fest.
     *
     * @param value allowed object is {@link ActionType }
     *
     */
    public void setActionType(ActionType value)
    {
        // Null clears the stored value; getActionType then reports DEFAULT again, but marshalling
        // omits the attribute.
        this.actionType = value;
    }

    /**
     * Ruft den Wert der iconURL-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIconURL()
    {
        return iconURL;
    }

    /**
     * Legt den Wert der iconURL-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIconURL(String value)
    {
        this.iconURL = value;
    }

    /**
     * Ruft den Wert der processURL-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getProcessURL()
    {
        return processURL;
    }

    /**
     * Legt den Wert der processURL-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setProcessURL(String value)
    {
        this.processURL = value;
    }

    /**
     * Ruft den Wert der displayType-Eigenschaft ab.
     *
     * @return possible object is {@link DisplayType }
     *
     */
    public DisplayType getDisplayType()
    {
        // No default here, so this returns null when the attribute was absent, even though the
        // schema marks it required.
        return displayType;
    }

    /**
     * Legt den Wert der displayType-Eigenschaft fest.
     *
     * @param value allowed object is {@link DisplayType }
     *
     */
    public void setDisplayType(DisplayType value)
    {
        this.displayType = value;
    }

    /**
     * Ruft den Wert der width-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWidth()
    {
        return width;
    }

    /**
     * Legt den Wert der width-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWidth(String value)
    {
        this.width = value;
    }

    /**
     * Ruft den Wert der height-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getHeight()
    {
        return height;
    }

    /**
     * Legt den Wert der height-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setHeight(String value)
    {
        this.height = value;
    }

    /**
     * Ruft den Wert der defaultClose-Eigenschaft ab.
     *
     * @return possible object is {@link DefaultCloseType }
     *
     */
    public DefaultCloseType getDefaultClose()
    {
        // An absent attribute reads as AUTO, so this getter never returns null.
        if (defaultClose == null) {
            return DefaultCloseType.AUTO;
        } else {
            return defaultClose;
        }
    }

    /**
     * Legt den Wert der defaultClose-Eigenschaft fest.
     *
     * @param value allowed object is {@link DefaultCloseType }
     *
     */
    public void setDefaultClose(DefaultCloseType value)
    {
        // Null brings back the AUTO default for readers and keeps the attribute out of the XML.
        this.defaultClose = value;
    }

}
