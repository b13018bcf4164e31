package de.lanritro.portal.base.client.actionbar;

import com.google.common.io.BaseEncoding;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.http.client.URL;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Window;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.actionbar.event.ActionBarRequestEvent;
import de.lanritro.portal.base.client.actionbar.event.ActionBarResponseEvent;
import de.lanritro.portal.base.client.app.event.EnableMenuBarEvent;
import de.lanritro.portal.base.client.datasource.event.DownloadSettingsRequestEvent;
import de.lanritro.portal.base.client.datasource.event.DownloadSettingsResponseEvent;
import de.lanritro.portal.base.client.event.AddTabEvent;
import de.lanritro.portal.base.client.event.PublishActionBarUriEvent;
import de.lanritro.portal.base.client.event.PublishDetailsUriEvent;
import de.lanritro.portal.base.client.lister.ListerAPI;
import de.lanritro.portal.base.client.lister.event.ListerSelectionEvent;
import de.lanritro.portal.base.client.lister.event.SimulatedDoubleClickEvent;
import de.lanritro.portal.base.client.menutable.controlcolumn.MultiSelectionCell;
import de.lanritro.portal.base.client.tab.TabInfo;
import de.lanritro.portal.base.client.util.DownloadHelper;
import de.lanritro.portal.base.client.util.StringHelper;
import de.lanritro.portal.base.client.util.X4URL;
import de.lanritro.portal.base.client.util.dialogs.IFrameDialog;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ButtonType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.DefaultCloseType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.FilteringType;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * This Presenter manages the visibility and functionalities of the whole actionbar. 
 */
@Copyright("Copyright © by Example Portal Vendor. All rights reserved.")
public class ActionBarPresenter extends Presenter<ActionBarPresenter.MyView, ActionBarPresenter.MyProxy> {
	public static int DIALOG_DEFAULT_WIDTH = 300;
	public static int DIALOG_DEFAULT_HEIGHT = 250;
	public static final String LOADING_VIEW_BASE_URL = "/X4PSupport/html/loadingView.html";

	private final static String FIXED_POPUP_OPTIONS = "dependent=yes,toolbar=no,directories=no,status=no,menubar=no,scrollbars=yes,fullscreen=no"; //$NON-NLS-1$
	private static final String QUESTIONMARK = "?";
	private static final String HASH = "#";
	private static final String SLASH = "/";
	private static final String COMMA_SEP = ",";
	private ActionButtonConfig buttonConfig;
	private final ListerAPI listerAPI;
	private String primaryKeyValue;
	private String primaryKeyId;
	private String displayName;
	private String displayValue;
	private String currentConfigUri;

	/**
	 * A very easy JSNI method to get the screen width
	 */
	public native static int screenWidth()
	/*-{
		return $wnd.screen.width;
	}-*/;

	/**
	 * A very easy JSNI method to get the screen height
	 */
	public native static int screenHeight()
	/*-{
		return $wnd.screen.height;
	}-*/;

	/**
	 * The proxy of this presenter.
	 */
	@Copyright("Copyright © by Example Portal Vendor. All rights reserved.")
	@ProxyStandard
	public static interface MyProxy extends Proxy<ActionBarPresenter> {
	}

	/**
	 * The view interface for the MainActionBar.
	 */
	@Copyright("Copyright © by Example Portal Vendor. All rights reserved.")
	public static interface MyView extends View {
		void clearMenuBar();

		void allButtonsAdded();

		void addMenuItem(String buttonId, String displayName, String toolTip,
				String iconURL, int iconSize, boolean needsSelection,
				boolean selectionEnabled, Command menuCommand,
				FilteringType displayFiltering, FilteringType activationFiltering);

		void onSelectionChanged(DataRow pkValue, List<DataRow> mSelectionValues);
	}

	/**
	 * The injected constructor.
	 */
	@Inject
	public ActionBarPresenter(final EventBus eventBus, MyView view, MyProxy proxy, ListerAPI listerAPI) {
		super(eventBus, view, proxy);
		this.listerAPI = listerAPI;
	}

	@Override
	protected void revealInParent() {
		// nothing to do here
	}

	/** 
	 * Returns the ActionButtonConfig assembled by this presenter. 
	 * @return instance of the ActionButtonConfig, null otherwise
	 */
	public ActionButtonConfig getButtonConfig() {
		return buttonConfig;
	}

