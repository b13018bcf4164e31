/*
 * Exposes the shared client services and some presenters from BaseComponentsModule and the GWTP
 * RPC dispatch module. Code that is not itself injected can fetch them from the generated
 * injector.
 */
package de.lanritro.portal.base.client.gin;

import com.google.gwt.inject.client.AsyncProvider;
import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;
import com.google.inject.Provider;
import com.google.web.bindery.event.shared.EventBus;
import com.gwtplatform.dispatch.rpc.client.gin.RpcDispatchAsyncModule;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.util.LoginService;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.lister.ListerAPI;
import de.lanritro.portal.base.client.login.login.LoginPresenter;
import de.lanritro.portal.base.client.login.rpc.LoginRPCService;
import de.lanritro.portal.base.client.login.user.ChangePasswordPresenter;
import de.lanritro.portal.base.client.main.MainBootstrap;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.resource.BaseComponentsResource;
import de.lanritro.portal.base.client.rpc.RPCService;
import de.lanritro.portal.base.client.util.lister.ListUpdateHelper;

@Copyright("Copyright \u00a9 by Acme Portal Co. All rights reserved.")
@GinModules({BaseComponentsModule.class, RpcDispatchAsyncModule.class})
public interface BaseComponentsGinjector extends Ginjector {

	BaseComponentsResource getBaseComponentsResource();

	BaseComponentsConstants getBaseComponentsConstants();

	ClientConfiguration getClientConfiguration();

	// Bound to one SimpleEventBus singleton, so every caller of this getter and every injected
	// component see the same bus.
	EventBus getEventBus();

	UserManager getUserManager();

	RPCService getRPCService();

	ListUpdateHelper getListUpdateHelper();

	ListerAPI getListerAPI();

	LoginService getLoginService();

	// LoginPresenter is bound with bindPresenter in BaseComponentsPresenterModule. The provider
	// lets the caller delay creation until get() is called.
	Provider<LoginPresenter> getLoginPresenter();

	LoginRPCService getLoginRPCService();

	// The async provider delivers the presenter through a callback, which lets GWT load its code
	// in a separate fragment on first use.
	AsyncProvider<ChangePasswordPresenter> getChangePasswordPresenter();

	MainBootstrap getMainBootstrap();
}
