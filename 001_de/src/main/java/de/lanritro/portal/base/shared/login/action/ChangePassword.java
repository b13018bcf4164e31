/*
 * Declares a dispatch command with two inputs, old then new password, in the order their @In
 * indices give, and one output, a list of error message strings.
 */
package de.lanritro.portal.base.shared.login.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;

import java.util.List;

@Copyright("Copyright © by Example Corp. All rights reserved.")
@GenDispatch(isSecure = false, serviceName = "dispatch/")
public class ChangePassword {

    @In(1)
    String oldPasswd;
    
    @In(2)
    String newPasswd;
    
    @Out(1)
    List<String> errorMsgs;
    
}
