package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PreSelectionType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PreSelectionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NONE"/>
 *     &lt;enumeration value="SINGLE"/>
 *     &lt;enumeration value="MULTI"/>
 *     &lt;enumeration value="ALL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PreSelectionType")
@XmlEnum
public enum PreSelectionType {

    /**
     * Constant names are the XML literals; renaming one changes both the accepted and the written
     * value.
     */
    NONE,
    SINGLE,
    MULTI,
    ALL;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown literal and NullPointerException for
     * null.
     */
    public static PreSelectionType fromValue(String v) {
        return valueOf(v);
    }

}
