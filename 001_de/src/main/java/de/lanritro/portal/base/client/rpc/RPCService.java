/*
 * Turns request events from the event bus into server actions or, in offline mode, into locally
 * served responses. Construction registers one handler per request event type. Each handler builds
 * the matching action object and passes it to an abstract execute method that a subclass
 * implements. For several request types the handler first asks OfflineStorage; when offline it
 * skips the execute method and schedules a one-shot command that reads stored data and fires the
 * response event itself. Footer content and version requests are dropped while offline, and
 * navigator updates, logout, lister state access and download settings always go to the execute
 * methods.
 */
package de.lanritro.portal.base.client.rpc;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.shared.HasHandlers;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.about.event.LoadVersionEvent;
import de.lanritro.portal.base.client.actionbar.event.ActionBarRequestEvent;
import de.lanritro.portal.base.client.actionbar.event.ActionBarResponseEvent;
import de.lanritro.portal.base.client.applicationConfig.event.ApplicationConfigRequestEvent;
import de.lanritro.portal.base.client.applicationConfig.event.ApplicationConfigResponseEvent;
import de.lanritro.portal.base.client.auth.logout.event.LogoutEvent;
import de.lanritro.portal.base.client.config.event.LoadConfigurationEvent;
import de.lanritro.portal.base.client.config.event.LoadConfigurationResponseEvent;
import de.lanritro.portal.base.client.config.event.LoadFooterContentEvent;
import de.lanritro.portal.base.client.datasource.OfflineStorage;
import de.lanritro.portal.base.client.datasource.event.DataPageRequestEvent;
import de.lanritro.portal.base.client.datasource.event.DataPageResponseEvent;
import de.lanritro.portal.base.client.datasource.event.DownloadSettingsRequestEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.RemoteListerStateAccessEvent;
import de.lanritro.portal.base.client.navigator.event.InitializeNavigatorEvent;
import de.lanritro.portal.base.client.navigator.event.RequestNavigatorConfigEvent;
import de.lanritro.portal.base.client.navigator.event.RequestNavigatorUpdateEvent;
import de.lanritro.portal.base.shared.actionbar.action.ActionButtonConfigAction;
import de.lanritro.portal.base.shared.actionbar.action.ActionButtonConfigResult;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigAction;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigResult;
import de.lanritro.portal.base.shared.auth.logout.action.LogoutAction;
import de.lanritro.portal.base.shared.auth.logout.action.LogoutResult;
import de.lanritro.portal.base.shared.config.action.ConfigurationAction;
import de.lanritro.portal.base.shared.config.action.ConfigurationResult;
import de.lanritro.portal.base.shared.config.action.FooterContentAction;
import de.lanritro.portal.base.shared.config.action.FooterContentResult;
import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageAction;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageResult;
import de.lanritro.portal.base.shared.datasource.action.FetchDownloadSettingsAction;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteEditListerStateAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteEditListerStateResult;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateNamesAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateNamesResult;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateResult;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorConfigurationAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorConfigurationResult;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorUpdateAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorUpdateResult;
import de.lanritro.portal.base.shared.version.action.LoadVersionAction;
import de.lanritro.portal.base.shared.version.action.LoadVersionResult;

import java.util.List;

