package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Date range filter. min and max are each optional, so either end may be left open.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateRangeFilterType")
public class DateRangeFilterType extends FilterType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * The text is converted through Adapter1 in both directions. XmlSchemaType only labels the
     * attribute as xs:dateTime in a generated schema.
     */
    @XmlAttribute(name = "min")
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Date min = null;
    /**
     * Nothing in this class checks that max lies after min.
     */
    @XmlAttribute(name = "max")
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "dateTime")
    protected Date max = null;

    /**
     * Returns the value of property 'min'.
     * 
     * @return Returns 
     *     the value of property 'min'.
     */
    public Date getMin() {
        return min;
    }

    /**
     * Setzt den Wert der Eigenschaft 'min'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'min'.
     */
    public void setMin(Date value) {
        this.min = value;
    }

    /**
     * Returns the value of property 'max'.
     * 
     * @return Returns 
     *     the value of property 'max'.
     */
    public Date getMax() {
        return max;
    }

    /**
     * Setzt den Wert der Eigenschaft 'max'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'max'.
     */
    public void setMax(Date value) {
        this.max = value;
    }

}
