package de.lanritro.portal.base.client.util;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;

import de.lanritro.portal.base.client.actionbar.ActionBarPresenter;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.gin.BaseComponentsDefaultGinjector;
import de.lanritro.portal.base.client.gin.BaseComponentsGinjector;
import de.lanritro.portal.base.client.header.HeaderPanelPresenter;
import de.lanritro.portal.base.client.lister.ListerAPI;
import de.lanritro.portal.base.client.navigator.NavigatorPresenter;
import de.lanritro.portal.base.client.util.dialogs.IFrameDialog;
import de.lanritro.portal.base.client.util.dialogs.MessageDialog;
import de.lanritro.portal.base.client.util.dialogs.SharedDialog;
import de.lanritro.portal.base.client.util.lister.ListUpdateHelper;
import de.lanritro.portal.base.client.util.lister.NativeListerAPI;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;

/**
 * Prepares the native x4p API. The native API calls functions of java through the global 'x4p' reference.
 */
public final class NativeApiInitializer {

	/**
	 * Set by initNativeApi. Until then the presenter getters below return null.
	 */
	private static BaseComponentsGinjector ginjector;

	private NativeApiInitializer() {
		// Do nothing, is a util class
	}

	/**
	 * The namespace must be created first, because the lister and dialog steps write into
	 * $wnd.x4p. The loading provider and dialog functions are installed only if none exist, so a
	 * second call keeps the first ones. The lister objects are overwritten on every call.
	 */
	public static void initNativeApi(final BaseComponentsGinjector ginjector) {
		NativeApiInitializer.ginjector = ginjector;
		initX4PNamespace();

		createLoadingIndicatorImageAnimationProvider();

		// The lister object and the update helper are set on $wnd.x4p.lister and called from page
		// scripts.
		ListerAPI listerAPI = ginjector.getListerAPI();
		createListerAPI(new NativeListerAPI(listerAPI), ginjector.getListUpdateHelper());

		createDialogAccessorFunctions();
	}

	/**
	 * Helper method to call a function of another ContentSlot {@link NavigatorPresenter}.
	 * @return the {@link NavigatorPresenter} or null
	 */
	private static NavigatorPresenter getNavigatorPresenter() {
		// Any other ginjector type gives null. The getActive... helpers below dereference the
		// result directly, so they need the default ginjector.
		if (ginjector instanceof BaseComponentsDefaultGinjector) {
			BaseComponentsDefaultGinjector defaultGinjector = (BaseComponentsDefaultGinjector) ginjector;
			return defaultGinjector.getNavigatorPresenter().get();
		}
		return null;
	}

	/**
	 * Helper method to call a function of another ContentSlot {@link HeaderPanelPresenter}.
	 * @return the {@link HeaderPanelPresenter} or null
	 */
	private static HeaderPanelPresenter getHeaderPanelPresenter() {
		if (ginjector instanceof BaseComponentsDefaultGinjector) {
			BaseComponentsDefaultGinjector defaultGinjector = (BaseComponentsDefaultGinjector) ginjector;
			return defaultGinjector.getHeaderPanelPresenter().get();
		}
		return null;
	}

	/**
	 * Helper method to call a function of another ContentSlot {@link ActionBarPresenter}.
	 * @return the {@link ActionBarPresenter} or null
	 */
	private static ActionBarPresenter getActionBarPresenter() {
		if (ginjector instanceof BaseComponentsDefaultGinjector) {
			BaseComponentsDefaultGinjector defaultGinjector = (BaseComponentsDefaultGinjector) ginjector;
			return defaultGinjector.getActionBarPresenter().get();
		}
		return null;
	}

	/**
	 * Provides the main namespace used for communication between JSNI and the Java code.
	 */
	private static native void initX4PNamespace()
	/*-{
		if (typeof $wnd.x4pCallbacks !== 'object')
			$wnd.x4pCallbacks = [];

		if (typeof $wnd.x4p !== 'object')
			$wnd.x4p = {};
	}-*/;

	/**
	 * Provides the list loading animation call used for communication between JSNI and the Java code.
	 */
	private static native void createLoadingIndicatorImageAnimationProvider()
	/*-{
		if (typeof $wnd.getLoadingIndicatorImage !== 'function')
			$wnd.getLoadingIndicatorImage = function() {
				return {
					imageProvider : @de.lanritro.portal.base.client.resource.LoadingIndicatorImageAnimationProviderService::getInstance() (),
					callbacks : $wnd.x4pCallbacks
				};
			};
	}-*/;

