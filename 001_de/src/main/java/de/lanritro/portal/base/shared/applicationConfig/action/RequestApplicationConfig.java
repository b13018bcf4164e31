/*
 * Declares a dispatch action that sends a URL and gets back an ApplicationConfig plus the
 * hasX4Token flag. @GenDispatch builds the action and result types from the numbered @In and @Out
 * fields.
 */
package de.lanritro.portal.base.shared.applicationConfig.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;

@GenDispatch(serviceName = "dispatch/", isSecure = false)
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class RequestApplicationConfig {

	@In(1)
	String url;

	@Out(1)
	ApplicationConfig applicationConfig;

	@Out(2)
	boolean hasX4Token;


}
