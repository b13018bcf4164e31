/*
 * Event definition from which GWTP's @GenEvent produces CantAccessEvent, carrying the single email
 * field.
 */
package de.lanritro.portal.base.client.login.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
@GenEvent
public class CantAccess {

  @In(1)
  String email;

}
