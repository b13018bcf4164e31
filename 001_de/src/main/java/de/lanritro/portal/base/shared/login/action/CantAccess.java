/*
 * Declares a dispatch command whose only input is an email string, with no output fields declared.
 */
package de.lanritro.portal.base.shared.login.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Corp. All rights reserved.")
@GenDispatch(isSecure = false, serviceName = "dispatch/")
public class CantAccess {

    @In(1)
    String email;
    
    
}
