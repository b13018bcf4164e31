package de.lanritro.portal.demo.client;

import com.google.gwt.core.client.GWT;

import de.lanritro.portal.base.client.AbstractEntryPoint;
import de.lanritro.portal.base.client.locale.LocalePresenter;
import de.lanritro.portal.base.client.util.loadingindicator.LoadingIndicatorResource;
import de.lanritro.portal.demo.client.gin.ClientGinjector;

/**
 * Entry point of the demo client.
 */
public class X4PDemo extends AbstractEntryPoint
{

	private final ClientGinjector ginjector = GWT.create(ClientGinjector.class);

	@Override
	public final void onPrepareInitialization()
	{
		/*
		 * Setting default locale to "de".
		 */
		LocalePresenter.setDefaultLocale("de");

		/*
		 * Setting the display names of the supported locales.
		 */
		LocalePresenter.setLocaleName("default", "English");
		LocalePresenter.setLocaleName("de", "Deutsch");
		LocalePresenter.setLocaleName("es", "Español");
	}

	/**
	 * The styles are injected before the place is revealed, so the first views render with their
	 * CSS classes already defined. Revealing must stay last.
	 */
	@Override
	public final void onStartup()
	{
		/*
		 * Inject client styles.
		 */
		getGinjector().getResource().style().ensureInjected();

		/*
		 * Definition of the animation used by all loading indicators.
		 */
		LoadingIndicatorResource.defineAnimation("static/img/loading_48px.png", 48, 48, 20, 100);

		/*
		 * Finally performs the request for the start place.
		 */
		getGinjector().getPlaceManager().revealCurrentPlace();
	}

	@Override
	public final ClientGinjector getGinjector()
	{
		return ginjector;
	}

}
