package de.lanritro.portal.base.client.gin;

import com.google.gwt.inject.client.GinModules;

import de.lanritro.Copyright;

/**
 * Contains all predefined bindings.
 * 
 * 
 */
@Copyright("Copyright \u00a9 by Acme Portal Co. All rights reserved.")
@GinModules(BaseComponentsDefaultModule.class)
public interface BaseComponentsDefaultGinjector extends BaseComponentsGinjector, BaseComponentsPlaceManagerGinjector, BaseComponentsPresenterGinjector {
}
