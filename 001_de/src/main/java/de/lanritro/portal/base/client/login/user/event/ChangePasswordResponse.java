/*
 * Empty result type with only a public no-argument constructor.
 */
package de.lanritro.portal.base.client.login.user.event;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Company. All rights reserved.")
public class ChangePasswordResponse {
	public ChangePasswordResponse() {
	}
}
