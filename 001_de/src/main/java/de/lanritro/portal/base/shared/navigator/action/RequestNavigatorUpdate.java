/*
 * Describes a dispatch call whose generated action sends an update id and a URL, and whose
 * generated result returns an id with a NavigatorUpdate.
 */
package de.lanritro.portal.base.shared.navigator.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdate;

@GenDispatch(isSecure=false, serviceName="dispatch/")
@Copyright(value="Copyright © by Example Vendor Ltd. All rights reserved.")
public class RequestNavigatorUpdate {
  @In(1) Long requestUpdateId;
  @In(2) String url;
  @Out(1) Long responseUpdateId;
  @Out(2) NavigatorUpdate update;
}
