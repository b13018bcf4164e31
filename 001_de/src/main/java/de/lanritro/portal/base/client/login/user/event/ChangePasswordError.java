/*
 * Holds one output field, a list of error message strings, tagged with dispatch @Out(1).
 */
package de.lanritro.portal.base.client.login.user.event;

import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;

import java.util.List;

@Copyright("Copyright \u00a9 by Example Company. All rights reserved.")
public class ChangePasswordError {
	@Out(1) List<String> errorMsgs;
}
