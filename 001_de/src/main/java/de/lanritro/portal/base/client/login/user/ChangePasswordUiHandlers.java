/*
 * Callbacks the change-password view invokes on its presenter when the OK or Cancel button is
 * clicked.
 */
package de.lanritro.portal.base.client.login.user;

import com.gwtplatform.mvp.client.UiHandlers;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public interface ChangePasswordUiHandlers extends UiHandlers {

    void onOkButtonClick(String oldPasswd, String newPasswd);

    void onCancelButtonClick();
}
