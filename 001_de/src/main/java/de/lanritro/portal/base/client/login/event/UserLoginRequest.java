/*
 * Event definition for @GenEvent carrying userName, password and rememberMe, whose @In numbers set
 * their order as event arguments.
 */
package de.lanritro.portal.base.client.login.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
@GenEvent
public class UserLoginRequest {

  @In(1)
  String userName;
  @In(2)
  String password;
  @In(3)
  Boolean rememberMe;

}
