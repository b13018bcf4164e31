/*
 * Drives the login dialog from event-bus traffic. The constructor subscribes to login-action and
 * logout-done events. A logout-done event is turned into a LOGIN action on the same bus, so a
 * logout leads back to the login form. Each action type does one of three things: it swaps a
 * presenter's widget into one shared dialog, it closes that dialog, or it clears stored user data
 * through UserManager. The dialog field is shared by showDialogContent and closeDialog: it is
 * created on first show and discarded on close.
 */
package de.lanritro.portal.base.client.auth.util;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.user.client.ui.DialogBox;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.auth.logout.event.LogoutDoneEvent;
import de.lanritro.portal.base.client.login.dialog.cantaccess.CantAccessDialogPresenter;
import de.lanritro.portal.base.client.login.login.LoginPresenter;
import de.lanritro.portal.base.client.login.user.ChangePasswordPresenter;
import de.lanritro.portal.base.client.resource.LoginConstants;
import de.lanritro.portal.base.client.util.dialogs.SharedDialog;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class LoginService
{
	/**
	 * Null until the first show and reset to null on close, so the next show builds a new
	 * SharedDialog; the login, password and can't-access widgets all take turns inside this one
	 * instance.
	 */
	private DialogBox dialog;
	private final LoginPresenter loginPresenter;
	private final CantAccessDialogPresenter cantAccessPresenter;
	private final ChangePasswordPresenter changePasswordPresenter;
	private final UserManager userManager;
	private final EventBus eventBus;
	private final LoginConstants constants;

	@Inject
	public LoginService(EventBus eventBus, LoginPresenter loginPresenter,
		CantAccessDialogPresenter cantAccessPresenter,
		ChangePasswordPresenter changePasswordPresenter, LoginConstants constants,
		UserManager userManager)
	{
		this.loginPresenter = loginPresenter;
		this.cantAccessPresenter = cantAccessPresenter;
		this.changePasswordPresenter = changePasswordPresenter;
		this.userManager = userManager;
		this.eventBus = eventBus;
		this.constants = constants;
		// Handlers are registered here, while the injector builds the service, and nowhere else.
		bind();
	}

	private final void bind()
	{
		eventBus.addHandler(LoginActionEvent.getType(),
			new LoginActionEvent.LoginActionHandler()
			{
				@Override
				public void onLoginAction(LoginActionEvent event)
				{
					handleLoginActionType(event.getActionType());
				}
			});

		eventBus.addHandler(LogoutDoneEvent.getType(),
			new LogoutDoneEvent.LogoutDoneHandler()
			{
				@Override
				public void onLogoutDone(LogoutDoneEvent event)
				{
					GWT.log("Fire login event due to logout done event.");
					// Re-enters through the bus, so a logout gets the same LOGIN handling as any
					// other login request: user data cleared, then the login form shown.
					eventBus.fireEvent(new LoginActionEvent(LoginAction.ActionType.LOGIN));
				}
			});
	}

	private void handleLoginActionType(LoginAction.ActionType actionType)
	{
		GWT.log("Handle login action type: " + actionType.toString());
		switch (actionType)
		{
			case LOGIN:
				// Cleared before the form is shown; with UserManagerImpl, isLoggedIn then reports
				// false until new user data is stored.
				userManager.removeUserData();
				showDialogContent(constants.loginDialogTitle(),
					loginPresenter.asWidget());
				break;
			case CHANGE_PASSWORD:
				showDialogContent(constants.changePWDialogTitle(),
					changePasswordPresenter.asWidget());
				break;
			case CANT_ACCESS:
				// Called before every showing, so reopening this dialog does not depend on what an
				// earlier display left behind.
				cantAccessPresenter.reset();
				showDialogContent(constants.cantAccessDialogTitle(),
					cantAccessPresenter.asWidget());
				break;
			case BACK_TO_APPLICATION:
				closeDialog();
				break;
			case REMOVE_USER_DATA:
				userManager.removeUserData();
				break;
			default:
				GWT.log("WARNING: Unsupported login action type: " + actionType);
				break;
		}

	}

	private void showDialogContent(String title, IsWidget content)
	{
		if (dialog == null)
			dialog = new SharedDialog(false, false);
		dialog.setText(title);
		dialog.setWidget(content);
		// If the dialog is already open, only its title and content change before it is centred
		// again.
		dialog.center();
	}

	private void closeDialog()
	{
		dialog.hide();
		dialog = null;
	}


}
