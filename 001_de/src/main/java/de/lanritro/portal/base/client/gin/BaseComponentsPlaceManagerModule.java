/*
 * Binds GWTP's navigation core for the client: URL helpers, the parameter token formatter, a place
 * manager and the root presenter. The @DefaultPlace constant bound here is injected into
 * BaseComponentsPlaceManager's constructor. The constructor turns it once into a PlaceRequest that
 * is reused on every default reveal.
 */
package de.lanritro.portal.base.client.gin;

import com.google.gwt.inject.client.AbstractGinModule;
import com.google.gwt.place.shared.PlaceHistoryHandler.Historian;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.common.client.ClientUrlUtils;
import com.gwtplatform.common.shared.UrlUtils;
import com.gwtplatform.mvp.client.RootPresenter;
import com.gwtplatform.mvp.client.proxy.PlaceManager;
import com.gwtplatform.mvp.client.proxy.PlaceManagerImpl;
import com.gwtplatform.mvp.shared.proxy.ParameterTokenFormatter;
import com.gwtplatform.mvp.shared.proxy.PlaceRequest;
import com.gwtplatform.mvp.shared.proxy.TokenFormatter;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.X4ActivitiesRootPresenter;
import de.lanritro.portal.base.client.place.DefaultPlace;
import de.lanritro.portal.base.client.place.NameTokens;

/**
 * The GWTP core bindings: place manager, token formatter and root presenter. GWTP's DefaultModule is not installed
 * because BaseComponentsModule binds the EventBus already.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class BaseComponentsPlaceManagerModule extends AbstractGinModule
{
	@Override
	protected void configure()
	{
		// These three are singletons, so every injection shares one formatter and one place
		// manager.
		bind(UrlUtils.class).to(ClientUrlUtils.class).in(Singleton.class);
		bind(TokenFormatter.class).to(ParameterTokenFormatter.class).in(Singleton.class);
		bind(PlaceManager.class).to(BaseComponentsPlaceManager.class).in(Singleton.class);
		// Every String injected with @DefaultPlace receives NameTokens.MAIN.
		bindConstant().annotatedWith(DefaultPlace.class).to(NameTokens.MAIN);
		// Its view adds the revealed root content to the host page's "x4Activities" element.
		bind(RootPresenter.class).to(X4ActivitiesRootPresenter.class).asEagerSingleton();
	}

	/**
	 * Reveals the {@link DefaultPlace} when the history token is empty or unknown.
	 */
	@Copyright("Copyright © by Example Vendor. All rights reserved.")
	public static class BaseComponentsPlaceManager extends PlaceManagerImpl
	{
		private final PlaceRequest	defaultPlaceRequest;

		@Inject
		public BaseComponentsPlaceManager(EventBus eventBus, TokenFormatter tokenFormatter,
				@DefaultPlace String defaultPlaceNameToken, Historian historian)
		{
			super(eventBus, tokenFormatter, historian);
			// Built once; the token cannot change after injection.
			defaultPlaceRequest = new PlaceRequest.Builder().nameToken(defaultPlaceNameToken).build();
		}

		@Override
		public void revealDefaultPlace()
		{
			// false leaves the browser URL as it is, so an empty or unknown token is not replaced
			// by the default place's token.
			revealPlace(defaultPlaceRequest, false);
		}
	}
}
