/*
 * JAXB binding for the action bar's FilterType schema type. It holds a single id attribute, which
 * JAXB reads and writes straight through the field, because FIELD access binds fields rather than
 * the getter and setter.
 */
package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FilterType complex type: the base of the filter entries, holding the id of the
 * filtered field.
 *
 * <pre>
 * &lt;complexType name="FilterType">
 *   &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterType")
public class FilterType implements Serializable
{

    /**
     * A fixed serial version keeps Java-serialized instances compatible as long as the fields stay
     * the same.
     */
    private static final long serialVersionUID = 1L;
    @XmlAttribute(name = "id", required = true)
    protected String          id;

    public String getId()
    {
        return id;
    }

    public void setId(String value)
    {
        this.id = value;
    }

}
