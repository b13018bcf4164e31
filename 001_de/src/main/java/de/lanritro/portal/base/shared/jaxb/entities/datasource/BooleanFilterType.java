package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Filter on a single Boolean value. Any other XML attributes of the filter come from FilterType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BooleanFilterType")
public class BooleanFilterType extends FilterType
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    /**
     * Null means the attribute is absent, which is not the same as false. Check for null before
     * unboxing.
     */
    @XmlAttribute(name = "value")
    protected Boolean value = null;

    /**
     * Returns the value of property 'value'.
     * 
     * @return Returns 
     *     the value of property 'value'.
     */
    public Boolean isValue() {
        return value;
    }

    /**
     * Setzt den Wert der Eigenschaft 'value'.
     * 
     * @param value
     *     Zulässiges Objekt für Eigenschaft 'value'.
     */
    public void setValue(Boolean value) {
        this.value = value;
    }

}
