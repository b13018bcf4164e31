package de.lanritro.portal.base.shared.jaxb.entities.applicationConfig;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the de.lanritro.portal.base.shared.jaxb.entities.applicationConfig package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.lanritro.portal.base.shared.jaxb.entities.applicationConfig
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ApplicationConfig }
     * 
     */
    public ApplicationConfig createApplicationConfig() {
        // Returns an empty instance: every element field is null until set.
        return new ApplicationConfig();
    }

    /**
     * Create an instance of {@link HelpLinksType }
     * 
     */
    public HelpLinksType createHelpLinksType() {
        // The link list stays null until getLink() is first called, which then creates it.
        return new HelpLinksType();
    }

    /**
     * Create an instance of {@link ApplicationType }
     * 
     */
    public ApplicationType createApplicationType() {
        // isDefault() on a fresh instance returns false, because _default starts as null.
        return new ApplicationType();
    }

    /**
     * Create an instance of {@link MainType }
     * 
     */
    public MainType createMainType() {
        return new MainType();
    }

    /**
     * Create an instance of {@link ExternalLinksType }
     * 
     */
    public ExternalLinksType createExternalLinksType() {
        return new ExternalLinksType();
    }

    /**
     * Create an instance of {@link UserLinksType }
     * 
     */
    public UserLinksType createUserLinksType() {
        return new UserLinksType();
    }

    /**
     * Create an instance of {@link LinkType }
     * 
     */
    public LinkType createLinkType() {
        // Required url and displayName start null and must be set before marshalling for
        // schema-valid output.
        return new LinkType();
    }

    /**
     * Create an instance of {@link ApplicationsType }
     * 
     */
    public ApplicationsType createApplicationsType() {
        return new ApplicationsType();
    }

}
