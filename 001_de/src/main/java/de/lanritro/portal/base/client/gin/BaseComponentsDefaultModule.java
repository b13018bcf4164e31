/*
 * An empty presenter module, so the default ginjector's bindings come from the modules declared on
 * the ginjector interfaces it extends.
 */
package de.lanritro.portal.base.client.gin;

import com.gwtplatform.mvp.client.gin.AbstractPresenterModule;

import de.lanritro.Copyright;

/**
 * 
 * Used for instantiating own and predefined bindings
 *
 */
@Copyright("Copyright \u00a9 by Acme Portal Co. All rights reserved.")
public class BaseComponentsDefaultModule extends AbstractPresenterModule {


    protected void configure() {

    }
}
