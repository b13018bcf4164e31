/*
 * Exposes the three password field values so the validator can check them without the view.
 */
package de.lanritro.portal.base.client.login.user;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
interface PasswordFieldsState {

    String getOldPassword();

    String getNewPassword();

    String getNewPasswordConfirm();
}
