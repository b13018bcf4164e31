/*
 * Binds the server utility types to their implementations, each in singleton scope, so every
 * handler in one injector shares a single SystemConfig, X4URLBuilder, VersionReader and
 * ParserGeneratorFactory.
 */
package de.lanritro.portal.base.server.guice;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.JAXBParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.ParserGeneratorFactory;
import de.lanritro.portal.base.server.rpc.util.PropertySystemConfig;
import de.lanritro.portal.base.server.rpc.util.SystemConfig;
import de.lanritro.portal.base.server.rpc.util.VersionFileReader;
import de.lanritro.portal.base.server.rpc.util.VersionReader;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class X4PGuiceModule extends AbstractModule {

	protected void configure() {
		bind(SystemConfig.class).to(PropertySystemConfig.class).in(Singleton.class);
		// The concrete class is bound to itself; only its scope is set, so FetchDataPageHandler
		// and any other users share one instance.
		bind(X4URLBuilder.class).in(Singleton.class);
		bind(VersionReader.class).to(VersionFileReader.class).in(Singleton.class);
		bind(ParserGeneratorFactory.class).to(JAXBParserGeneratorFactory.class).in(Singleton.class);
	}
}
