package de.lanritro.portal.base.shared.jaxb.entities.navigator;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the de.lanritro.portal.base.shared.jaxb.entities.navigator package.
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.lanritro.portal.base.shared.jaxb.entities.navigator
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UpdateConfigType }
     * 
     */
    public UpdateConfigType createUpdateConfigType() {
        // JAXB finds this registry when a context is built from the package name. Each method
        // returns a new instance with every field unset.
        return new UpdateConfigType();
    }

    /**
     * Create an instance of {@link ContentHeaderType }
     * 
     */
    public ContentHeaderType createContentHeaderType() {
        return new ContentHeaderType();
    }

    /**
     * Create an instance of {@link NavigatorNodeUpdateType }
     * 
     */
    public NavigatorNodeUpdateType createNavigatorNodeUpdateType() {
        return new NavigatorNodeUpdateType();
    }

    /**
     * Create an instance of {@link NavigatorUpdatesType }
     * 
     */
    public NavigatorUpdatesType createNavigatorUpdatesType() {
        return new NavigatorUpdatesType();
    }

    /**
     * Create an instance of {@link UpdateConfigBaseType }
     * 
     */
    public UpdateConfigBaseType createUpdateConfigBaseType() {
        // The base type is concrete and can be created directly, even though
        // ChangeUpdateConfigType and UpdateConfigType are registered as its subtypes.
        return new UpdateConfigBaseType();
    }

    /**
     * Create an instance of {@link NavigatorConfig }
     * 
     */
    public NavigatorConfig createNavigatorConfig() {
        return new NavigatorConfig();
    }

    /**
     * Create an instance of {@link MarkerType }
     * 
     */
    public MarkerType createMarkerType() {
        return new MarkerType();
    }

    /**
     * Create an instance of {@link ChangeUpdateConfigType }
     * 
     */
    public ChangeUpdateConfigType createChangeUpdateConfigType() {
        return new ChangeUpdateConfigType();
    }

    /**
     * Create an instance of {@link NavigatorNodeBaseType }
     * 
     */
    public NavigatorNodeBaseType createNavigatorNodeBaseType() {
        return new NavigatorNodeBaseType();
    }

    /**
     * Create an instance of {@link GlobalSearchType }
     * 
     */
    public GlobalSearchType createGlobalSearchType() {
        return new GlobalSearchType();
    }

    /**
     * Create an instance of {@link NavigatorUpdateNodesType }
     * 
     */
    public NavigatorUpdateNodesType createNavigatorUpdateNodesType() {
        return new NavigatorUpdateNodesType();
    }

    /**
     * Create an instance of {@link NavigatorUpdate }
     * 
     */
    public NavigatorUpdate createNavigatorUpdate() {
        // NavigatorUpdate carries @XmlRootElement, so it can be marshalled directly. This factory
        // declares no JAXBElement wrappers, so the list and node types shown have no root element
        // of their own.
        return new NavigatorUpdate();
    }

    /**
     * Create an instance of {@link NavigatorNodeType }
     * 
     */
    public NavigatorNodeType createNavigatorNodeType() {
        return new NavigatorNodeType();
    }

}
