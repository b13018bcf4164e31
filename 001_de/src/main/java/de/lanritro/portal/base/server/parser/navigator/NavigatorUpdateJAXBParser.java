/*
 * Reads an XML response stream and unmarshals it into a NavigatorUpdate through GenericJAXBParser,
 * serving as the XMLResponseParser for navigator update replies.
 */
package de.lanritro.portal.base.server.parser.navigator;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBParser;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdate;

import java.io.InputStream;

/**
 * Parses JAXB XML to generate a NavigatorUpdate
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public class NavigatorUpdateJAXBParser implements XMLResponseParser<NavigatorUpdate> {

    @Override
    public NavigatorUpdate parse(InputStream in) throws Exception {
        // Nothing is caught here; any exception from GenericJAXBParser propagates unchanged to the
        // caller.
        return GenericJAXBParser.parse(in, NavigatorUpdate.class);
    }
}
