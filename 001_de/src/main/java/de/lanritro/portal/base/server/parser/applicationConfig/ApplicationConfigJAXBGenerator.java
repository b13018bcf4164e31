/*
 * Turns an application-config request action into an XML request string through the shared JAXB
 * generator.
 */
package de.lanritro.portal.base.server.parser.applicationConfig;

import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBGenerator;
import de.lanritro.portal.base.server.parser.XMLRequestGenerator;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigAction;

@Copyright("Copyright © by Example Vendor Inc. All rights reserved.")
public class ApplicationConfigJAXBGenerator implements XMLRequestGenerator {

	@Override
	public String generate(Action<?> action) {
		// The cast throws ClassCastException for any non-null action that is not a
		// RequestApplicationConfigAction, so callers may only pass that action type.
		return GenericJAXBGenerator.generate((RequestApplicationConfigAction)action);
	}
}
