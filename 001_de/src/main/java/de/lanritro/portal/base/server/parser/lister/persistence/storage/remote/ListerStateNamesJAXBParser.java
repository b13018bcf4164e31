/*
 * Reads an XML response stream and unmarshals it into a ListerStateNames object through
 * GenericJAXBParser, serving as the XMLResponseParser for replies that list lister state names.
 */
package de.lanritro.portal.base.server.parser.lister.persistence.storage.remote;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBParser;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerStateNames;

import java.io.InputStream;

/**
 * Parses JAXB XML to generate ListerStateNames
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public class ListerStateNamesJAXBParser implements XMLResponseParser<ListerStateNames> {
    @Override
    public ListerStateNames parse(InputStream in) throws Exception {
        // Nothing is caught here; any exception from GenericJAXBParser propagates unchanged to the
        // caller.
        return GenericJAXBParser.parse(in, ListerStateNames.class);
    }

}
