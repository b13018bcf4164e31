/*
 * Reads an XML response stream and unmarshals it into a NavigatorConfig through GenericJAXBParser,
 * serving as the XMLResponseParser for navigator configuration replies.
 */
package de.lanritro.portal.base.server.parser.navigator;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBParser;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;

import java.io.InputStream;

/**
 * Parses JAXB XML to generate a NavigatorConfig
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public class NavigatorConfigJAXBParser implements XMLResponseParser<NavigatorConfig> {

    @Override
    public NavigatorConfig parse(InputStream in) throws Exception {
        // Nothing is caught here; any exception from GenericJAXBParser propagates unchanged to the
        // caller.
        return GenericJAXBParser.parse(in, NavigatorConfig.class);
    }
}
