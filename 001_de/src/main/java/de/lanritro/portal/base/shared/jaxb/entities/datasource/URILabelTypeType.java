package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for URILabelTypeType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="URILabelTypeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TEXT"/>
 *     &lt;enumeration value="ICON"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "URILabelTypeType")
@XmlEnum
public enum URILabelTypeType {

    /**
     * Names are written verbatim as the XML values TEXT and ICON; renaming a constant breaks
     * existing documents.
     */
    TEXT,
    ICON;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for any other string, including lower case.
     */
    public static URILabelTypeType fromValue(String v) {
        return valueOf(v);
    }

}
