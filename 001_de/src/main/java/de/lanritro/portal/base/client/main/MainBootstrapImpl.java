/*
 * Runs application startup by firing four events on the given presenter in a fixed order: reveal
 * root content, load version, load footer content, and request the application config. The
 * one-argument overload passes on a null config URL.
 */
package de.lanritro.portal.base.client.main;

import com.google.inject.Inject;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.proxy.RevealRootContentEvent;

import de.lanritro.portal.base.client.about.event.LoadVersionEvent;
import de.lanritro.portal.base.client.applicationConfig.event.ApplicationConfigRequestEvent;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.config.event.LoadFooterContentEvent;

public class MainBootstrapImpl implements MainBootstrap{

	private UserManager userManager;

	@Inject
	public MainBootstrapImpl(UserManager userManager) {
		this.userManager = userManager;
	}
	
	@Override
	public void fireMainInitialisationEvents(Presenter<?, ?> source) {
		// The config request event then carries a null URL.
		fireMainInitialisationEvents(source, null);
		
	}

	@Override
	public void fireMainInitialisationEvents(Presenter<?, ?> source, String applicationConfigUrl) {
		
		// The presenter is both the event source and the content revealed at root level.
		RevealRootContentEvent.fire(source, source);
		LoadVersionEvent.fire(source);
		LoadFooterContentEvent.fire(source);
		ApplicationConfigRequestEvent.fire(source, applicationConfigUrl);
	}

}
