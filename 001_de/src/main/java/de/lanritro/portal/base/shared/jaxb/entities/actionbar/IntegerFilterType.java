package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für IntegerFilterType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="IntegerFilterType">
 *   &lt;complexContent>
 *     &lt;extension base="{}FilterType">
 *       &lt;attribute name="min" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="max" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntegerFilterType")
public class IntegerFilterType extends FilterType implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Wrappers keep an absent bound as null instead of reading it as 0. Nothing here checks that
     * min is not greater than max.
     */
    @XmlAttribute(name = "min")
    protected Integer         min;
    @XmlAttribute(name = "max")
    protected Integer         max;

    /**
     * Ruft den Wert der min-Eigenschaft ab.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getMin()
    {
        return min;
    }

    /**
     * Legt den Wert der min-Eigenschaft fest.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setMin(Integer value)
    {
        // Stored as given; null removes the attribute when marshalling.
        this.min = value;
    }

    /**
     * Ruft den Wert der max-Eigenschaft ab.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getMax()
    {
        return max;
    }

    /**
     * Legt den Wert der max-Eigenschaft fest.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setMax(Integer value)
    {
        // Same rules as setMin; a max below min is accepted.
        this.max = value;
    }

}
