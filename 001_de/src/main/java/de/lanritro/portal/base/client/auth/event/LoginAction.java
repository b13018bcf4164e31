/*
 * Event payload naming one login action. UserMenuPresenter fires it with CHANGE_PASSWORD when the
 * user chooses the change password item.
 */
package de.lanritro.portal.base.client.auth.event;

import com.gwtplatform.dispatch.annotation.GenEvent;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;

/**
 * Source of {@link LoginActionEvent}: asks the login handling to show a dialog or to act on the user data.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
@GenEvent
public class LoginAction
{
	/**
	 * What the login handling is asked to do.
	 */
	public enum ActionType
	{
		LOGIN, CHANGE_PASSWORD, CANT_ACCESS, BACK_TO_APPLICATION, REMOVE_USER_DATA
	}

	/**
	 * The only argument of the event's fire method.
	 */
	@In(1)
	ActionType	actionType;
}
