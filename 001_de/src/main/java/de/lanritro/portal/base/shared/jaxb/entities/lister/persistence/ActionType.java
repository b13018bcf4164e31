package de.lanritro.portal.base.shared.jaxb.entities.lister.persistence;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ActionType.
 * 
 * <p>
 * Actions in the URI:
 * 
 * <ul>
 * <li>save - Saves the given data into the folder associated with the navigator
 * node.</li>
 * <li>load - Returns one list entry identified by the data parameter.</li>
 * <li>loadNames - Returns a list of all list name`s associated with the
 * navigator node.</li>
 * <li>remove - Removes a list state identified by the data parameter.</li>
 * </ul>
 * 
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ActionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SAVE"/>
 *     &lt;enumeration value="LOAD"/>
 *     &lt;enumeration value="LOAD_NAMES"/>
 *     &lt;enumeration value="REMOVE"/>
 *     &lt;enumeration value="REMOVE_ALL_OF_FOLDER"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ActionType")
@XmlEnum
public enum ActionType {

	/**
	 * Each name is the exact XML literal, e.g. LOAD_NAMES with its underscore.
	 * REMOVE_ALL_OF_FOLDER is also an accepted schema value.
	 */
	SAVE,
	LOAD,
	LOAD_NAMES,
	REMOVE,
	REMOVE_ALL_OF_FOLDER;

	public String value() {
		return name();
	}

	/**
	 * Case-sensitive lookup: "save" throws IllegalArgumentException; only "SAVE" matches.
	 */
	public static ActionType fromValue(String v) {
		return valueOf(v);
	}

}
