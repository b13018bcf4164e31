/*
 * Binds the main app presenter to its view and proxy through GWTP's presenter module, as the
 * demo's only own binding.
 */
package de.lanritro.portal.demo.client.gin;

import com.gwtplatform.mvp.client.gin.AbstractPresenterModule;

import de.lanritro.Copyright;
import de.lanritro.portal.demo.client.view.MainAppPresenter;
import de.lanritro.portal.demo.client.view.MainAppView;

/**
 * The demo's own bindings; the base components' bindings come from their modules.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ClientModule extends AbstractPresenterModule
{
	@Override
	protected void configure()
	{
		// bindPresenter ties the view interface to MainAppView and the proxy type, so GIN can
		// create the presenter on demand.
		bindPresenter(MainAppPresenter.class, MainAppPresenter.MyView.class, MainAppView.class, MainAppPresenter.MyProxy.class);
	}
}
