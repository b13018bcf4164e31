package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für ActionType.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="ActionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DEFAULT"/>
 *     &lt;enumeration value="GET"/>
 *     &lt;enumeration value="POST"/>
 *     &lt;enumeration value="MULTI_POST"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "ActionType")
@XmlEnum
public enum ActionType
{

    DEFAULT, GET, POST, MULTI_POST;

    /**
     * The XML value is the constant name itself.
     */
    public String value()
    {
        return name();
    }

    /**
     * valueOf is case-sensitive; it throws IllegalArgumentException for an unknown name and
     * NullPointerException for null.
     */
    public static ActionType fromValue(String v)
    {
        return valueOf(v);
    }

}
