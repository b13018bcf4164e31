package de.lanritro.portal.base.shared.jaxb.entities.lister.persistence;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {



    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.lanritro.portal.base.shared.jaxb.entities.lister.persistence
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ListerStateNames }
     * 
     */
    public ListerStateNames createListerStateNames() {
        return new ListerStateNames();
    }

    /**
     * Create an instance of {@link ListerState }
     * 
     */
    public ListerState createListerState() {
        return new ListerState();
    }

    /**
     * Create an instance of {@link EditListerState }
     * 
     */
    public EditListerState createEditListerState() {
        return new EditListerState();
    }

}
