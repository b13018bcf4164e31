/*
 * Lists the type values a field definition may carry, mapped to XML by JAXB under each constant's
 * own name, so the text form and the Java name are always the same.
 */
package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Type: the type attribute of a field definition, the same constants as
 * {@link de.lanritro.portal.base.shared.datasource.DataType}.
 *
 */
@XmlType(name = "Type")
@XmlEnum
public enum Type {

    STRING,
    URI,
    INTEGER,
    DATE,
    DATETIME,
    BOOLEAN,
    DECIMAL,
    FLOAT,
    IMAGE,
    ENUM_IMAGE,
    ENUM_TEXT;

    public String value() {
        return name();
    }

    /**
     * Looks the constant up by its exact name through valueOf, so an unknown or differently cased
     * text throws IllegalArgumentException and a null throws NullPointerException.
     */
    public static Type fromValue(String v) {
        return valueOf(v);
    }

}
