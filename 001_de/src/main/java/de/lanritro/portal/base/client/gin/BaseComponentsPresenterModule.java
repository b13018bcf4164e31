/*
 * Registers every MVP presenter of the base components with its view interface and view
 * implementation, and, for full presenters, its GWTP proxy. Presenters bound with bindPresenter
 * become singletons whose proxies are created eagerly, which lets GWTP register their places and
 * event handlers at startup. Presenter widgets are unscoped and are obtained by injection into
 * other presenters. BaseComponentsPresenterGinjector and BaseComponentsGinjector both expose
 * presenters bound here.
 */
package de.lanritro.portal.base.client.gin;

import com.gwtplatform.mvp.client.gin.AbstractPresenterModule;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.about.AboutPopupPresenter;
import de.lanritro.portal.base.client.about.AboutPopupView;
import de.lanritro.portal.base.client.about.AboutPresenter;
import de.lanritro.portal.base.client.about.AboutView;
import de.lanritro.portal.base.client.actionbar.ActionBarPresenter;
import de.lanritro.portal.base.client.actionbar.ActionBarView;
import de.lanritro.portal.base.client.app.ApplicationPanelPresenter;
import de.lanritro.portal.base.client.app.ApplicationPanelView;
import de.lanritro.portal.base.client.auth.menu.UserMenuPresenter;
import de.lanritro.portal.base.client.auth.menu.UserMenuView;
import de.lanritro.portal.base.client.breadcrumb.BreadcrumbPresenter;
import de.lanritro.portal.base.client.breadcrumb.BreadcrumbView;
import de.lanritro.portal.base.client.globalsearch.GlobalSearchPresenter;
import de.lanritro.portal.base.client.globalsearch.GlobalSearchView;
import de.lanritro.portal.base.client.header.HeaderPanelPresenter;
import de.lanritro.portal.base.client.header.HeaderPanelView;
import de.lanritro.portal.base.client.iframe.IFramePresenter;
import de.lanritro.portal.base.client.iframe.IFrameView;
import de.lanritro.portal.base.client.lister.ListerPresenter;
import de.lanritro.portal.base.client.lister.ListerView;
import de.lanritro.portal.base.client.locale.LocalePresenter;
import de.lanritro.portal.base.client.locale.LocaleView;
import de.lanritro.portal.base.client.login.dialog.cantaccess.CantAccessDialogPresenter;
import de.lanritro.portal.base.client.login.dialog.cantaccess.CantAccessDialogView;
import de.lanritro.portal.base.client.login.login.LoginPresenter;
import de.lanritro.portal.base.client.login.login.LoginView;
import de.lanritro.portal.base.client.login.user.ChangePasswordPresenter;
import de.lanritro.portal.base.client.login.user.ChangePasswordView;
import de.lanritro.portal.base.client.main.MainPresenter;
import de.lanritro.portal.base.client.main.MainView;
import de.lanritro.portal.base.client.menutable.example.ListerExamplePresenter;
import de.lanritro.portal.base.client.menutable.example.ListerExampleView;
import de.lanritro.portal.base.client.navigator.NavigatorPresenter;
import de.lanritro.portal.base.client.navigator.NavigatorView;
import de.lanritro.portal.base.client.tab.TabManagerPresenter;
import de.lanritro.portal.base.client.tab.TabManagerView;

/**
 * Contains bindings for all Presenters
 * 
 * 
 */
@Copyright("Copyright \u00a9 by Acme Portal Co. All rights reserved.")
public class BaseComponentsPresenterModule extends AbstractPresenterModule {

	/**
	 * Each call pairs a view interface with its implementation. A view interface bound twice, here
	 * or in another installed module, makes GIN fail at GWT compile time.
	 */
	@Override
	protected void configure() {
		// UserMenuPresenter is a presenter widget that no ginjector in this package exposes, so it
		// is reached only by injection into another presenter.
		bindPresenterWidget(UserMenuPresenter.class, UserMenuPresenter.MyView.class, UserMenuView.class);
		// Full presenters take a fourth argument, the MyProxy interface. GWTP generates its
		// implementation and binds it as an eager singleton.
		bindPresenter(NavigatorPresenter.class, NavigatorPresenter.MyView.class, NavigatorView.class, NavigatorPresenter.MyProxy.class);
		bindPresenter(ActionBarPresenter.class, ActionBarPresenter.MyView.class, ActionBarView.class, ActionBarPresenter.MyProxy.class);
		// As a presenter widget, IFramePresenter gets a fresh presenter and view per injection, so
		// several frames can exist at once.
		bindPresenterWidget(IFramePresenter.class, IFramePresenter.MyView.class, IFrameView.class);
		bindPresenter(ListerPresenter.class, ListerPresenter.MyView.class, ListerView.class, ListerPresenter.MyProxy.class);
		bindPresenter(ListerExamplePresenter.class, ListerExamplePresenter.MyView.class, ListerExampleView.class, ListerExamplePresenter.MyProxy.class);
		bindPresenter(AboutPresenter.class, AboutPresenter.MyView.class, AboutView.class, AboutPresenter.MyProxy.class);
		bindPresenter(AboutPopupPresenter.class,AboutPopupPresenter.MyView.class,AboutPopupView.class,AboutPopupPresenter.MyProxy.class);
		bindPresenter(ApplicationPanelPresenter.class, ApplicationPanelPresenter.MyView.class, ApplicationPanelView.class, ApplicationPanelPresenter.MyProxy.class);
		// MainPresenter is a singleton like the other full presenters. Its proxy exists from
		// startup, before the presenter itself is first requested.
		bindPresenter(MainPresenter.class, MainPresenter.MyView.class, MainView.class, MainPresenter.MyProxy.class);
		bindPresenter(HeaderPanelPresenter.class, HeaderPanelPresenter.MyView.class, HeaderPanelView.class, HeaderPanelPresenter.MyProxy.class);
		bindPresenter(TabManagerPresenter.class, TabManagerPresenter.MyView.class, TabManagerView.class, TabManagerPresenter.MyProxy.class);
		bindPresenter(LocalePresenter.class, LocalePresenter.MyView.class, LocaleView.class, LocalePresenter.MyProxy.class);
		bindPresenter(BreadcrumbPresenter.class, BreadcrumbPresenter.MyView.class, BreadcrumbView.class, BreadcrumbPresenter.MyProxy.class);
		bindPresenter(GlobalSearchPresenter.class, GlobalSearchPresenter.MyView.class, GlobalSearchView.class, GlobalSearchPresenter.MyProxy.class);
		// LoginPresenter and ChangePasswordPresenter are bound here but exposed through
		// BaseComponentsGinjector, as a Provider and an AsyncProvider respectively.
		bindPresenter(LoginPresenter.class, LoginPresenter.MyView.class, LoginView.class, LoginPresenter.MyProxy.class);
		// CantAccessDialogPresenter is a presenter widget, so each injection gets its own dialog
		// presenter and view.
		bindPresenterWidget(CantAccessDialogPresenter.class, CantAccessDialogPresenter.MyView.class, CantAccessDialogView.class);
		bindPresenter(ChangePasswordPresenter.class, ChangePasswordPresenter.MyView.class, ChangePasswordView.class, ChangePasswordPresenter.MyProxy.class);
	}
}
