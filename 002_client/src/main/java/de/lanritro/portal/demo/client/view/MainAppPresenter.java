package de.lanritro.portal.demo.client.view;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.Window;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.mvp.client.Presenter;
import com.gwtplatform.mvp.client.View;
import com.gwtplatform.mvp.client.annotations.ContentSlot;
import com.gwtplatform.mvp.client.annotations.ProxyStandard;
import com.gwtplatform.mvp.client.proxy.Proxy;
import com.gwtplatform.mvp.client.proxy.RevealContentHandler;

import de.lanritro.portal.base.client.config.event.LoadFooterContentResponseEvent;
import de.lanritro.portal.base.client.header.HeaderPanelPresenter;
import de.lanritro.portal.base.client.locale.LocalePresenter;
import de.lanritro.portal.base.client.main.MainBootstrap;
import de.lanritro.portal.base.client.util.ComponentSlots;

/**
 * <code>MainAppPresenter</code> is a presenter in the MVP pattern, more
 * specifically of the GWTP (Google Web Toolkit Platform) development.
 */
public class MainAppPresenter extends Presenter<MainAppPresenter.MyView, MainAppPresenter.MyProxy>
{

	/**
	 * Standard proxy of this presenter.
	 */
	@ProxyStandard
	public interface MyProxy extends Proxy<MainAppPresenter>
	{
	}

	/**
	 * Defines which methods the view interface must include in order to
	 * receive information from the presenter.
	 *
	 * @see View
	 */
	public interface MyView extends View
	{
		/**
		 * The string is rendered as HTML markup, not as escaped text.
		 */
		void setFooterContent(String html);
	}

	/**
	 * Use this in leaf presenters, inside their {@link #revealInParent} method.
	 */
	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> MAIN_SLOT = ComponentSlots.MAIN_SLOT;

	/**
	 * These slots reuse the ComponentSlots instances, so the identity checks in MainAppView match
	 * what the base components reveal into.
	 */
	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> HEADER_SLOT = ComponentSlots.HEADER_SLOT;

	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> LOCALE_SLOT = ComponentSlots.LOCALE_SLOT;

	private MainBootstrap mainBootstrap;

	/**
	 * This is the constructor of the main app presenter where all other
	 * presenters have to be injected. The HeaderPanelPresenter and the
	 * LocalePresenter are set into their slots here.
	 *
	 * @param eventBus
	 *
	 * @param myView
	 *
	 * @param myProxy
	 *
	 * @param localePresenter
	 */
	@Inject
	public MainAppPresenter( final EventBus eventBus, final MyView myView, final MyProxy myProxy, final LocalePresenter localePresenter,
			final HeaderPanelPresenter headerPanelPresenter, final MainBootstrap mainBootstrap )
	{
		super( eventBus, myView, myProxy );
		this.mainBootstrap = mainBootstrap;

		// The header and locale presenters are set once, at construction. Setting them again would
		// append duplicates, because the view adds to its panels instead of replacing.
		setInSlot( HEADER_SLOT, headerPanelPresenter );
		setInSlot( LOCALE_SLOT, localePresenter );

	}

	@Override
	protected void revealInParent()
	{
		// The "mainUrl" query parameter is passed on as it stands; it is null when absent. Nothing
		// here reveals into a parent slot; that is left to mainBootstrap.
		mainBootstrap.fireMainInitialisationEvents( MainAppPresenter.this, Window.Location.getParameter( "mainUrl" ) );

	}

	@Override
	protected void onBind()
	{
		// registerHandler ties the footer handler to this binding, so unbinding removes it and
		// rebinding does not stack handlers.
		super.onBind();

		/*
		 * Register an EventHandler, that only listens for a 'LoadFooterContentResponseEvent'.
		 */
		registerHandler(getEventBus().addHandler( LoadFooterContentResponseEvent.getType(), new LoadFooterContentResponseEvent.LoadFooterContentResponseHandler()
		{
			@Override
			public void onLoadFooterContentResponse(LoadFooterContentResponseEvent event)
			{
				// Each response replaces the whole footer, so the last response received wins.
				getView().setFooterContent( event.getHtml() );
			}
		} ));
	}



}
