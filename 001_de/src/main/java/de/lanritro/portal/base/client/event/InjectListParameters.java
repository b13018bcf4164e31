/*
 * Declares the single field, a string-to-string map, that InjectListParametersEvent carries to its
 * handlers.
 */
package de.lanritro.portal.base.client.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

import java.util.Map;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class InjectListParameters {
	
	@In(1)
	Map<String, String> parameterMap;
}
