package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Integer range filter. Both bounds are Integer, so either one may be absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntegerFilterType")
public class IntegerFilterType extends FilterType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Null leaves the attribute out, while 0 is written as "0". Absent and zero therefore stay
     * distinct, which a primitive int could not do.
     */
    @XmlAttribute(name = "min")
    protected Integer min = null;
    @XmlAttribute(name = "max")
    protected Integer max = null;

    /**
     * Returns the value of property 'min'.
     * 
     * @return Returns 
     *     the value of property 'min'.
     */
    public Integer getMin() {
        return min;
    }

    /**
     * Setzt den Wert der Eigenschaft 'min'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'min'.
     */
    public void setMin(Integer value) {
        this.min = value;
    }

    /**
     * Returns the value of property 'max'.
     * 
     * @return Returns 
     *     the value of property 'max'.
     */
    public Integer getMax() {
        return max;
    }

    /**
     * Setzt den Wert der Eigenschaft 'max'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'max'.
     */
    public void setMax(Integer value) {
        this.max = value;
    }

}
