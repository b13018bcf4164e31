/*
 * Header controller that builds its view lazily on the first ApplicationConfigResponseEvent. At
 * that point it fills the about, global search and, only when the user is logged in, user menu
 * slots, and then passes the main config, external links and applications to the view.
 * Application-published events update the active application. Navigator selections tell the view,
 * deferred, that the content may have changed. A LOGIN action resets the view and clears
 * viewInitialized, so the next config response builds it again, this time with the user menu. The
 * presenter also acts as the view's delegate for application selection and logo clicks.
 */
package de.lanritro.portal.base.client.header;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ContentSlot;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentEvent;
import com.gwtplatform.mvp.client.proxy.RevealContentHandler;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.about.AboutPresenter;
import de.lanritro.portal.base.client.applicationConfig.event.ApplicationConfigResponseEvent;
import de.lanritro.portal.base.client.auth.event.LoginAction;
import de.lanritro.portal.base.client.auth.event.LoginActionEvent;
import de.lanritro.portal.base.client.auth.menu.UserMenuPresenter;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.globalsearch.GlobalSearchPresenter;
import de.lanritro.portal.base.client.header.applications.ApplicationList;
import de.lanritro.portal.base.client.header.event.ApplicationPublishedEvent;
import de.lanritro.portal.base.client.navigator.event.NavigatorNodeSelectedEvent;
import de.lanritro.portal.base.client.tab.TabManagerPresenter;
import de.lanritro.portal.base.client.util.ComponentSlots;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationsType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ExternalLinksType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.MainType;

/**
 * controller for the header, e.g. global menu
 */
@Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
public class HeaderPanelPresenter extends Presenter<HeaderPanelPresenter.MyView, HeaderPanelPresenter.MyProxy> implements ApplicationList.Delegate, de.lanritro.portal.base.client.header.Logo.Delegate
{


  /**
   * Content slots that child presenters reveal into, for example GlobalSearchPresenter with
   * RevealContentEvent. They are filled in initView.
   */
  @ContentSlot
  public static final GwtEvent.Type<RevealContentHandler<?>> GLOBAL_SEARCH_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

  @ContentSlot
  public static final GwtEvent.Type<RevealContentHandler<?>> ABOUT_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

  @ContentSlot
  public static final GwtEvent.Type<RevealContentHandler<?>> USER_MENU_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

  /**
   * Presenter's proxy interface
   */
  @ProxyStandard
  public interface MyProxy extends Proxy<HeaderPanelPresenter>
  {
  }

  /**
   * Presenter's view interface
   */
  public interface MyView extends View
  {
    
    /** init the view */
    void init(ApplicationList.Delegate applicationListDelegate, Logo.Delegate logoDelegate);

    /** set the main config (e.g. base url) */
    void setMainAppConfig(MainType main);

    /** set external links */
    void setExternalLinks(ExternalLinksType externalLinks);

    /** set internal applications */
    void setApplications(ApplicationsType applications);

    /** set active application by id */
    void setActiveApplication(String appId);

    /** get active application */
    ApplicationType getActiveApplication();

    /** get given client configuration */
    ClientConfiguration getClientConfiguration();

    /** call if content of main content area changed */
    void onContentPossiblyChanged();
    
    /** reset components */
    void reset();

  }

  /**
   * Null until the first ApplicationConfigResponseEvent arrives. onLogoClicked reads it without a
   * check, so a logo click needs a config to have been received first.
   */
  private ApplicationConfig applicationConfig;

  private final GlobalSearchPresenter globalSearchPresenter;

  private final AboutPresenter aboutPresenter;

  private final UserMenuPresenter userMenuPresenter;

  /**
   * Tells whether initView has run for the current login state. It is set back to false on LOGIN,
   * so the slots are filled again.
   */
  private boolean viewInitialized = false;
  
  private UserManager userManager;

  /**
   * constructor
   */
  @Inject
  public HeaderPanelPresenter(final EventBus eventBus, final MyView view, final MyProxy proxy, final GlobalSearchPresenter globalSearchPresenter, final AboutPresenter aboutPresenter, final UserMenuPresenter userMenuPresenter, final UserManager userManager)
  {

    super(eventBus, view, proxy);

    this.globalSearchPresenter = globalSearchPresenter;
    this.userMenuPresenter = userMenuPresenter;
    this.aboutPresenter = aboutPresenter;
    this.userManager = userManager;
  }

