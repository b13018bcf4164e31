/*
 * Contract for turning a dispatch Action into the XML text of a request; implementations are
 * handed out by ParserGeneratorFactory.
 */
package de.lanritro.portal.base.server.parser;

import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface XMLRequestGenerator {

    /**
     * Generate the dispatch request
     * @param action being generated
     * @return the dispatch request
     */
    public String generate(Action<?> action);
    
}
