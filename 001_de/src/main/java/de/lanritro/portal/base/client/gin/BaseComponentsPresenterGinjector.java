/*
 * Exposes providers for presenters bound in BaseComponentsPresenterModule, plus the TabManager, so
 * bootstrap or framework code can obtain them from the generated injector. Providers for
 * presenters bound with bindPresenter return one shared singleton on every get(). IFramePresenter
 * is bound as a presenter widget, so its provider behaves differently.
 */
package de.lanritro.portal.base.client.gin;

import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;
import com.google.inject.Provider;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.about.AboutPopupPresenter;
import de.lanritro.portal.base.client.about.AboutPresenter;
import de.lanritro.portal.base.client.actionbar.ActionBarPresenter;
import de.lanritro.portal.base.client.app.ApplicationPanelPresenter;
import de.lanritro.portal.base.client.breadcrumb.BreadcrumbPresenter;
import de.lanritro.portal.base.client.globalsearch.GlobalSearchPresenter;
import de.lanritro.portal.base.client.header.HeaderPanelPresenter;
import de.lanritro.portal.base.client.iframe.IFramePresenter;
import de.lanritro.portal.base.client.lister.ListerPresenter;
import de.lanritro.portal.base.client.locale.LocalePresenter;
import de.lanritro.portal.base.client.main.MainPresenter;
import de.lanritro.portal.base.client.menutable.example.ListerExamplePresenter;
import de.lanritro.portal.base.client.navigator.NavigatorPresenter;
import de.lanritro.portal.base.client.tab.TabManager;
import de.lanritro.portal.base.client.tab.TabManagerPresenter;

/**
 * Contains all bindings for Presenters.
 * 
 * 
 */
@Copyright("Copyright \u00a9 by Acme Portal Co. All rights reserved.")
@GinModules(BaseComponentsPresenterModule.class)
public interface BaseComponentsPresenterGinjector extends Ginjector {

	Provider<HeaderPanelPresenter> getHeaderPanelPresenter();

	Provider<NavigatorPresenter> getNavigatorPresenter();

	Provider<ActionBarPresenter> getActionBarPresenter();

	/**
	 * IFramePresenter is an unscoped presenter widget, so each get() on this provider builds a new
	 * presenter and view.
	 */
	Provider<IFramePresenter> getIFramePresenter();

	Provider<ListerExamplePresenter> getListerExamplePresenter();

	Provider<ListerPresenter> getListerPresenter();

	Provider<AboutPresenter> getAboutPresenter();

	Provider<ApplicationPanelPresenter> getApplicationPanelPresenter();

	Provider<MainPresenter> getMainPresenter();

	Provider<TabManagerPresenter> getTabManagerPresenter();
	
	/**
	 * Returned directly rather than through a Provider, so the instance is built or looked up when
	 * this getter runs.
	 */
	TabManager getTabManager();

	Provider<LocalePresenter> getLocalePresenter();

	Provider<BreadcrumbPresenter> getBreadcrumbPresenter();

	Provider<GlobalSearchPresenter> getGlobalSearchPresenter();
	
	/**
	 * AboutPopupPresenter is bound with bindPresenter and a proxy, so this provider yields its
	 * singleton like the others.
	 */
	Provider<AboutPopupPresenter> getAboutPopupPresenter();

}
