package de.lanritro.portal.base.shared.jaxb.entities.lister.persistence;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			
 * 				The type of the request to the service. 
 * 				Possible values: 
 * 							- editState: This request description an edit action
 * 							        (save, remove) to a certain data element
 * 							- loadState: This request describes an load action.
 * 			        - loadNames: This request describes a load action which
 * 			            loads the list of all stored elements in the service.
 * 		
 * 			
 * <p>
 * Java class for RequestType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="RequestType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="EDIT"/>
 *     &lt;enumeration value="LOAD_STATE"/>
 *     &lt;enumeration value="LOAD_NAMES"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RequestType")
@XmlEnum
public enum RequestType {


    /**
     * 
     * 						This request description an edit action
     * 						(save, remove) to a certain data element
     * 					
     * 
     */
    EDIT,

    /**
     * 
     * 						This request describes a load action.
     * 					
     * 
     */
    LOAD_STATE,

    /**
     * 
     * 						This request describes a load action which
     * 						loads the list of all stored elements in the service.
     * 					
     * 
     */
    LOAD_NAMES;

    /**
     * The XML literal equals the constant name, e.g. LOAD_STATE; renaming a constant changes the
     * wire value.
     */
    public String value() {
        return name();
    }

    /**
     * Case-sensitive; throws IllegalArgumentException for an unknown value and
     * NullPointerException for null. LOAD_NAMES here and ActionType.LOAD_NAMES are separate
     * constants and cannot be interchanged.
     */
    public static RequestType fromValue(String v) {
        return valueOf(v);
    }

}
