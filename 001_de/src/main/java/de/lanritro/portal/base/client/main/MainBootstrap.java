package de.lanritro.portal.base.client.main;

import com.gwtplatform.mvp.client.Presenter;

/**
 * fires main initialisation events.
 *
 */
public interface MainBootstrap {

	/**
	 * Fires main initisalisation events with no parameters
	 * @param source eventbus source
	 */
	public void fireMainInitialisationEvents (Presenter<?, ?> source);
	/**
	 * Fires main initisalisation events
	 * @param source eventbus source
	 * @param applicationConfigUrl application config location
	 */
	public void fireMainInitialisationEvents (Presenter<?, ?> source, String applicationConfigUrl);
}
