/*
 * Declares a dispatch action with no input that returns one HTML string. @GenDispatch generates
 * its action and result types.
 */
package de.lanritro.portal.base.shared.config.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenDispatch(serviceName = "dispatch/", isSecure = false)
public class FooterContent {
 
    @Out(1)
    String html;

}
