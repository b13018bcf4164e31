/*
 * Describes a dispatch call; the GWTP annotation processor generates from it an action carrying a
 * base URI and a result carrying a NavigatorConfig.
 */
package de.lanritro.portal.base.shared.navigator.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;

@GenDispatch(isSecure=false, serviceName="dispatch/")
@Copyright(value="Copyright © by Example Vendor Ltd. All rights reserved.")
public class RequestNavigatorConfiguration {
  @In(1) String baseUri;

  @Out(1) NavigatorConfig config;
}