	/**
	 * Fires a event which loads a given button configuration. <br>
	 * If null or an empty string is given, this method clears the menubar.
	 * @param buttonUrl the URL of the given config
	 */
	private final void fireConfigLoad(final String buttonUrl) {
		// Null or empty skips the server request and goes straight to the response handler, which
		// clears and disables the menu bar.
		if (buttonUrl == null || buttonUrl.isEmpty()) {
			handleActionBarResponse(null);
		} else {
			ActionBarRequestEvent.fire(this, buttonUrl);
		}
	}

	/**
	 * Register all necessary {@link EventHandler}s for this {@link Presenter}.
	 */
	@Override
	protected void onBind() {
		super.onBind();

		// Register Handler for PublishActionBarUriEvents,
		// to load a new ActionBarConfig
		registerHandler(addHandler(PublishActionBarUriEvent.getType(),
				new PublishActionBarUriEvent.PublishActionBarUriHandler() {

			@Override
			public void onPublishActionBarUri(PublishActionBarUriEvent event) {
				// If no Button or an other Button should loaded
				if (getCurrentConfigUri() == null
						|| !getCurrentConfigUri().equals(event.getButtonsUri())) {
					setCurrentConfigUri(event.getButtonsUri());
					fireConfigLoad(getCurrentConfigUri());
				}
			}

		}));

		// Register Handler for ActionBarresponses,
		// which trigger the assemble of the ActionBar
		registerHandler(getEventBus().addHandler(
				ActionBarResponseEvent.getType(),
				new ActionBarResponseEvent.ActionBarResponseHandler() {

					@Override
					public void onActionBarResponse(ActionBarResponseEvent event) {
						handleActionBarResponse(event.getActionButtons());
					}
				}));

		registerHandler(getEventBus().addHandler(ListerSelectionEvent.getType(),
				new ListerSelectionEvent.ListerSelectionHandler() {

					@Override
					public void onListerSelection(ListerSelectionEvent event) {
						// These values are kept for the commands, which run later on a button
						// click.
						primaryKeyValue = event.getPKValue();
						primaryKeyId = event.getPKId();

						// For the title of dialogs and tabs
						displayName = event.getDisplayName();
						displayValue = event.getDisplayValue();

						onListerSelectionChanged();
					}
				}));

		registerHandler(getEventBus().addHandler(DownloadSettingsResponseEvent.getType(),
				new DownloadSettingsResponseEvent.DownloadSettingsResponseHandler() {

					@Override
					public void onDownloadSettingsResponse(
							DownloadSettingsResponseEvent event) {
						handleDownloadSettingsResponse(event);
					}
				}));

	}

	/**
	 * Returns the text between the first opening tag and the first closing tag, so
	 * "<PageRequest><a/></PageRequest>" gives "<a/>". An opening tag with attributes is not found.
	 * It returns null if either tag is missing.
	 */
	private static String getXMLContentOfNode(String xml, String nodeName) {
		int startIndex = xml.indexOf("<" + nodeName + ">");
		int endIndex = xml.indexOf("</" + nodeName + ">");
		if(startIndex != -1 && endIndex != -1) {
			return xml.substring(startIndex+("<" + nodeName + ">").length(), endIndex);
		} else {
			return null;
		}
	}
	