@Copyright("Copyright © by Example Vendor Co. All rights reserved.")
public abstract class RPCService
    implements HasHandlers {

  /**
   * Both fields are protected so subclasses can reach them: eventBus receives the handlers
   * registered in bind, and dispatcher is not used in this class itself.
   */
  protected final EventBus eventBus;
  protected final X4PDispatcher dispatcher;
  /**
   * Set only after every handler in bind has been added, so a second bind call logs and returns
   * instead of registering duplicate handlers that would run each request twice.
   */
  private boolean bound = false;

  @Inject
  public RPCService(EventBus eventBus, X4PDispatcher dispatcher) {
    super();
    this.eventBus = eventBus;
    this.dispatcher = dispatcher;
    // Handlers are registered during construction, so an injected instance already reacts to
    // request events; any later explicit bind call is a no-op.
    bind();
  }


  /**
   * The registrations returned by addHandler are not kept, so this class has no way to remove the
   * handlers once added.
   */
  public final void bind() {
    if (bound) {
      GWT.log("RPCService already bound.");
      return;
    }

    eventBus.addHandler(LoadConfigurationEvent.getType(), new LoadConfigurationEvent.LoadConfigurationHandler() {
      @Override
      public void onLoadConfiguration(LoadConfigurationEvent event) {
        // The offline check runs each time an event arrives, not at bind time, so changing the
        // offline state later changes which path later requests take.
        if (OfflineStorage.isOffline()) {
          executeLoadConfigurationOffline();
        }else {
          executeLoadConfiguration(new ConfigurationAction());
        }
      }
    });

    eventBus.addHandler(LoadFooterContentEvent.getType(), new LoadFooterContentEvent.LoadFooterContentHandler() {
      @Override
      public void onLoadFooterContent(LoadFooterContentEvent event) {
        // While offline nothing is executed and no response event is fired, so a listener waiting
        // for footer content receives nothing.
        if (!OfflineStorage.isOffline()) {
          executeLoadFooterContent(new FooterContentAction());
        }
      }
    });

    eventBus.addHandler(RequestNavigatorConfigEvent.getType(),
        new RequestNavigatorConfigEvent.RequestNavigatorConfigHandler() {
          @Override
          public void onRequestNavigatorConfig(RequestNavigatorConfigEvent event) {
            if (OfflineStorage.isOffline()) {
              executeRequestNavigatorConfigOffline();
            }else {
              // The base URI carried by the event is passed into the action unchanged.
              executeRequestNavigatorConfig(new RequestNavigatorConfigurationAction(event.getBaseUri()));
            }
          }
        });

    eventBus.addHandler(RequestNavigatorUpdateEvent.getType(), new RequestNavigatorUpdateEvent.RequestNavigatorUpdateHandler() {
      @Override
      public void onRequestNavigatorUpdate(RequestNavigatorUpdateEvent event) {
        // There is no offline branch here: navigator updates always go to
        // executeRequestNavigatorUpdate whatever OfflineStorage reports.
        executeRequestNavigatorUpdate(new RequestNavigatorUpdateAction(event.getUpdateId(), event.getUrl()));
      }
    });

    eventBus.addHandler(LogoutEvent.getType(), new LogoutEvent.LogoutHandler() {
      @Override
      public void onLogout(LogoutEvent event) {
        // Logout likewise has no offline branch.
        executeLogout(new LogoutAction());
      }
    });
    
    eventBus.addHandler(DataPageRequestEvent.getType(), new DataPageRequestEvent.DataPageRequestHandler() {
      
      @Override
      public void onDataPageRequest(DataPageRequestEvent event) {
        if (OfflineStorage.isOffline()) {
          // The offline path uses only paging, sorting and filters; the event's URI and global
          // search term reach only the online action.
          executeFetchDataPageOffline(event.getPageInfo(), event.getSortInfo(), event.getFilterInfo());
        }else {
          executeFetchDataPage(new FetchDataPageAction(event.getUri(), event.getPageInfo(), event.getSortInfo(), event.getFilterInfo(), event.getGlobalSearch()));
        }
      }
    });
    
    eventBus.addHandler(ActionBarRequestEvent.getType(), new ActionBarRequestEvent.ActionBarRequestHandler() {
      
      @Override
      public void onActionBarRequest(ActionBarRequestEvent event) {
        if (OfflineStorage.isOffline()) {
          executeActionButtonConfigOffline();
        }else {
          executeActionButtonConfig(new ActionButtonConfigAction(event.getButtonConfigURL()));
        }
      }
    });
    
    eventBus.addHandler(LoadVersionEvent.getType(), new LoadVersionEvent.LoadVersionHandler() {
      @Override
      public void onLoadVersion(LoadVersionEvent event) {
        // As with footer content, a version request made while offline gets no response event.
        if (!OfflineStorage.isOffline()) {
          executeLoadVersion(new LoadVersionAction());
        }
      }
    });
    
    eventBus.addHandler(ApplicationConfigRequestEvent.getType(), new ApplicationConfigRequestEvent.ApplicationConfigRequestHandler() {
      
      @Override
      public void onApplicationConfigRequest(ApplicationConfigRequestEvent event) {
        if (OfflineStorage.isOffline()) {
          executeRequestApplicationConfigOffline();
        }else {
          executeRequestApplicationConfig(new RequestApplicationConfigAction(event.getUrl()));
        }
      }
    });

    eventBus.addHandler(RemoteListerStateAccessEvent.getType(), new RemoteListerStateAccessEvent.RemoteListerStateAccessHandler() {

      public void onRemoteListerStateAccess(RemoteListerStateAccessEvent event) {
        // SAVE, REMOVE and REMOVE_ALL_OF_FOLDER share one edit action built from the whole lister
        // state; any other action type falls to default and is ignored without a response.
        switch (event.getListerState().getActionType()) {
          case LOAD:
            executeLoadListerState(new RemoteLoadListerStateAction(event.getListerState()));
            break;
          case LOAD_NAMES:
            executeLoadListerStateNames(new RemoteLoadListerStateNamesAction(event.getListerState()));
            break;
          case SAVE:
          case REMOVE:
          case REMOVE_ALL_OF_FOLDER:
            executeEdit(event);
            break;
          default:
            break;
        }
      }

      private void executeEdit(RemoteListerStateAccessEvent event) {
        executeEditListerState(new RemoteEditListerStateAction(event.getListerState()));
      }
    });

    eventBus.addHandler(DownloadSettingsRequestEvent.getType(), new DownloadSettingsRequestEvent.DownloadSettingsRequestHandler() {

      public void onDownloadSettingsRequest(DownloadSettingsRequestEvent event) {
        // Download settings have no offline branch; every paging, sorting, filter and search field
        // plus the button action type is forwarded unchanged.
        executeFetchDownloadSettings(
                new FetchDownloadSettingsAction(
                        event.getDownloadUri(), event.getListerUri(),
                        event.getPageInfo(), event.getSortInfo(),
                        event.getFilterInfo(), event.getGlobalSearch(),
                        event.getButtonActionType()
                ));
      }
    });

    bound = true;
  }

  /**
   * Subclasses decide how each ready-built action is executed; requests answered from
   * OfflineStorage never reach these methods.
   */
  protected abstract void executeFetchDownloadSettings(FetchDownloadSettingsAction action);
  protected abstract void executeLoadConfiguration(Action<ConfigurationResult> action);
  protected abstract void executeLoadFooterContent(Action<FooterContentResult> action);
  protected abstract void executeActionButtonConfig(Action<ActionButtonConfigResult> action);
  protected abstract void executeRequestNavigatorConfig(Action<RequestNavigatorConfigurationResult> action);
  protected abstract void executeRequestNavigatorUpdate(Action<RequestNavigatorUpdateResult> action);
  protected abstract void executeRequestApplicationConfig(Action<RequestApplicationConfigResult> action);
  protected abstract void executeLogout(Action<LogoutResult> action);
  protected abstract void executeFetchDataPage(Action<FetchDataPageResult> action);
  protected abstract void executeLoadVersion(Action<LoadVersionResult> action);
  protected abstract void executeEditListerState(Action<RemoteEditListerStateResult> action);
  protected abstract void executeLoadListerState(Action<RemoteLoadListerStateResult> action);
  protected abstract void executeLoadListerStateNames(Action<RemoteLoadListerStateNamesResult> action);
  
  private void executeFetchDataPageOffline(final PagingInfo pageInfo, final SortingInfo sortInfo,
      final List<FilterInfo> filterInfo) {
    // scheduleFixedDelay with a command that returns false runs it once after 1000 ms, so the
    // offline response always arrives asynchronously, about a second after the request handler has
    // returned.
    Scheduler.get().scheduleFixedDelay(new Scheduler.RepeatingCommand() {
      @Override
      public boolean execute() {
        DataPage data = OfflineStorage.getDataPage(pageInfo, sortInfo, filterInfo);
        // The service itself is passed as the HasHandlers source of the response event.
        DataPageResponseEvent.fire(RPCService.this, data);
        return false;
      }
    }, 1000);
  }

  private void executeRequestApplicationConfigOffline() {
    Scheduler.get().scheduleFixedDelay(new Scheduler.RepeatingCommand() {
      @Override
      public boolean execute() {
        ApplicationConfig appConfig = OfflineStorage.getApplicationConfig();
        // The stored application config is fired as-is, with no URL taken into account.
        ApplicationConfigResponseEvent.fire(RPCService.this, appConfig);
        return false;
      }
    }, 1000);
  }

  private void executeRequestNavigatorConfigOffline() {
    Scheduler.get().scheduleFixedDelay(new Scheduler.RepeatingCommand() {
      @Override
      public boolean execute() {
        NavigatorConfig navConfig = OfflineStorage.getNavConfig();
        // Offline navigator configuration fires InitializeNavigatorEvent directly rather than a
        // separate response event.
        InitializeNavigatorEvent.fire(RPCService.this, navConfig);
        return false;
      }
    }, 1000);
  }

  private void executeActionButtonConfigOffline() {
    Scheduler.get().scheduleFixedDelay(new Scheduler.RepeatingCommand() {
      @Override
      public boolean execute() {
        ActionButtonConfig buttonConfig = OfflineStorage.getButtonConfig();
        // The stored button configuration is returned regardless of the button config URL on the
        // request event.
        ActionBarResponseEvent.fire(RPCService.this, buttonConfig);
        return false;
      }
    }, 1000);
  }

  private void executeLoadConfigurationOffline() {
    Scheduler.get().scheduleFixedDelay(new Scheduler.RepeatingCommand() {
      @Override
      public boolean execute() {
        ConfigurationResult clientConfig = OfflineStorage.getClientConfig();
        // The stored ConfigurationResult is unwrapped and only its config object is put on the
        // response event.
        LoadConfigurationResponseEvent.fire(RPCService.this, clientConfig.getConfig());
        return false;
      }
    }, 1000);
  }

}
