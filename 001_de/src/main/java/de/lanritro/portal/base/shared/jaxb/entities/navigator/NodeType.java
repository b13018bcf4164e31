/*
 * Maps the schema's NodeType enumeration to three constants, each serialized as its own name.
 */
package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NodeType")
@XmlEnum
public enum NodeType {

    LEAF,
    NODE,
    ROOT;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive: valueOf throws IllegalArgumentException for any string but LEAF, NODE or
     * ROOT.
     */
    public static NodeType fromValue(String v) {
        return valueOf(v);
    }

}
