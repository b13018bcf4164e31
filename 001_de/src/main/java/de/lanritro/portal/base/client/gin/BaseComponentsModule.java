/*
 * Wires the client core: one shared event bus, RPC services, user management, lister persistence
 * and data providers. Most services are singletons, while data providers and storage pieces get a
 * new instance per injection. The persistent lister storage is chosen at injection time by a
 * provider method. That method reads ListerPersistenceConfig and returns either a remote or a
 * browser-local implementation.
 */
package de.lanritro.portal.base.client.gin;

import com.google.gwt.view.client.ProvidesKey;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.TypeLiteral;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.gwtplatform.mvp.client.gin.AbstractPresenterModule;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.util.LoginService;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.auth.util.UserManagerImpl;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.datasource.AsyncPagingDataProvider;
import de.lanritro.portal.base.client.datasource.DataRowKeyProvider;
import de.lanritro.portal.base.client.datasource.PagingDataProvider;
import de.lanritro.portal.base.client.lister.ListerAPI;
import de.lanritro.portal.base.client.lister.persistence.ListerPersistence;
import de.lanritro.portal.base.client.lister.persistence.ListerPersistenceManager;
import de.lanritro.portal.base.client.lister.persistence.storage.AutosaveStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.PersistentStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.local.LocalAutosaveStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.local.LocalPersistentStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.local.LocalStorageNameProvider;
import de.lanritro.portal.base.client.lister.persistence.storage.local.access.LocalStorageAccess;
import de.lanritro.portal.base.client.lister.persistence.storage.local.access.LocalStorageAccessImpl;
import de.lanritro.portal.base.client.lister.persistence.storage.local.displacement.DisplacementManager;
import de.lanritro.portal.base.client.lister.persistence.storage.local.displacement.MRUDisplacementManager;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.RemotePersistentStateStorage;
import de.lanritro.portal.base.client.main.MainBootstrap;
import de.lanritro.portal.base.client.main.MainBootstrapImpl;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.rpc.RPCService;
import de.lanritro.portal.base.client.rpc.RPCServiceImpl;
import de.lanritro.portal.base.client.rpc.X4PDispatcher;
import de.lanritro.portal.base.client.util.lister.ListUpdateHelper;
import de.lanritro.portal.base.client.util.nativeobjects.NativeObjectFactory;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.lister.persistence.ListerPersistenceConfig;

@Copyright("Copyright \u00a9 by Acme Portal Co. All rights reserved.")
public class BaseComponentsModule extends AbstractPresenterModule {

	protected void configure() {
		// One SimpleEventBus per injector, so events fired on it reach every handler registered
		// through any injected EventBus.
		bind(EventBus.class).to(SimpleEventBus.class).in(Singleton.class);
		
		bind(X4PDispatcher.class).in(Singleton.class);
		// Interfaces map to their Impl classes as singletons, so all injected users share one RPC
		// service and one user manager.
		bind(RPCService.class).to(RPCServiceImpl.class).in(Singleton.class);
		bind(BaseComponentsResource.class).in(Singleton.class);
		bind(BaseComponentsConstants.class).in(Singleton.class);
		bind(ClientConfiguration.class).in(Singleton.class);
		bind(UserManager.class).to(UserManagerImpl.class).in(Singleton.class);
		bind(LoginService.class).in(Singleton.class);
		// Unscoped bindings here and below create a new instance for each injection point, so each
		// consumer gets its own data provider and key provider.
		bind(PagingDataProvider.class).to(AsyncPagingDataProvider.class);
		// The anonymous TypeLiteral subclass keeps the generic argument DataRow, which a plain
		// class literal loses to erasure.
		bind(new TypeLiteral<ProvidesKey<DataRow>>() {
		}).to(DataRowKeyProvider.class);

		bind(MainBootstrap.class).to(MainBootstrapImpl.class).in(Singleton.class);

		// The config is a singleton, so the provider method below sees the same storage settings
		// on every call.
		bind(ListerPersistenceConfig.class).in(Singleton.class);
		bind(LocalStorageAccess.class).to(LocalStorageAccessImpl.class);
		bind(AutosaveStateStorage.class).to(LocalAutosaveStateStorage.class);
		bind(ListerPersistence.class).to(ListerPersistenceManager.class);
		bind(ListUpdateHelper.class).in(Singleton.class);
		bind(ListerAPI.class).in(Singleton.class);

		bind(NativeObjectFactory.class).in(Singleton.class);
	}

	/**
	 * This method has no scope, so GIN calls it for each injection of PersistentStateStorage and
	 * builds fresh storage objects each time.
	 */
	@Provides
	PersistentStateStorage providePersistentStateStorage(
		EventBus eventBus,
		UserManager userManager,
		ListerPersistenceConfig config,
		LocalStorageAccess localStorageAccess) {
		// Remote storage needs the event bus and user manager. The local path instead combines
		// local storage access, a name provider built from the user manager, and an MRU
		// displacement manager that also reads the config.
		if (config.isRemoteStorageEnabled()) {
			return new RemotePersistentStateStorage(eventBus, userManager);
		} else {
			DisplacementManager displacementManager = new MRUDisplacementManager(config);
			LocalStorageNameProvider nameProvider = new LocalStorageNameProvider(userManager);
			return new LocalPersistentStateStorage(localStorageAccess, nameProvider, displacementManager);
		}
	}

}
