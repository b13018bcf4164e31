package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für DecimalFilterType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="DecimalFilterType">
 *   &lt;complexContent>
 *     &lt;extension base="{}FilterType">
 *       &lt;attribute name="min" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="max" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DecimalFilterType")
public class DecimalFilterType extends FilterType implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal keeps the exact decimal text, so a value like 0.1 picks up no binary rounding as
     * a double would. Either bound may be null, meaning the attribute was absent.
     */
    @XmlAttribute(name = "min")
    protected BigDecimal      min;
    @XmlAttribute(name = "max")
    protected BigDecimal      max;

    /**
     * Ruft den Wert der min-Eigenschaft ab.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getMin()
    {
        // BigDecimal is immutable, so handing out the stored instance lets no caller change it.
        return min;
    }

    /**
     * Legt den Wert der min-Eigenschaft fest.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setMin(BigDecimal value)
    {
        // Null removes the min attribute when marshalling; nothing checks min against max.
        this.min = value;
    }

    /**
     * Ruft den Wert der max-Eigenschaft ab.
     *
     * @return possible object is {@link BigDecimal }
     *
     */
    public BigDecimal getMax()
    {
        return max;
    }

    /**
     * Legt den Wert der max-Eigenschaft fest.
     *
     * @param value allowed object is {@link BigDecimal }
     *
     */
    public void setMax(BigDecimal value)
    {
        this.max = value;
    }

}
