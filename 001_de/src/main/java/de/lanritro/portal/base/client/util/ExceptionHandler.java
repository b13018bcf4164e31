package de.lanritro.portal.base.client.util;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.web.bindery.event.shared.EventBus;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.util.dialogs.MessageDialog;
import de.lanritro.portal.base.shared.exception.MethodNotAllowedException;
import de.lanritro.portal.base.shared.exception.NotAuthenticatedActionException;
import de.lanritro.portal.base.shared.exception.NotAuthorizedActionException;
import de.lanritro.portal.base.shared.exception.NotFoundException;
import de.lanritro.portal.base.shared.exception.RequestTimeoutException;
import de.lanritro.portal.base.shared.exception.RestServiceUnavailableException;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Helper Class to get the right errorCaption and error messages. Also provides methods that open error dialogs, fire login events, and log the errors.
 */
@Copyright("Copyright \u00a9 by Example Vendor GmbH. All rights reserved.")
public class ExceptionHandler {

	/**
	 * Open error dialogs, created lazily. Each dialog removes itself on close, so the list holds
	 * only dialogs that have not been closed. It is used to merge repeats of the same caption and
	 * message.
	 */
	private static ArrayList<MessageDialog> errorDialogs;

	/**
	 * constructor. Private.
	 */
	private ExceptionHandler() {
		// private and do nothing
	}

	/**
	 * handle RPC Exception and shows the message dialog.
	 * handle:
	 * 
	 * - {@link RequestTimeoutException}<br>
	 * => render a message dialog which informs about the timeout
	 * 
	 * - {@link NotAuthenticatedActionException}<br>
	 * => fire a Login-Event so the user gets a login dialog
	 * 
	 * - {@link NotAuthorizedActionException}<br>
	 * => render a message dialog which informs about the insufficient privileges
	 * 
	 * - {@link NotFoundException}<br>
	 * => render a message dialog which informs about that something wasn't found.
	 * 
	 * - {@link MethodNotAllowedException}<br>
	 * => render a message dialog which informs about that something wasn't allowed.
	 * 
	 * - {@link RestServiceUnavailableException}<br>
	 * => render a message dialog which informs about a problem with the GUI server
	 * 
	 * - all others<br>
	 * => render a message dialog that informs about an internal problem. The full error message will be logged in GWT CodeServer and GWT developmentmode
	 * 
	 * @param caught the exception which was thrown
	 * @param eventBus the eventBus for event firing
	 * @param constants the Constants
	 */
	public static void handleRPCException(final Throwable caught, final EventBus eventBus, final BaseComponentsConstants constants) {
		// Falls back to the generic not-authorized message from the constants.
		handleRPCException(caught, eventBus, constants, constants.notAuthorizedErrorMsg());
	}

	/**
	 * handle RPC Exception and shows the message dialog.
	 * handle:
	 * 
	 * - {@link RequestTimeoutException}<br>
	 * => render a message dialog which informs about the timeout
	 * 
	 * - {@link NotAuthenticatedActionException}<br>
	 * => fire a Login-Event so the user gets a login dialog
	 * 
	 * - {@link NotAuthorizedActionException}<br>
	 * => render a message dialog which informs about the insufficient privileges
	 * 
	 * - {@link NotFoundException}<br>
	 * => render a message dialog which informs about that something wasn't found.
	 * 
	 * - {@link MethodNotAllowedException}<br>
	 * => render a message dialog which informs about that something wasn't allowed.
	 * 
	 * - {@link RestServiceUnavailableException}<br>
	 * => render a message dialog which informs about a problem with the GUI server
	 * 
	 * - all others<br>
	 * => render a message dialog that informs about an internal problem. The full error message will be logged in GWT CodeServer and GWT developmentmode
	 * 
	 * @param caught the exception which was thrown
	 * @param eventBus the eventBus for event firing
	 * @param constants the Constants
	 * @param notAuthorizedMessage the message to show for an not authorized exception
	 */
	public static void handleRPCException(final Throwable caught, final EventBus eventBus, final BaseComponentsConstants constants, final String notAuthorizedMessage) {
		// The first matching instanceof wins. If one of these exception types extends another,
		// moving the branches changes which handler runs.
		if (caught instanceof RequestTimeoutException) {
			handleTimeout(constants);
		} else if (caught instanceof NotAuthenticatedActionException) {
			// No dialog is shown here; the login event is the only reaction.
			handleNotAuthenticated(eventBus);
		} else if (caught instanceof NotAuthorizedActionException) {
			handleNotAuthorized(constants, notAuthorizedMessage);
		} else if (caught instanceof NotFoundException) {
			handleNotFound(constants);
		} else if (caught instanceof MethodNotAllowedException) {
			handleMethodNotAllowed(constants);
		} else if (caught instanceof RestServiceUnavailableException) {
			// The message supplied with the exception is shown when it is present.
			handleRestServiceUnavailable(constants, caught.getMessage());
		} else {
			handleErrors(constants);
			// Only the generic dialog reaches the user. The exception details go to GWT.log alone.
			GWT.log("FYI: A error occured on the server: \n", caught);
		}
	}