	/**
	 * Answers the asynchronous DownloadSettingsRequestEvent that downloadData fires. It rewraps
	 * the lister settings into a DownloadRequest and passes it as payload to the loading view.
	 */
	private void handleDownloadSettingsResponse(DownloadSettingsResponseEvent event) {
		// read the settings from the event
		String xmlSettingsWithoutRoot = getXMLContentOfNode(event.getXml(), "PageRequest");
		// A response without a PageRequest element aborts the download with an exception.
		if (xmlSettingsWithoutRoot == null) {
			throw new IllegalArgumentException("unparseable xml settings received: " + event.getXml());
		}
		// reassemble the final download request
		StringBuffer xml = new StringBuffer();
		xml.append("<DownloadRequest>");
		xml.append("<ListerURI>"); xml.append(SafeHtmlUtils.htmlEscape(event.getListerUri())); xml.append("</ListerURI>");
		// The settings are inserted as raw XML, unlike the other values here, which are escaped.
		xml.append("<ListerSettings>"); xml.append(xmlSettingsWithoutRoot); xml.append("</ListerSettings>");
		xml.append("<FormatSettings>");
		xml.append("<CSV>");
		xml.append("<decimalseparator>"); xml.append(SafeHtmlUtils.htmlEscape(LocaleInfo.getCurrentLocale().getNumberConstants().decimalSeparator())); xml.append("</decimalseparator>");
		// A fixed ';' delimiter never collides with a locale decimal separator of '.' or ','.
		xml.append("<delimiter>;</delimiter>");
		xml.append("<quotation>&quot;</quotation>");
		xml.append("<dateformat>"); xml.append(SafeHtmlUtils.htmlEscape(DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_SHORT).getPattern())); xml.append("</dateformat>");
		xml.append("<datetimeformat>"); xml.append(SafeHtmlUtils.htmlEscape(DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_TIME_SHORT).getPattern())); xml.append("</datetimeformat>");
		xml.append("</CSV>");
		xml.append("</FormatSettings>");
		xml.append("</DownloadRequest>");
		final String finalUrl = createLoadingProxyUrl(event.getDownloadUri(), event.getButtonActionType(), xml.toString());
		GWT.log("Download URL with proxy: " + finalUrl);
		DownloadHelper.downloadURL(finalUrl);
	}

	private void onListerSelectionChanged() {
		getView().onSelectionChanged(listerAPI.getSelectedValue(), listerAPI.getMultiSelectionValues());
	}

	/**
	 * The old items are cleared first, so a failed or empty load never leaves stale buttons.
	 * buttonConfig is replaced even with null.
	 */
	private void handleActionBarResponse(ActionButtonConfig config) {
		// Clear the previous menu
		getView().clearMenuBar();
		buttonConfig = config;
		// Add the new menu commands
		if ((config != null) && (config.getButton()) != null
				&& (config.getButton().size() > 0)) {
			boolean multiSelectionEnabled = false;
			
			for (final ButtonType button : config.getButton()) {
				Command cmd = createCommand(button);
				if (cmd != null) {
					getView().addMenuItem(
							button.getButtonId(),
							button.getDisplayName(),
							button.getToolTip(),
							button.getIconURL(),
							config.getIconSize(),
							button.isSelectionNeeded(),
							button.getActionType() == ActionType.MULTI_POST,
							cmd,
							button.getDisplayFiltering(),
							button.getActivationFiltering());
				}
				// Multi-selection in the lister is turned on if any button is MULTI_POST.
				if (!multiSelectionEnabled && button.getActionType() == ActionType.MULTI_POST)
					multiSelectionEnabled = true;
			}
			getView().allButtonsAdded();
			// Changes in the lister's multi-selection column update the enabled state of the
			// buttons in the same way as a lister selection.
			EnableMenuBarEvent.fire(this, true, config.getIconSize(), multiSelectionEnabled, new MultiSelectionCell.MultiSelectionDelegate() {
				@Override
				public void onSelectionChanged(List<Object> selectedKeys) {
					onListerSelectionChanged();
				}
			});
		}
		// Set Items Disabled
		else {
			// An empty or missing config disables the menu bar, with icon size 0 and no selection
			// delegate.
			EnableMenuBarEvent.fire(this, false, 0, false, null);
		}
	}

	private void setCurrentConfigUri(String buttonsUri) {
		this.currentConfigUri = buttonsUri;
	}

	private String getCurrentConfigUri() {
		return this.currentConfigUri;
	}

	/**
	 * Function for assembling the Button Commands, which execute after button clicked
	 * @param button The ButtonType
	 * @return The Command
	 */
	private Command createCommand(final ButtonType button) {
		if (button == null)
			return null;

		// The display type is read on each click, so an unsupported type throws only when the
		// button is used.
		return new Command() {
			@Override
			public void execute() {
				switch (button.getDisplayType()) {
				case MASTERDETAIL_VIEW:
					openInDetailView(button);
					break;
				case NEWDETAIL_VIEW:
					openInTab(button);
					break;
				case DIALOG_VIEW:
					openInBrowserWindow(button);
					break;
				case GWT_DIALOG:
					openInGwtDialog(button, false, DefaultCloseType.ENABLED.equals(button.getDefaultClose()));
					break;
				case MODAL_GWT_DIALOG:
					openInGwtDialog(button, true, DefaultCloseType.ENABLED.equals(button.getDefaultClose()));
					break;
				case DOUBLE_CLICK:
					simulateDoubleClick();
					break;
				case DOWNLOAD:
					downloadData(button);
					break;
				default:
					throw new IllegalArgumentException("Unsupported Displaytype: " + button.getDisplayType());
				}
			}
		};
	}

	/**
	 * Opens a new browser window with w, h, x and y to specify size.
	 * Values will change dynamically if the request is an another screen resolution
	 * @param button The button with the valid request URI
	 */
	private void openInBrowserWindow(final ButtonType button) {
		String processUrl = createProcessUrl(button);
		// A missing or non-numeric size falls back to the defaults of 300 x 250.
		int width = parseInt(button.getWidth(), DIALOG_DEFAULT_WIDTH);
		int height = parseInt(button.getHeight(), DIALOG_DEFAULT_HEIGHT);
		// Centers the window. A 1920-pixel screen with width 300 gives left = 810. A window larger
		// than the screen is clamped to position 0.
		int left = Math.max(screenWidth() - width, 0) / 2;
		int top = Math.max(screenHeight() - height, 0) / 2;
		GWT.log("DialogView name: " + button.getDisplayName() + "  URL: " + processUrl + " width x height: " + button.getWidth() + " x " + button.getHeight()); //$NON-NLS-3$

		String sizeOptions = new StringBuilder().append("width=").append(width).append(COMMA_SEP).append("height=").append(height).toString(); //$NON-NLS-1$
		String centeredPos = new StringBuilder().append("left=").append(left).append(COMMA_SEP).append("top=").append(top).toString(); //$NON-NLS-1$
		String windowsOpts = FIXED_POPUP_OPTIONS + COMMA_SEP + sizeOptions + COMMA_SEP + centeredPos;

		GWT.log("Window.open() url    : " + processUrl); //$NON-NLS-3$
		GWT.log("Window.open() title  : does not get set"); //$NON-NLS-3$
		GWT.log("Window.open() options: " + windowsOpts); //$NON-NLS-3$
		Window.open(processUrl, "_blank", windowsOpts);
	}

	/**
	 * Opens a Gwt dialog-window
	 * @param button
	 * The button with the valid request URI
	 * @param modal 
	 * The modality of the window
	 */
	private void openInGwtDialog(final ButtonType button, boolean modal, boolean closeButton) {
		String processUrl = createProcessUrl(button);
		// The size strings go to the dialog unparsed and without defaults.
		String width = button.getWidth();
		String height = button.getHeight();
		
		IFrameDialog dialogString = new IFrameDialog(createTitleForDetail(button), processUrl,
				height, width, modal, closeButton);

		GWT.log("NewIFrameDialog Base-URL: " + processUrl);
		dialogString.center();
	}

	/**
	 * Opens a new tab with the url of the button.
	 * @param button
	 * The button with the valid request URI
	 */
	private void openInTab(final ButtonType button) {
		TabInfo info = new TabInfo();

		String tabName = createTitleForDetail(button);
		String processUrl = createProcessUrl(button);
		GWT.log("NewDetailView name: " + tabName + " URL: " + processUrl); //$NON-NLS-3$

		info.setName(tabName);
		info.setUri(processUrl);
		// A tab is closeable unless the default close is explicitly DISABLED, so null means
		// closeable.
		info.setCloseable(!(button.getDefaultClose() != null && button.getDefaultClose() == DefaultCloseType.DISABLED));

		AddTabEvent.fire(this, info);
	}
	/**
	 * Open the given ButtonType in a MasterDetailView
	 * @param button Valid ButtonType
	 */
	private void openInDetailView(final ButtonType button) {
		String processUrl = createProcessUrl(button);
		GWT.log("MasterDetailView URL: " + processUrl); //$NON-NLS-3$
		PublishDetailsUriEvent.fire(this, processUrl, primaryKeyValue);
	}
	
	private void downloadData(ButtonType button) {
		DownloadSettingsRequestEvent requestEvent = new DownloadSettingsRequestEvent(button.getProcessURL(), listerAPI.getListerUrlWithParams(), new PagingInfo(), listerAPI.getSortingInfo(), listerAPI.getFilterInfo(), listerAPI.getGlobalSearch(), button.getActionType());
		DownloadSettingsRequestEvent.fire(this, requestEvent);
	}

	private void simulateDoubleClick() {
		SimulatedDoubleClickEvent.fire(this);
	}
	
	/**
	 * Function for assemble the final request-url for the server
	 * if the Button has an attached Selection, the primary-key will attached to the URI
	 * @param button The dialog button with the raw request URI
	 * @return The final request-url
	 */
	private String createProcessUrl(ButtonType button) {
		String url;
		// The primary key is added only for DEFAULT actions that need a selection. Other action
		// types get the process URL as configured.
		if (button.isSelectionNeeded() && button.getActionType() == ActionType.DEFAULT) {
			url = createProcessUrlWithPrimaryKey(button);
		} else {
			url = button.getProcessURL();
		}
		return createLoadingProxyUrl(url, button.getActionType(), null);
	}

	/**
	 * Builds the URL of the loading view, which opens the target. The target URL goes after '#' in
	 * the fragment, so the view's own query string carries only the action type and the payload
	 * reference. A payload is never put in the URL. It is base64-encoded and stored as a property
	 * on the browser window, under a name made from the current milliseconds, and the view reads
	 * it back by that name. Without a payload the reference stays empty.
	 */
	private String createLoadingProxyUrl(String url, ActionType actionType, String payload) {
		String payloadReference = "";
		if (payload != null) {
			payloadReference = "x4pPostHelper_" + String.valueOf(System.currentTimeMillis());
			Element window = (Element) ((Element) Document.get().cast()).getPropertyObject("defaultView");
			window.setPropertyString(payloadReference, BaseEncoding.base64().encode(payload.getBytes()));
		}
		return LOADING_VIEW_BASE_URL
				+ QUESTIONMARK
				+ "actionType=" + actionType 
				+ "&x4pPayloadRef=" + payloadReference 
				+ HASH + X4URL.nativeEncodeURIComponent(url);
	}

	private String appendParameterToUrlPath(String url, String paramName, String paramValue) {
		// Only parts[0] and parts[1] are used. The name and value are inserted at the end of the
		// path, before the query. For example, "app/ST_fixedList?param=test" with "rollenID" and
		// "33" gives "app/ST_fixedList/rollenID/33?param=test".
		String[] parts = StringHelper.split(url, QUESTIONMARK);
		String urlWithParam = parts[0] + SLASH + URL.encodeQueryString(paramName) + SLASH + urlencodePath(paramValue);
		if (parts.length > 1) {
			urlWithParam = urlWithParam + QUESTIONMARK + parts[1];
		}
		return urlWithParam;
	}

	/**
	 * This function get the process url and inserts on the first position the selected id from the chosen object<br><br>
	 * <b>Pseudo-Form:</b><br>
	 * [up to first '?']/[reference_id]/[urlencode(primary_key_value)]?[other params]<br><br>Example: 'app/ST_fixedList/rollenID/33?param=test'
	 * @param button The dialog button with the raw request URI
	 * @return The final request-url
	 */
	private String createProcessUrlWithPrimaryKey(ButtonType button) {
		// An empty process URL yields "", which is still wrapped into a loading view URL with an
		// empty fragment.
		if (button.getProcessURL() != null && !button.getProcessURL().isEmpty()) {
			// The requestParam for nativeEncodeURIComponent and URL.encodeQuery String is the same,
			// but the result is different.
			return appendParameterToUrlPath(button.getProcessURL(), primaryKeyId, primaryKeyValue);
		} else {
			return "";
		}		
	}

	/**
	 * A null or non-numeric text gives the default. Negative numbers are accepted as they are.
	 */
	private int parseInt(String text, int defaultValue) {
		if (text != null) {
			try {
				return Integer.parseInt(text);
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}

	/*
	 * Encodes each segment of the URL path, but keeps the '/' separators in the URL, as the 
	 * data is in the path portion and not in the parameter-portion.
	 */
	private String urlencodePath(String value) {
		// The value must not be null, because indexOf would throw. Each segment is encoded alone
		// so the '/' separators survive. split drops trailing empty strings, so a trailing slash
		// is added back at the end: "a b/c/" becomes "a+b/c/".
		StringBuilder result = new StringBuilder();
		if (value.indexOf("/") == 0) {
			result.append("/");
		}
		String[] parts = value.split("/");
		List<String> partsList = Arrays.asList(parts);
		ListIterator<String> partsIter = partsList.listIterator();
		while (partsIter.hasNext()) {
			result.append(URL.encodeQueryString(partsIter.next()));
			if (partsIter.hasNext()) {
				result.append("/");
			}
		}
		if (value.endsWith("/")) {
			result.append("/");
		}
		return result.toString();
	}

	private String createTitleForDetail(ButtonType button) {
		// With a single selection the title is, for example, "Role: 33 (Edit)". MULTI_POST has no
		// single selected row, so it uses the button name alone.
		if (button.isSelectionNeeded() && button.getActionType() != ActionType.MULTI_POST) {
			return displayName + ": " + displayValue + " (" + button.getDisplayName() + ")";
		} else {
			return button.getDisplayName();
		}
	}
	
}
