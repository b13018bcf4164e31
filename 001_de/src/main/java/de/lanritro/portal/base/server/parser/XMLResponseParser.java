package de.lanritro.portal.base.server.parser;

import de.lanritro.Copyright;

import java.io.InputStream;

/**
 * Each Instance of this Interface knows how one of the possible 
 * Responses has to be parsed.
 *
 * @param <T> the targeted result type
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface XMLResponseParser<T> {

    /**
     * Here is the actual parsing is done.
     * @param in the XML-Stream
     * @return the result of the parsing
     * @throws Exception
     */
    public T parse(InputStream in) throws Exception;

}
