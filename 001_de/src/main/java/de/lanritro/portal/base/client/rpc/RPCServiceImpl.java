/*
 * Sends each kind of portal request through the injected dispatcher and turns the asynchronous
 * answer into an event on the shared event bus. Almost every execute method raises a loading mask
 * before dispatching and lowers it on both success and failure; navigator updates run with no mask
 * at all. Most failures go through handleFailure, which lowers the mask and passes the error to
 * ExceptionHandler, sometimes with a not-authorized text from constants. The three lister-state
 * requests instead fire ListerStateRequestFailureEvent tagged with their RequestType. All events
 * are fired with this object as source, and fireEvent forwards them to the event bus.
 */
package de.lanritro.portal.base.client.rpc;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.about.event.LoadVersionResultEvent;
import de.lanritro.portal.base.client.actionbar.event.ActionBarResponseEvent;
import de.lanritro.portal.base.client.applicationConfig.event.ApplicationConfigResponseEvent;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.auth.logout.event.LogoutDoneEvent;
import de.lanritro.portal.base.client.config.event.LoadConfigurationResponseEvent;
import de.lanritro.portal.base.client.config.event.LoadFooterContentResponseEvent;
import de.lanritro.portal.base.client.datasource.event.DataPageResponseEvent;
import de.lanritro.portal.base.client.datasource.event.DownloadSettingsResponseEvent;
import de.lanritro.portal.base.client.event.MaskEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.ListerStateRequestFailureEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.RemoteEditListerStateResponseEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.RemoteListerStateNamesResponseEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.RemoteListerStateResponseEvent;
import de.lanritro.portal.base.client.navigator.event.InitializeNavigatorEvent;
import de.lanritro.portal.base.client.navigator.event.UpdateNavigatorEvent;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.util.ExceptionHandler;
import de.lanritro.portal.base.shared.actionbar.action.ActionButtonConfigResult;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigResult;
import de.lanritro.portal.base.shared.auth.logout.action.LogoutResult;
import de.lanritro.portal.base.shared.config.action.ConfigurationResult;
import de.lanritro.portal.base.shared.config.action.FooterContentResult;
import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageResult;
import de.lanritro.portal.base.shared.datasource.action.FetchDownloadSettingsAction;
import de.lanritro.portal.base.shared.datasource.action.FetchDownloadSettingsResult;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.RequestType;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteEditListerStateResult;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateNamesResult;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateResult;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorConfigurationResult;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorUpdateResult;
import de.lanritro.portal.base.shared.version.action.LoadVersionResult;

/** RPCService implementation */
@Copyright ( "Copyright \u00a9 by Sample Vendor Ltd. All rights reserved." )
public class RPCServiceImpl extends RPCService {
	// Navigator id written into a navigator configuration that arrives with a null or empty id, so
	// InitializeNavigatorEvent always carries an id; for example an id of "" becomes
	// "__DEFAULT_ID__".
	public static final String DEFAULT_NAVIGATOR_ID = "__DEFAULT_ID__";

	// Localized texts passed to ExceptionHandler, and the source of the not-authorized messages
	// for navigator, action bar, lister and application requests.
	BaseComponentsConstants constants;	

