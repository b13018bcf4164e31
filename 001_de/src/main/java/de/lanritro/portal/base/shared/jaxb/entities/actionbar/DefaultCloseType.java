package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für DefaultCloseType.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="DefaultCloseType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="AUTO"/>
 *     &lt;enumeration value="ENABLED"/>
 *     &lt;enumeration value="DISABLED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "DefaultCloseType")
@XmlEnum
public enum DefaultCloseType
{

    AUTO, ENABLED, DISABLED;

    /**
     * As with the other enums here, the XML value is the constant name.
     */
    public String value()
    {
        return name();
    }

    /**
     * Case-sensitive; any name other than AUTO, ENABLED or DISABLED throws
     * IllegalArgumentException.
     */
    public static DefaultCloseType fromValue(String v)
    {
        return valueOf(v);
    }

}
