package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Numeric range filter that uses BigDecimal, so each bound keeps its exact decimal digits.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DecimalFilterType")
public class DecimalFilterType extends FilterType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Null leaves the attribute out of the XML. The same holds for max, and nothing here compares
     * the two bounds.
     */
    @XmlAttribute(name = "min")
    protected BigDecimal min = null;
    @XmlAttribute(name = "max")
    protected BigDecimal max = null;

    /**
     * Returns the value of property 'min'.
     * 
     * @return Returns 
     *     the value of property 'min'.
     */
    public BigDecimal getMin() {
        return min;
    }

    /**
     * Setzt den Wert der Eigenschaft 'min'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'min'.
     */
    public void setMin(BigDecimal value) {
        this.min = value;
    }

    /**
     * Returns the value of property 'max'.
     * 
     * @return Returns 
     *     the value of property 'max'.
     */
    public BigDecimal getMax() {
        return max;
    }

    /**
     * Setzt den Wert der Eigenschaft 'max'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'max'.
     */
    public void setMax(BigDecimal value) {
        this.max = value;
    }

}
