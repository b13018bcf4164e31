package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Java-Klasse für anonymous complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Button" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="iconSize" default="16" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "button" })
@XmlRootElement(name = "ActionButtonConfig")
public class ActionButtonConfig implements Serializable
{

    private static final long serialVersionUID = 1L;

    // Field access binds this field directly, so each Button child element becomes one entry, in
    // document order.
    @XmlElement(name = "Button")
    protected List<ButtonType> button;
    @XmlAttribute(name = "iconSize")
    protected Integer          iconSize;

    /**
     * Gets the value of the button property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the button property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getButton().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ButtonType }
     *
     *
     */
    public List<ButtonType> getButton()
    {
        // Created on first call, so callers never get null, even when the XML had no Button
        // element.
        if (button == null) {
            button = new ArrayList<ButtonType>();
        }
        return this.button;
    }

    /**
     * Ruft den Wert der iconSize-Eigenschaft ab.
     *
     */
    public int getIconSize()
    {
        // The schema default of 16 is applied only here. With field access the field stays null,
        // and marshalling leaves the attribute out.
        if (iconSize == null)
            return 16;
        return iconSize;
    }

    /**
     * Legt den Wert der iconSize-Eigenschaft fest.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setIconSize(Integer value)
    {
        // Passing null restores the default of 16 for getIconSize.
        this.iconSize = value;
    }

}
