/*
 * Enumeration with constants ASC and DESC; the XML text equals the constant name, and fromValue
 * throws IllegalArgumentException for any other string.
 */
package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Dir")
@XmlEnum
public enum Dir {

    ASC,
    DESC;

    public String value() {
        return name();
    }

    public static Dir fromValue(String v) {
        return valueOf(v);
    }

}
