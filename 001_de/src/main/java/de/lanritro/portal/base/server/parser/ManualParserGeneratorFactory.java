/*
 * Implements ParserGeneratorFactory for just two hand-written pieces, the data response parser and
 * the page request generator, and answers null for every other parser and generator. It mirrors
 * JAXBParserGeneratorFactory, which returns null for exactly these two, so the two factories
 * together cover every getter of the interface.
 */
package de.lanritro.portal.base.server.parser;

import de.lanritro.portal.base.server.parser.datasource.DataParser;
import de.lanritro.portal.base.server.parser.datasource.PageRequestGenerator;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerState;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerStateNames;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdate;

/**
 * Gives back the singleton instances of the hand written data parser and page request
 * generator. All other parsers and generators are not provided and return null.
 * 
 *
 */
public class ManualParserGeneratorFactory implements ParserGeneratorFactory{

    /**
     * Delegates to DataParser.getInstance() instead of constructing a parser as the JAXB factory
     * does; the wildcard type leaves the parsed type to the caller.
     */
    @Override
    public XMLResponseParser<?> getDataParser() {
        return DataParser.getInstance();
    }
    
    @Override
    public XMLRequestGenerator getPageRequestGenerator() {
        // Follows the same pattern as the data parser and delegates to
        // PageRequestGenerator.getInstance().
        return PageRequestGenerator.getInstance();
    }

    @Override
    public XMLResponseParser<NavigatorConfig> getNavigatorParser() {
        // From here down every getter returns null, so a caller that used this factory for
        // navigator parsing would receive no parser, and calling parse on the result would throw a
        // NullPointerException.
        return null;
    }

    @Override
    public XMLResponseParser<NavigatorUpdate> getNavigatorUpdateParser() {
        return null;
    }

    @Override
    public XMLResponseParser<ActionButtonConfig> getActionBarParser() {
        return null;
    }
    
    @Override
    public XMLResponseParser<ListerStateNames> getListerStateNamesParser() {
        return null;
    }
    
    @Override
    public XMLResponseParser<ListerState> getListerStateParser() {
        return null;
    }
    
    @Override
    public XMLRequestGenerator getEditListerStateActionRequestGenerator() {
        return null;
    }
    
    @Override
    public XMLRequestGenerator getLoadListerStateActionRequestGenerator() {
        return null;
    }
    
    @Override
    public XMLRequestGenerator getLoadListerStateNamesActionRequestGenerator() {
        return null;
    }

    @Override
    public XMLResponseParser<ApplicationConfig> getApplicationConfigParser() {
        return null;
    }

    @Override
    public XMLRequestGenerator getApplicationConfigRequestGenerator() {
        return null;
    }

}
