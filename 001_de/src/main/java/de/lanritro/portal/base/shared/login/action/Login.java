/*
 * Declares a dispatch command that sends a user name, a password and a remember-me flag, in that
 * @In order, and receives an X4PUser as its one output.
 */
package de.lanritro.portal.base.shared.login.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.user.X4PUser;

@Copyright("Copyright © by Example Corp. All rights reserved.")
@GenDispatch(isSecure = false, serviceName = "dispatch/")
public class Login {

    @In(1)
    String userName;
    
    @In(2)
    String password;
    
    @In(3)
    Boolean rememberMe;
    
    @Out(1)
    X4PUser user;
    
}
