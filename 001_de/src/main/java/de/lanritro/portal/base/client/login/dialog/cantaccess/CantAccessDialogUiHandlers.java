/*
 * Callbacks the can't-access dialog view invokes for its OK and cancel buttons.
 */
package de.lanritro.portal.base.client.login.dialog.cantaccess;

import com.gwtplatform.mvp.client.UiHandlers;

public interface CantAccessDialogUiHandlers extends UiHandlers {
  void onOkButtonClick(String userName);

  void onCancelButtonClick();
}
