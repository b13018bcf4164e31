/*
 * Declares a dispatch action with no @In or @Out fields, so the generated action and result carry
 * no data.
 */
package de.lanritro.portal.base.shared.auth.logout.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;

import de.lanritro.Copyright;

@GenDispatch(serviceName = "dispatch/", isSecure = false)
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class Logout {
 
}