	@Inject
	public RPCServiceImpl(EventBus eventBus, X4PDispatcher dispatcher, BaseComponentsConstants constants) {
		// The eventBus and dispatcher used below are not declared in this class; the superclass
		// holds them.
		super(eventBus, dispatcher);
		this.constants = constants;
	}
	@Override
	protected void executeLoadConfiguration(Action<ConfigurationResult> action) {
		// The mask is lowered in onSuccess, or by handleFailure on error, so each outcome of this
		// request lowers it exactly once.
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<ConfigurationResult>() {
			@Override
			public void onSuccess(ConfigurationResult result) {
				MaskEvent.fire(RPCServiceImpl.this, false);
				LoadConfigurationResponseEvent.fire(RPCServiceImpl.this, result.getConfig());
			}

			@Override
			public void onFailure(Throwable caught) {				
				handleFailure(caught);
			}
		});
	}

	@Override
	protected void executeRequestNavigatorConfig(Action<RequestNavigatorConfigurationResult> action) {
		MaskEvent.fire(this, true);

		dispatcher.execute(action, new AsyncCallback<RequestNavigatorConfigurationResult>() {
			@Override
			public void onSuccess(RequestNavigatorConfigurationResult result) {
				MaskEvent.fire(RPCServiceImpl.this, false);
				// Null and empty ids are treated alike; the result's configuration is changed in
				// place before it is published.
				if(result.getConfig().getNavigatorId() == null || result.getConfig().getNavigatorId().isEmpty()) {
					GWT.log("RequestNavigatorConfigurationResult Error: no navigator id defined");
					result.getConfig().setNavigatorId(DEFAULT_NAVIGATOR_ID);
				}
				InitializeNavigatorEvent.fire(RPCServiceImpl.this, result.getConfig());
			}

			@Override
			public void onFailure(Throwable caught) {	
				GWT.log("RequestNavigatorConfigurationResult Error: " + caught.getLocalizedMessage());
				// The navigation not-authorized text is used here, and handleFailure also lowers
				// the mask raised above.
				handleFailure(caught, constants.notAuthorizedNavigationAccessErrorMsg());
			}

		});	
	}

	@Override
	protected void executeRequestNavigatorUpdate(final Action<RequestNavigatorUpdateResult> action) {
		// No mask is raised for navigator updates and neither callback lowers one, so these
		// requests never block the page.
		dispatcher.execute(action, new AsyncCallback<RequestNavigatorUpdateResult>() {
			@Override
			public void onSuccess(RequestNavigatorUpdateResult result) {
				// An update with a null or empty target navigator is only logged and no
				// UpdateNavigatorEvent fires; otherwise the event carries the result's response
				// update id together with the update.
				if(result.getUpdate().getTargetNavigator() == null || result.getUpdate().getTargetNavigator().isEmpty()) {
					GWT.log("RequestNavigatorUpdateResult Error: no navigator id defined");
				} else {
					UpdateNavigatorEvent.fire(RPCServiceImpl.this, result.getResponseUpdateId(), result.getUpdate());
				}
			}

			@Override
			public void onFailure(Throwable caught) {	
				GWT.log("RequestNavigatorUpdateResult Error: " + caught.getLocalizedMessage());
				handleFailure(caught, constants.notAuthorizedNavigationAccessErrorMsg());
			}

		});
	}

	@Override
	protected void executeActionButtonConfig(Action<ActionButtonConfigResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<ActionButtonConfigResult>() {
			@Override
			public void onSuccess(ActionButtonConfigResult result) {
				MaskEvent.fire(RPCServiceImpl.this, false);
				ActionBarResponseEvent.fire(RPCServiceImpl.this, result.getActionButtonConfigs());
			}

			@Override
			public void onFailure(Throwable caught) {
				// An empty ActionButtonConfig is published before the error is handled, so action
				// bar listeners get a response even when the request fails.
				ActionBarResponseEvent.fire(RPCServiceImpl.this, new ActionButtonConfig());
				handleFailure(caught, constants.notAuthorizedActionbarAccessErrorMsg());
			}			
		});
	}
	
	// A page with an empty PagingInfo and null other parts. Because it is static, the same
	// instance is sent to DataPageResponseEvent listeners on every failed fetch.
	private static DataPage emptyPage = new DataPage(null, new PagingInfo(), null, null);
	
	@Override
	protected void executeFetchDataPage(Action<FetchDataPageResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<FetchDataPageResult>() {			
			public void onFailure(Throwable caught) {
				// handleFailure lowers the mask and reports the error first; the empty page is
				// fired afterwards so listeners still receive a page.
				handleFailure(caught, constants.notAuthorizedListerAccessErrorMsg());
				DataPageResponseEvent.fire(RPCServiceImpl.this, emptyPage);
			}
			public void onSuccess(FetchDataPageResult result) {
				MaskEvent.fire(RPCServiceImpl.this, false);
				DataPageResponseEvent.fire(RPCServiceImpl.this, result.getData());		
			}			
		});
	}	
	
	@Override
	protected void executeLogout(Action<LogoutResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<LogoutResult>() {
			@Override
			public void onFailure(Throwable caught) {
				// A failed logout fires no LogoutDoneEvent; only the generic error handling runs.
				GWT.log("Logout failed.");
				handleFailure(caught);
			}

			@Override
			public void onSuccess(LogoutResult result) {
				MaskEvent.fire(RPCServiceImpl.this, false);
				GWT.log("Logout successful -> Fire LogoutDoneEvent.");
				LogoutDoneEvent.fire(RPCServiceImpl.this);
			}

		});
	}

	@Override
	protected void executeLoadVersion(Action<LoadVersionResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<LoadVersionResult>() {
			@Override
			public void onFailure(Throwable caught) {
				handleFailure(caught);
			}

			@Override
			public void onSuccess(LoadVersionResult result) {				
				MaskEvent.fire(RPCServiceImpl.this, false);
				// The event carries five values from the result: base components version and
				// revision, then application name, version and revision.
				LoadVersionResultEvent.fire(RPCServiceImpl.this, result.getBaseComponentsVersion(), result.getBaseComponentsRevision()
						, result.getApplicationName(), result.getApplicationVersion()
						, result.getApplicationRevision()
						);
			}
		});	
	}
	@Override
	protected void executeEditListerState(Action<RemoteEditListerStateResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<RemoteEditListerStateResult>() {
			@Override
			public void onFailure(Throwable caught) {			
				// Lister-state failures skip handleFailure and ExceptionHandler. The mask is
				// lowered here, and the EDIT tag tells listeners which of the three lister-state
				// requests failed.
				MaskEvent.fire(RPCServiceImpl.this, false);
				ListerStateRequestFailureEvent.fire(RPCServiceImpl.this, RequestType.EDIT);
			}

			@Override
			public void onSuccess(RemoteEditListerStateResult result) {			
				MaskEvent.fire(RPCServiceImpl.this, false);
				RemoteEditListerStateResponseEvent.fire(RPCServiceImpl.this);
			}
		});	
	}
	
	@Override
	protected void executeLoadListerState(Action<RemoteLoadListerStateResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<RemoteLoadListerStateResult>() {
			@Override
			public void onFailure(Throwable caught) {			
				MaskEvent.fire(RPCServiceImpl.this, false);
				// LOAD_STATE marks a failed load of a single lister state.
				ListerStateRequestFailureEvent.fire(RPCServiceImpl.this, RequestType.LOAD_STATE);
			}

			@Override
			public void onSuccess(RemoteLoadListerStateResult result) {			
				MaskEvent.fire(RPCServiceImpl.this, false);
				RemoteListerStateResponseEvent.fire(RPCServiceImpl.this, result.getData());
			}
		});	
	}	
	
	@Override
	protected void executeLoadListerStateNames(Action<RemoteLoadListerStateNamesResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<RemoteLoadListerStateNamesResult>() {
			@Override
			public void onFailure(Throwable caught) {			
				MaskEvent.fire(RPCServiceImpl.this, false);
				// LOAD_NAMES marks a failed load of the list of state names.
				ListerStateRequestFailureEvent.fire(RPCServiceImpl.this, RequestType.LOAD_NAMES);
			}

			@Override
			public void onSuccess(RemoteLoadListerStateNamesResult result) {			
				MaskEvent.fire(RPCServiceImpl.this, false);
				RemoteListerStateNamesResponseEvent.fire(RPCServiceImpl.this, result.getNames());
			}
		});	
	}	

	// Shared failure path: the mask is lowered first, then the error goes to ExceptionHandler
	// together with the event bus, the constants and the caller's not-authorized text.
	private void handleFailure(Throwable caught, String notAuthorizedMessage) {
		MaskEvent.fire(this, false);
		ExceptionHandler.handleRPCException(caught, eventBus, constants, notAuthorizedMessage);
	}

	// Same as above, but without a not-authorized text, for requests that have no specific
	// message.
	private void handleFailure(Throwable caught) {
		MaskEvent.fire(this, false);
		ExceptionHandler.handleRPCException(caught, eventBus, constants);
	}	
	
	@Override
	public void fireEvent(GwtEvent<?> event) {
		eventBus.fireEvent(event);
	}	

	@Override
	protected void executeLoadFooterContent(Action<FooterContentResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<FooterContentResult>() {
			@Override
			public void onFailure(Throwable caught) {
				// A failure here publishes no footer event; only the mask is lowered and the error
				// reported.
				handleFailure(caught);
			}

			@Override
			public void onSuccess(FooterContentResult result) {				
				MaskEvent.fire(RPCServiceImpl.this, false);
				LoadFooterContentResponseEvent.fire(RPCServiceImpl.this, result.getHtml());
			}
		});
	}
	
	@Override
	protected void executeRequestApplicationConfig(Action<RequestApplicationConfigResult> action) {
		MaskEvent.fire(this, true);
		
		dispatcher.execute(action, new AsyncCallback<RequestApplicationConfigResult>() {
			@Override
			public void onFailure(Throwable caught) {				
				// The application not-authorized text is passed on so a rejected request shows
				// that message.
				handleFailure(caught, constants.notAuthorizedApplicationAccessErrorMsg());
			}

			@Override
			public void onSuccess(RequestApplicationConfigResult result) {
				// When the result reports no X4 token, a request to remove user data is fired
				// before the mask is lowered and the application configuration is published.
				if(!result.isHasX4Token()) {
					LoginActionEvent.fire(RPCServiceImpl.this, LoginAction.ActionType.REMOVE_USER_DATA);
				}
				
				MaskEvent.fire(RPCServiceImpl.this, false);
				ApplicationConfigResponseEvent.fire(RPCServiceImpl.this, result.getApplicationConfig());
			}
		});
	}
	@Override
	protected void executeFetchDownloadSettings(final FetchDownloadSettingsAction fetchDownloadSettingsAction) {
		MaskEvent.fire(this, true);
		dispatcher.execute(fetchDownloadSettingsAction, new AsyncCallback<FetchDownloadSettingsResult>() {			
			public void onFailure(Throwable caught) { handleFailure(caught);}
			public void onSuccess(FetchDownloadSettingsResult result) {
				MaskEvent.fire(RPCServiceImpl.this, false);
				// The settings object is read four times to supply the download URI, lister URI,
				// XML and button action type to the event.
				DownloadSettingsResponseEvent.fire(RPCServiceImpl.this, result.getSettings().getDownloadUri(), result.getSettings().getListerUri()
						, result.getSettings().getXml(), result.getSettings().getButtonActionType());
			}	
		});
	}
}