	/**
	 * Provides the native layer for the List API
	 * @param listerApi the native lister API
	 * @param listUpdateHelper the helper for list updates
	 */
	private static native void createListerAPI(NativeListerAPI listerApi, ListUpdateHelper listUpdateHelper)
	/*-{
		if (typeof $wnd.x4p.lister !== 'object')
			$wnd.x4p.lister = {};

		// Plain objects whose function names survive compilation; they call into the Java objects.
		$wnd.x4p.lister.api = {
			getMultiSelectionKeys : function() {
				return listerApi.@de.lanritro.portal.base.client.util.lister.NativeListerAPI::getMultiSelectionKeys()();
			},
			getSelectedKey : function() {
				return listerApi.@de.lanritro.portal.base.client.util.lister.NativeListerAPI::getSelectedKey()();
			},
			isMultiSelectionEnabled : function() {
				return listerApi.@de.lanritro.portal.base.client.util.lister.NativeListerAPI::isMultiSelectionEnabled()();
			},
			getDatasource : function() {
				return listerApi.@de.lanritro.portal.base.client.util.lister.NativeListerAPI::getDatasource()();
			}
		};
		$wnd.x4p.lister.updateHelper = {
			updateList : function() {
				listUpdateHelper.@de.lanritro.portal.base.client.util.lister.ListUpdateHelper::updateList()();
			},
			reloadList : function() {
				listUpdateHelper.@de.lanritro.portal.base.client.util.lister.ListUpdateHelper::reloadList()();
			},
			injectListParameters : function(pMap) {
				listUpdateHelper.@de.lanritro.portal.base.client.util.lister.ListUpdateHelper::injectListParameters(Lcom/google/gwt/core/client/JavaScriptObject;)(pMap);
			}
		};
	}-*/;

	/**
	 * Prepares the global JS function <code>x4p.dialogs.open</code> and functions to access a dialog from outside (e.g. from an external iframe).
	 */
	private static native void createDialogAccessorFunctions() /*-{
		if (typeof $wnd.x4p.dialogs !== 'object') {
			$wnd.x4p.dialogs = {
				open : {
					iframe : function(caption, url, width, height, isModal) {
						return @de.lanritro.portal.base.client.util.NativeApiInitializer::openIFrameDialog(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)(caption, url, width, height, isModal ? true : false);
					},
					message : function(type, caption, message) {
						return @de.lanritro.portal.base.client.util.NativeApiInitializer::openMessageDialog(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)(type, caption, message);
					},
					confirm : function(caption, message, ok, cancel) {
						return @de.lanritro.portal.base.client.util.NativeApiInitializer::openConfirmDialog(Ljava/lang/String;Ljava/lang/String;)(caption, message);
					},
				},
				close : function(dialogId, force) {
					return @de.lanritro.portal.base.client.util.NativeApiInitializer::closeDialog(Ljava/lang/String;Z)($wnd.frameElement ? $wnd.frameElement.getAttribute('dialogId') : dialogId, force ? true : false);
				},
			};
		}
	}-*/;

	/**
	 * Executes a callback function in the JSO set on a {@link SharedDialog}.
	 * @param dialogId the ID of the dialog
	 * @param result the result of this dialog
	 */
	private static native void execCallback(int dialogId, boolean result)
	/*-{
		// get the callback function of x4pCallbacks via dialogId 
		var execFunction = function(dialogId) {
			if ((typeof $wnd.x4pCallbacks).toLowerCase() === 'object' && (typeof $wnd.x4pCallbacks[dialogId]) === 'object')
				return $wnd.x4pCallbacks[dialogId].cb;
		};

		// execute the callback function if present
		var fct = execFunction(dialogId);
		if (typeof fct === 'function')
			fct(result);
	}-*/;

	/**
	 * Parses the dialog ID and delegates to {@link #closeDialog(int, boolean)}.
	 * @param id The ID of the dialog
	 * @param force 'true' or 'false'
	 * @return true, if dialog exists and can be closed
	 */
	private static boolean closeDialog(String id, boolean force) {
		// A null or non-numeric id throws NumberFormatException.
		int dialogId = Integer.parseInt(id);
		return closeDialog(dialogId, force);
	}

