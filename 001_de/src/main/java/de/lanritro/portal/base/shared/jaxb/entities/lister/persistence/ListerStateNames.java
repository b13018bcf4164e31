/*
 * Holds the saved lister state names that the portal reads back for one folder as a JAXB root
 * element. Each name becomes one "name" element, in list order.
 */
package de.lanritro.portal.base.shared.jaxb.entities.lister.persistence;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Root element ListerStateNames: the names of the saved lister states of one folder, one name
 * element each.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name"
})
@XmlRootElement(name = "ListerStateNames")
public class ListerStateNames implements Serializable
{

	private static final long	serialVersionUID	= 1L;
	// Stays null until getName is first called, and JAXB fills it directly through field access;
	// callers add and remove names on the live list that getName returns.
	protected List<String> name;

    public List<String> getName() {
        // Created on demand, so callers never see null.
        if (name == null) {
            name = new ArrayList<String>();
        }
        return this.name;
    }

}
