/*
 * Declares one getter per XML format the server reads or writes. Typed response parsers turn a
 * reply stream into an entity, and untyped request generators turn a dispatch Action into XML
 * text. Both implementations in this package return null for getters they do not support, so the
 * interface does not guarantee a non-null result.
 */
package de.lanritro.portal.base.server.parser;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerState;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerStateNames;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdate;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface ParserGeneratorFactory {

    /**
     * This is the only wildcard-typed parser, so callers must cast or inspect what it produces.
     */
    XMLResponseParser<?> getDataParser();
    
    XMLResponseParser<NavigatorConfig> getNavigatorParser();
    
    XMLResponseParser<NavigatorUpdate> getNavigatorUpdateParser();
    
    XMLResponseParser<ActionButtonConfig> getActionBarParser();    
    
    XMLResponseParser<ListerStateNames> getListerStateNamesParser();
    
    XMLResponseParser<ListerState> getListerStateParser();
    
    XMLResponseParser<ApplicationConfig> getApplicationConfigParser();
    
    
    
    XMLRequestGenerator getPageRequestGenerator();
    
    XMLRequestGenerator getEditListerStateActionRequestGenerator();
    
    XMLRequestGenerator getLoadListerStateActionRequestGenerator();
    
    XMLRequestGenerator getLoadListerStateNamesActionRequestGenerator();
    
    XMLRequestGenerator getApplicationConfigRequestGenerator();
}
