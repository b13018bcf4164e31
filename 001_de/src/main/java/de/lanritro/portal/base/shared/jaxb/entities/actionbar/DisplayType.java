package de.lanritro.portal.base.shared.jaxb.entities.actionbar;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>
 * Java-Klasse für DisplayType.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="DisplayType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MASTERDETAIL_VIEW"/>
 *     &lt;enumeration value="DIALOG_VIEW"/>
 *     &lt;enumeration value="NEWDETAIL_VIEW"/>
 *     &lt;enumeration value="DOUBLE_CLICK"/>
 *     &lt;enumeration value="GWT_DIALOG"/>
 *     &lt;enumeration value="MODAL_GWT_DIALOG"/>
 *     &lt;enumeration value="DOWNLOAD"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "DisplayType")
@XmlEnum
public enum DisplayType
{

    /**
     * The constant names are the XML values, so renaming one stops XML that uses the old value
     * from binding.
     */
    MASTERDETAIL_VIEW, DIALOG_VIEW, NEWDETAIL_VIEW, DOUBLE_CLICK, GWT_DIALOG, MODAL_GWT_DIALOG, DOWNLOAD;

    public String value()
    {
        return name();
    }

    public static DisplayType fromValue(String v)
    {
        // Case-sensitive; any other string throws IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
