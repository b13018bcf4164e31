/*
 * Declares one output at position 1: a map from ConfigKey to string value.
 */
package de.lanritro.portal.base.client.config.event;

import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.config.ConfigKey;

import java.util.HashMap;

@Copyright("Copyright © by Acme Corp. All rights reserved.")
public class LoadConfigurationResponse {
	@Out(1)
	HashMap<ConfigKey, String> map;
}
