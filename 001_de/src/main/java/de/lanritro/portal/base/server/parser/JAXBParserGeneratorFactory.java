/*
 * Implements ParserGeneratorFactory with JAXB-based parsers and request generators, one concrete
 * class per entity, so each handler gets a reader or writer matched to its XML shape. Every getter
 * builds a new instance per call, so this factory never shares a parser or generator between
 * callers or threads. The data parser and the page request generator are the two it does not
 * provide. Both return null, and they are exactly the two that ManualParserGeneratorFactory does
 * return.
 */
package de.lanritro.portal.base.server.parser;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.actionbar.ActionBarJAXBParser;
import de.lanritro.portal.base.server.parser.applicationConfig.ApplicationConfigJAXBGenerator;
import de.lanritro.portal.base.server.parser.applicationConfig.ApplicationConfigJAXBParser;
import de.lanritro.portal.base.server.parser.lister.persistence.storage.remote.EditListerStateJAXBGenerator;
import de.lanritro.portal.base.server.parser.lister.persistence.storage.remote.ListerStateJAXBParser;
import de.lanritro.portal.base.server.parser.lister.persistence.storage.remote.ListerStateNamesJAXBParser;
import de.lanritro.portal.base.server.parser.lister.persistence.storage.remote.LoadListerStateJAXBGenerator;
import de.lanritro.portal.base.server.parser.lister.persistence.storage.remote.LoadListerStateNamesJAXBGenerator;
import de.lanritro.portal.base.server.parser.navigator.NavigatorConfigJAXBParser;
import de.lanritro.portal.base.server.parser.navigator.NavigatorUpdateJAXBParser;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerState;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerStateNames;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdate;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class JAXBParserGeneratorFactory implements ParserGeneratorFactory {

    /**
     * Callers receive null here; data responses are covered by
     * ManualParserGeneratorFactory.getDataParser instead.
     */
    @Override
    public XMLResponseParser<?> getDataParser() {
        return null;
    }

    @Override
    public XMLResponseParser<NavigatorConfig> getNavigatorParser() {
        // Used by RequestNavigatorConfigHandler when this factory is the bound one, giving a new
        // parser for each config response.
        return new NavigatorConfigJAXBParser();
    }

    @Override
    public XMLResponseParser<NavigatorUpdate> getNavigatorUpdateParser() {
        // Serves RequestNavigatorUpdateHandler the same way, again with a fresh instance per
        // request.
        return new NavigatorUpdateJAXBParser();
    }

    @Override
    public XMLResponseParser<ActionButtonConfig> getActionBarParser() {
        return new ActionBarJAXBParser();
    }

    @Override
    public XMLResponseParser<ListerStateNames> getListerStateNamesParser() {
        return new ListerStateNamesJAXBParser();
    }
    
    @Override
    public XMLResponseParser<ListerState> getListerStateParser() {
        return new ListerStateJAXBParser();
    }

    @Override
    public XMLResponseParser<ApplicationConfig> getApplicationConfigParser() {
        return new ApplicationConfigJAXBParser();
    }
    
    @Override
    public XMLRequestGenerator getPageRequestGenerator() {
        // Returns null; ManualParserGeneratorFactory is the implementation that returns a page
        // request generator.
        return null;
    }
    
    @Override
    public XMLRequestGenerator getEditListerStateActionRequestGenerator() {
        // Generators receive a dispatch Action and return its XML request text, as declared by
        // XMLRequestGenerator.
        return new EditListerStateJAXBGenerator();
    }
    
    @Override
    public XMLRequestGenerator getLoadListerStateActionRequestGenerator() {
        return new LoadListerStateJAXBGenerator();
    }
    
    @Override
    public XMLRequestGenerator getLoadListerStateNamesActionRequestGenerator() {
        return new LoadListerStateNamesJAXBGenerator();
    }

    @Override
    public XMLRequestGenerator getApplicationConfigRequestGenerator() {
        return new ApplicationConfigJAXBGenerator();
    }
}
