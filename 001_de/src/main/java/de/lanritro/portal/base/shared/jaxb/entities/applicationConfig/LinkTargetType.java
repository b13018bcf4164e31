package de.lanritro.portal.base.shared.jaxb.entities.applicationConfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LinkTargetType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="LinkTargetType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SELF"/>
 *     &lt;enumeration value="BLANK"/>
 *     &lt;enumeration value="DIALOG"/>
 *     &lt;enumeration value="MODAL_DIALOG"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "LinkTargetType")
@XmlEnum
public enum LinkTargetType {

    /**
     * The XML text equals the constant name, so renaming a constant changes the accepted document
     * format.
     */
    SELF,
    BLANK,
    DIALOG,
    MODAL_DIALOG;

    public String value() {
        return name();
    }

    public static LinkTargetType fromValue(String v) {
        // Matching is exact and case-sensitive: "blank" throws IllegalArgumentException, only
        // "BLANK" is accepted.
        return valueOf(v);
    }

}
