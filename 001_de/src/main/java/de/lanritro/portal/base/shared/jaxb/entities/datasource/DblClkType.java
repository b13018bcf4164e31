/*
 * XML enumeration for DataRowType's dblClkType attribute; each constant's XML text is its name,
 * and fromValue throws IllegalArgumentException for unknown text.
 */
package de.lanritro.portal.base.shared.jaxb.entities.datasource;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DblClkType")
@XmlEnum
public enum DblClkType {

    DISABLED,
    BASE_URI,
    EDIT_DETAIL_URI;

    public String value() {
        return name();
    }

    public static DblClkType fromValue(String v) {
        return valueOf(v);
    }

}
