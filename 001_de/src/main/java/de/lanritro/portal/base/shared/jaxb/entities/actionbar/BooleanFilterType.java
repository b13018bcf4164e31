package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für BooleanFilterType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="BooleanFilterType">
 *   &lt;complexContent>
 *     &lt;extension base="{}FilterType">
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BooleanFilterType")
public class BooleanFilterType extends FilterType implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the attribute is absent.
     */
    @XmlAttribute(name = "value")
    protected Boolean         value;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isValue()
    {
        // Returns the wrapper with no default, unlike the Boolean attribute of ButtonType, so
        // callers must handle null before unboxing.
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setValue(Boolean value)
    {
        this.value = value;
    }

}