  /**
   * The flag is set before the view is built. The user menu slot is only filled when the user is
   * logged in at that moment, which is why a later LOGIN forces this method to run again.
   */
  private void initView() {
    viewInitialized = true;

    getView().init(this, this);

    setInViewSlot(ABOUT_SLOT, aboutPresenter);
    setInViewSlot(GLOBAL_SEARCH_SLOT, globalSearchPresenter);
    
    if (userManager.isLoggedIn()) {
      setInViewSlot(USER_MENU_SLOT, userMenuPresenter); 
    }
  }
  
  public ApplicationType getActiveApplication() {
    return getView().getActiveApplication();
  }
  
  public ClientConfiguration getClientConfiguration() {
    return getView().getClientConfiguration();
  }

  /**
   * Selecting an application does not change the view directly. It is handed on to
   * TabManagerPresenter.publishApplication.
   */
  @Override
  public void onApplicationSelected(final ApplicationType app)
  {
    TabManagerPresenter.publishApplication(this, app);
  }

  /**
   * publishes the main base url without an application id
   */
  @Override
  public void onLogoClicked()
  {
    // Publishes the main base URL with a null application id and true as the final argument.
    ApplicationPublishedEvent.fire(this, null, applicationConfig.getMain().getBaseUrl(), true);
  }

  private void setInViewSlot(final GwtEvent.Type<RevealContentHandler<?>> slot, final IsWidget widget)
  {
    getView().setInSlot(slot, widget);
  }

  @Override
  protected void onBind()
  {
    super.onBind();

    registerHandler(getEventBus().addHandler(ApplicationConfigResponseEvent.getType(), new ApplicationConfigResponseEvent.ApplicationConfigResponseHandler()
    {

      @Override
      public void onApplicationConfigResponse(ApplicationConfigResponseEvent event)
      {

        // The view must be initialised before the setters below pass config to it, so the first
        // response, or the first one after a LOGIN, runs initView.
        if (!viewInitialized) {
          initView();
        }

        applicationConfig = event.getApplicationConfig();

        // The view is always updated on every response, not only the first, so a new config
        // replaces the main settings, links and applications.
        getView().setMainAppConfig(applicationConfig.getMain());
        getView().setExternalLinks(applicationConfig.getExternalLinks());
        getView().setApplications(applicationConfig.getApplications());

      }
    }));

    registerHandler(getEventBus().addHandler(ApplicationPublishedEvent.getType(), new ApplicationPublishedEvent.ApplicationPublishedHandler()
    {

      @Override
      public void onApplicationPublished(final ApplicationPublishedEvent event)
      {
        // The view picks the active application by the published id.
        getView().setActiveApplication(event.getAppId());
      }

    }));

    registerHandler(addHandler(NavigatorNodeSelectedEvent.getType(), new NavigatorNodeSelectedEvent.NavigatorNodeSelectedHandler()
    {

      @Override
      public void onNavigatorNodeSelected(NavigatorNodeSelectedEvent event)
      {
        // run after the current event has been handled
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand()
        {
          @Override
          public void execute()
          {
            getView().onContentPossiblyChanged();
          }
        });

      }
    }));

    registerHandler(addHandler(LoginActionEvent.getType(), new LoginActionEvent.LoginActionHandler()
    {

      @Override
      public void onLoginAction(LoginActionEvent event)
      {
        // Only LOGIN is handled, and other action types are ignored. The view is reset and the
        // flag cleared, so the next config response runs initView with the user now logged in.
        if (event.getActionType() == LoginAction.ActionType.LOGIN) {
          getView().reset();
          viewInitialized = false;
        }
        
      }
    }));
    
  }

  protected void revealInParent()
  {
    // Places the header in the application-wide HEADER_SLOT.
    RevealContentEvent.fire(this, ComponentSlots.HEADER_SLOT, this);
  }

}
