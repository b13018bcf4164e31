/*
 * Builds the application's single Guice injector from the handler, dispatch servlet and utility
 * modules. GuiceServletContextListener uses it to run the filter and servlet mappings.
 */
package de.lanritro.portal.base.server.guice;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.servlet.GuiceServletContextListener;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class X4PGuiceServletContextListener extends GuiceServletContextListener {
 
    protected Injector getInjector() {
        return Guice.createInjector(new Module[]{
        		//add all modules
        		new X4PServicesModule(),
                new DispatchServletModule(),
                new X4PGuiceModule()
        });
    }
 
}
