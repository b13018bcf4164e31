/*
 * Enumerates the content kinds an application entry can have; XML values are the constant names.
 */
package de.lanritro.portal.base.shared.jaxb.entities.applicationConfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AppContentType")
@XmlEnum
public enum AppContentType {

    NAVIGATOR,
    EXTERNAL_LINK;

    public String value() {
        return name();
    }

    public static AppContentType fromValue(String v) {
        // Unknown or differently cased text makes valueOf throw IllegalArgumentException.
        return valueOf(v);
    }

}
