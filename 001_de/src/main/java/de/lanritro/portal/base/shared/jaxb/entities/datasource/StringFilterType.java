/*
 * JAXB binding of an element whose text content is the filter string and whose id attribute names
 * the filtered field. With FIELD access, JAXB reads and writes both fields directly, and the
 * accessors only pass the values through.
 */
package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for StringFilterType complex type: the filter text as element content plus the id.
 * It does not extend FilterType, because JAXB rejects an {@code @XmlValue} in a derived class.
 *
 * <pre>
 * &lt;complexType name="StringFilterType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringFilterType", propOrder = {
    "value"
})
public class StringFilterType implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Maps the element text: for <x id="name">abc</x>, value is "abc" and id is "name". A type
    // with an @XmlValue field cannot also have child elements. propOrder names this Java field, so
    // renaming it means changing the annotation too.
    @XmlValue
    protected String          value;
    @XmlAttribute(name = "id", required = true)
    protected String          id;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String value)
    {
        this.id = value;
    }

}
