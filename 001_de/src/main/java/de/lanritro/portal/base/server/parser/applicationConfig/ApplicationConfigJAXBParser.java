/*
 * Reads an ApplicationConfig from an XML response stream by delegating to the shared JAXB parser;
 * any exception from that call reaches the caller unchanged.
 */
package de.lanritro.portal.base.server.parser.applicationConfig;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBParser;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;

import java.io.InputStream;

@Copyright("Copyright © by Example Vendor Inc. All rights reserved.")
public class ApplicationConfigJAXBParser implements XMLResponseParser<ApplicationConfig> {

	@Override
	public ApplicationConfig parse(InputStream in) throws Exception {
		ApplicationConfig result = null;
		
		result = GenericJAXBParser.parse(in, ApplicationConfig.class);
		
		return result;
	}

}
