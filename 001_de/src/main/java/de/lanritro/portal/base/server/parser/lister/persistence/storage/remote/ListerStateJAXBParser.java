/*
 * Reads an XML response stream and unmarshals it into a ListerState through GenericJAXBParser,
 * serving as the XMLResponseParser for lister state replies.
 */
package de.lanritro.portal.base.server.parser.lister.persistence.storage.remote;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBParser;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerState;

import java.io.InputStream;

/**
 * Parses JAXB XML to generate a ListerState
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public class ListerStateJAXBParser implements XMLResponseParser<ListerState> {

    @Override
    public ListerState parse(InputStream in) throws Exception {
        // Nothing is caught here; any exception from GenericJAXBParser propagates unchanged to the
        // caller.
        return GenericJAXBParser.parse(in, ListerState.class);
    }
}
