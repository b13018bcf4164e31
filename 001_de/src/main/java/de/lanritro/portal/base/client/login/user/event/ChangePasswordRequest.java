/*
 * Declares two input strings, old and new password, tagged @In positions 1 and 2.
 */
package de.lanritro.portal.base.client.login.user.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Company. All rights reserved.")
public class ChangePasswordRequest {
	@In(1) String oldPasswd;
	@In(2) String newPasswd;
}
