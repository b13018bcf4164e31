package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			Content.type can be one of
 * 					Listerdetail: Listerview and etailview shown simultaneous
 * 					Lister:           Only Listerview shown
 * 					Detail:           Only Detailview shown
 * 			
 * 
 * <p>
 * Java class for ContentType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ContentType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="LISTER_DETAIL"/>
 *     &lt;enumeration value="LISTER"/>
 *     &lt;enumeration value="DETAIL"/>
 *     &lt;enumeration value="NONE" />
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ContentType")
@XmlEnum
public enum ContentType {

    /**
     * Constant names are the XML literals. NavigatorNodeType.getContentType falls back to
     * LISTER_DETAIL, so that constant must stay.
     */
    LISTER_DETAIL,
    LISTER,
    DETAIL,
    NONE;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for unknown names.
     */
    public static ContentType fromValue(String v) {
        return valueOf(v);
    }

}
