package de.lanritro.portal.base.client.gin;

import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;
import com.gwtplatform.mvp.client.proxy.PlaceManager;

import de.lanritro.Copyright;

/**
 * Contains bindings for the {@link PlaceManager}.
 * 
 * 
 */
@Copyright("Copyright \u00a9 by Acme Portal Co. All rights reserved.")
@GinModules(BaseComponentsPlaceManagerModule.class)
public interface BaseComponentsPlaceManagerGinjector extends Ginjector {
	/**
	 * @see PlaceManager
	 * @return PlaceManager
	 */
	PlaceManager getPlaceManager();
}
