package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;


/**
 * <p>
 * Java-Klasse für DateRangeFilterType complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="DateRangeFilterType">
 *   &lt;complexContent>
 *     &lt;extension base="{}FilterType">
 *       &lt;attribute name="min" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="max" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateRangeFilterType")
public class DateRangeFilterType extends FilterType implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Adapter1 turns the attribute text into a Date on unmarshal and back on marshal; the schema
     * type is dateTime.
     */
    @XmlAttribute(name = "min")
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Date            min;
    @XmlAttribute(name = "max")
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Date            max;

    /**
     * Ruft den Wert der min-Eigenschaft ab.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getMin()
    {
        // Returns the stored instance itself, not a copy as DateRangeFilterInfo does, so changing
        // the returned Date changes this object.
        return min;
    }

    /**
     * Legt den Wert der min-Eigenschaft fest.
     *
     * @param value allowed object is {@link Date }
     *
     */
    public void setMin(Date value)
    {
        // Keeps the caller's Date, so later changes to it show up here. Null removes the attribute
        // when marshalling.
        this.min = value;
    }

    /**
     * Ruft den Wert der max-Eigenschaft ab.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getMax()
    {
        return max;
    }

    /**
     * Legt den Wert der max-Eigenschaft fest.
     *
     * @param value allowed object is {@link Date }
     *
     */
    public void setMax(Date value)
    {
        // Same sharing as setMin; nothing checks that max is not before min.
        this.max = value;
    }

}