	/**
	 * Closes the dialog with the given id. If force is true, it is closed without being asked for confirmation.
	 * @param id the ID of the dialog which is given on creation of it (see {@link #openIFrameDialog(String, String, String, String, boolean)}, {@link #openConfirmDialog(String, String)}
	 *            or {@link #openMessageDialog(String, String, String)})
	 * @param force 'true' or 'false'
	 * @return true, if dialog exists and can be closed
	 */
	private static boolean closeDialog(int id, boolean force) {
		// Returns true once a close was requested, even if the frame's confirm handler keeps it
		// open.
		if (ClosableFramesManager.contains(id)) {
			ClosableFramesManager.close(id, force);
			return true;
		}
		GWT.log("No dialog found for ID " + id + "; This dialog doesn't exist or has already been closed.");
		return false;
	}

	/**
	 * Opens a dialog showing the given URL in an iframe.
	 * @return dialogId -- a generated ID for this dialog
	 */
	private static int openIFrameDialog(String caption, String url, String width, String height, boolean modal) {
		return showDialog(new IFrameDialog(caption, url, height, width, modal));
	}

	/**
	 * Opens a message dialog of the given message type.
	 * @return dialogId -- a generated ID for this dialog
	 */
	private static int openMessageDialog(final String messageTypeString, final String caption, final String message) {
		// valueOf is case-sensitive and throws IllegalArgumentException for a name that is not a
		// MessageType constant.
		final MessageDialog.MessageType type = MessageDialog.MessageType.valueOf(messageTypeString);
		return showDialog(new MessageDialog(type, caption, message));
	}

	/**
	 * Opens a confirm dialog whose buttons execute the registered callback with the result.
	 * @return dialogId -- a generated ID for this dialog
	 */
	private static int openConfirmDialog(String caption, String message) {
		final MessageDialog dialog = new MessageDialog(MessageDialog.MessageType.CONFIRM, caption, message, false);
		// The dialog is shown before its buttons are added. The handlers use this id to find their
		// callback in x4pCallbacks.
		final int dialogId = showDialog(dialog);

		dialog.addOkButton(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				// The callback runs before hide, so it sees the dialog still open.
				execCallback(dialogId, true);
				dialog.hide();
			}
		});

		dialog.addCancelButton(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				// Cancel reports false through the same callback entry.
				execCallback(dialogId, false);
				dialog.hide();
			}
		});

		return dialogId;
	}

	/**
	 * Shows a dialog and returns the given dialog ID.
	 * @param dialog the dialog to show
	 * @return dialogId -- a generated ID for this dialog
	 */
	private static int showDialog(SharedDialog dialog) {
		dialog.center();
		return dialog.getDialogId();
	}

	/**
	 * Helper method to call a function of another content slot {@link HeaderPanelPresenter#getActiveApplication()}.
	 * @return the active {@link ApplicationType}
	 */
	private static ApplicationType getActiveApplication() {
		// Throws NullPointerException when the ginjector is not BaseComponentsDefaultGinjector,
		// because getHeaderPanelPresenter then returns null.
		return getHeaderPanelPresenter().getActiveApplication();
	}

	/**
	 * Helper method to call a function of another content slot {@link HeaderPanelPresenter#getClientConfiguration()}.
	 * @return the {@link ClientConfiguration}
	 */
	private static ClientConfiguration getClientConfiguration() {
		return getHeaderPanelPresenter().getClientConfiguration();
	}

	/**
	 * Helper method to call a function of another content slot {@link NavigatorPresenter#getActiveNavigatorNode()}.
	 * @return the active {@link NavigatorNodeType}
	 */
	private static NavigatorNodeType getActiveNavigator() {
		return getNavigatorPresenter().getActiveNavigatorNode();
	}

	/**
	 * Helper method to call a function of another content slot {@link ActionBarPresenter#getButtonConfig()}.
	 * @return the {@link ActionButtonConfig}
	 */
	private static ActionButtonConfig getActiveButtonConfig() {
		return getActionBarPresenter().getButtonConfig();
	}
}