	/**
	 * Firing a Login Event
	 * @param eventBus the eventBus on which the event fired will be send
	 */
	private static void handleNotAuthenticated(EventBus eventBus) {
		eventBus.fireEvent(new LoginActionEvent(LoginAction.ActionType.LOGIN));
	}

	/**
	 * Showing a error message dialog. Caption is loaded from {@link BaseComponentsConstants}, the message is given.
	 * @param constants On which the caption is based on
	 * @param message the message of the dialog
	 */
	private static void handleNotAuthorized(BaseComponentsConstants constants, String message) {
		String caption = constants.notAuthorized();
		provideErrorDialog(caption, message);
	}

	/**
	 * Showing a error message dialog. Caption and message will be loaded from {@link BaseComponentsConstants}
	 * @param constants On which the message is based on
	 */
	private static void handleNotFound(BaseComponentsConstants constants) {
		String caption = constants.notFoundErrorCaption();
		String message = constants.notFoundErrorMsg();
		provideErrorDialog(caption, message);
	}

	/**
	 * Showing a error message dialog. Caption and message will be loaded from {@link BaseComponentsConstants}
	 * @param constants On which the message is based on
	 */
	private static void handleMethodNotAllowed(BaseComponentsConstants constants) {
		String caption = constants.methodNotAllowedErrorCaption();
		String message = constants.methodNotAllowedErrorMsg();
		provideErrorDialog(caption, message);
	}

	/**
	 * Showing a error message dialog. Caption and message will be loaded from {@link BaseComponentsConstants}
	 * @param constants On which the message is based on
	 * @param reason is a String with information about the error
	 */
	private static void handleRestServiceUnavailable(BaseComponentsConstants constants, String reason) {
		String caption = constants.generalErrorCaption();
		// Only null falls back to the generic message. An empty reason is shown as it is.
		String message = reason != null ? reason : constants.generalErrorMsg();
		provideErrorDialog(caption, message);
	}

	/**
	 * Showing a error message dialog. Caption and message will be loaded from {@link BaseComponentsConstants}
	 * @param constants On which the message is based on
	 */
	private static void handleErrors(BaseComponentsConstants constants) {
		String caption = constants.generalErrorCaption();
		String message = constants.generalErrorMsg();
		provideErrorDialog(caption, message);
	}

	/**
	 * Showning a error message dialog
	 * @param caption the caption of the dialog
	 * @param message the message of the dialog
	 */
	private static void provideErrorDialog(String caption, String message) {
		showErrorDialog(caption, message, null);
	}

	/**
	 * Showing a timeout dialog
	 * @param constants On which the message is based on
	 */
	private static void handleTimeout(BaseComponentsConstants constants) {
		String caption = constants.timeout();
		String message = constants.timeoutOccurredMsg();
		// Uses the same duplicate merging as every other error dialog.
		showErrorDialog(caption, message, null);
	}

	/**
	 * Showing a whole MessageDialog, or reusing an open one with the same caption and message.
	 * @param caption The Message Caption
	 * @param message The message what the dialog shows
	 * @param closeHandler an optional handler which should be fired after closing the dialog
	 */
	public static void showErrorDialog(final String caption, final String message, final CloseHandler<PopupPanel> closeHandler) {
		// If a dialog with the same caption and message is already open, its counter is raised and
		// it is shown again instead of opening a second dialog.
		if (!checkSameDialogExists(caption, message)) {
			createErrorDialog(caption, message, closeHandler);
		}
	}

	/**
	 * Checks if the same dialog are already opened. If they are, this dialog will increment the messageCount and be shown. Otherwise false will be returned.
	 * @param caption the caption of the message
	 * @param message the message
	 * @return true, if the same dialogs already opened. Otherwise false.
	 */
	private static boolean checkSameDialogExists(String caption, String message) {
		if (errorDialogs == null) {
			return false;
		}

		for (MessageDialog dialog : errorDialogs) {
			// Compares against getBaseCaption, not the caption on display. Objects.equals lets a
			// null caption or message match null.
			if (Objects.equals(caption, dialog.getBaseCaption()) && Objects.equals(message, dialog.getMessage())) {
				// Only the first matching dialog is updated.
				dialog.incrementMessageCounter();
				dialog.show();
				return true;
			}
		}
		return false;
	}

	/**
	 * Createing a error dialog
	 * @param caption the caption of the error message
	 * @param message the message
	 * @param closeHandler an optional handler which should be fired after closing the dialog
	 */
	private static void createErrorDialog(String caption, String message, final CloseHandler<PopupPanel> closeHandler) {
		if (errorDialogs == null) {
			errorDialogs = new ArrayList<MessageDialog>();
		}

		final MessageDialog errorDialog = new MessageDialog(MessageDialog.MessageType.ERROR, caption, message);
		// The caller's handler runs first. Then the dialog leaves the list, so the same error
		// after a close opens a new dialog.
		errorDialog.addCloseHandler(new CloseHandler<PopupPanel>() {

			@Override
			public void onClose(CloseEvent<PopupPanel> event) {
				if (closeHandler != null) {
					closeHandler.onClose(event);
				}
				errorDialogs.remove(errorDialog);
			}
		});

		// The dialog is listed before it is shown, so later calls find it at once.
		errorDialogs.add(errorDialog);
		errorDialog.center();
	}

}
