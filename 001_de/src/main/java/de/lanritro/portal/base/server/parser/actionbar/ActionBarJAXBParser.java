/*
 * Reads an action-button configuration from an XML response stream by passing the stream and the
 * ActionButtonConfig class to the shared JAXB parser helper.
 */
package de.lanritro.portal.base.server.parser.actionbar;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBParser;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;

import java.io.InputStream;

@Copyright("Copyright © by Example Vendor Inc. All rights reserved.")
public class ActionBarJAXBParser implements XMLResponseParser<ActionButtonConfig> {
	@Override
	public ActionButtonConfig parse(InputStream in) throws Exception {
		return GenericJAXBParser.parse(in, ActionButtonConfig.class);
	}
}
