/*
 * Declares a dispatch action with no input that returns a HashMap from ConfigKey to a string
 * value. @GenDispatch generates its action and result types.
 */
package de.lanritro.portal.base.shared.config.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.config.ConfigKey;

import java.util.HashMap;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenDispatch(serviceName = "dispatch/", isSecure = false)
public class Configuration {

    @Out(1)
    HashMap<ConfigKey, String> config;

}
