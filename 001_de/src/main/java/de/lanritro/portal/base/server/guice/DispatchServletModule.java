/*
 * Maps the GWTP dispatch servlet to /dispatch/ and sends every request whose path ends in
 * /dispatch/ through X4PSecurityCookieFilter first.
 */
package de.lanritro.portal.base.server.guice;

import com.google.inject.servlet.ServletModule;
import com.gwtplatform.dispatch.rpc.server.guice.DispatchServiceImpl;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.rpc.filter.X4PSecurityCookieFilter;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DispatchServletModule extends ServletModule {
 
    private static final String DEFAULT_SERVICE = "/dispatch/";
     
    public void configureServlets(){
    	filter("*"+DEFAULT_SERVICE).through(X4PSecurityCookieFilter.class);
        serve(DEFAULT_SERVICE).with(DispatchServiceImpl.class);
    }
     
}
