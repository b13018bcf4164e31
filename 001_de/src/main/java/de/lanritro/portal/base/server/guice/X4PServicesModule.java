/*
 * Registers the dispatch action handlers with GWTP's HandlerModule, so the dispatch service behind
 * /dispatch/ can find the handler for each incoming action class. Each bindHandler call pairs an
 * action class from the shared package with its server handler class. Guice builds the handlers
 * and fills their constructor and field dependencies from the servlet context and from
 * X4PGuiceModule. The registrations fall into groups: configuration, navigation and action bar,
 * data pages and downloads, version and footer, lister state storage, application config, and
 * login-related actions.
 */
package de.lanritro.portal.base.server.guice;

import com.gwtplatform.dispatch.rpc.server.guice.HandlerModule;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.actionbar.ActionButtonConfigHandler;
import de.lanritro.portal.base.server.applicationConfig.RequestApplicationConfigHandler;
import de.lanritro.portal.base.server.auth.logout.LogoutActionHandler;
import de.lanritro.portal.base.server.config.ConfigurationHandler;
import de.lanritro.portal.base.server.config.FooterContentHandler;
import de.lanritro.portal.base.server.datasource.FetchDataPageHandler;
import de.lanritro.portal.base.server.datasource.FetchDownloadSettingsHandler;
import de.lanritro.portal.base.server.lister.persistence.storage.remote.EditListerStateHandler;
import de.lanritro.portal.base.server.lister.persistence.storage.remote.LoadListerStateHandler;
import de.lanritro.portal.base.server.lister.persistence.storage.remote.LoadListerStateNamesHandler;
import de.lanritro.portal.base.server.login.rpc.CantAccessHandler;
import de.lanritro.portal.base.server.login.rpc.ChangePasswordHandler;
import de.lanritro.portal.base.server.login.rpc.UserLoginHandler;
import de.lanritro.portal.base.server.navigator.RequestNavigatorConfigHandler;
import de.lanritro.portal.base.server.navigator.RequestNavigatorUpdateHandler;
import de.lanritro.portal.base.server.version.LoadVersionActionHandler;
import de.lanritro.portal.base.shared.actionbar.action.ActionButtonConfigAction;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigAction;
import de.lanritro.portal.base.shared.auth.logout.action.LogoutAction;
import de.lanritro.portal.base.shared.config.action.ConfigurationAction;
import de.lanritro.portal.base.shared.config.action.FooterContentAction;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageAction;
import de.lanritro.portal.base.shared.datasource.action.FetchDownloadSettingsAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteEditListerStateAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateNamesAction;
import de.lanritro.portal.base.shared.login.action.CantAccessAction;
import de.lanritro.portal.base.shared.login.action.ChangePasswordAction;
import de.lanritro.portal.base.shared.login.action.LoginAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorConfigurationAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorUpdateAction;
import de.lanritro.portal.base.shared.version.action.LoadVersionAction;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class X4PServicesModule extends HandlerModule { 
 
    protected void configureHandlers() {
    	//bind action handlers in guice module
        bindHandler(ConfigurationAction.class, ConfigurationHandler.class);
        bindHandler(RequestNavigatorConfigurationAction.class, RequestNavigatorConfigHandler.class);
        bindHandler(RequestNavigatorUpdateAction.class, RequestNavigatorUpdateHandler.class);
        bindHandler(ActionButtonConfigAction.class, ActionButtonConfigHandler.class);
        // This handler posts to a backend for each page, while the one on the next line only
        // renders the same request body for a download and sends nothing.
        bindHandler(FetchDataPageAction.class, FetchDataPageHandler.class);
        bindHandler(FetchDownloadSettingsAction.class, FetchDownloadSettingsHandler.class);
		bindHandler(LoadVersionAction.class, LoadVersionActionHandler.class);
		// Footer HTML is read from the web application's static resources on every request.
		bindHandler(FooterContentAction.class, FooterContentHandler.class);
		bindHandler(LogoutAction.class, LogoutActionHandler.class);
		
		//lister state
		bindHandler(RemoteLoadListerStateAction.class, LoadListerStateHandler.class);
		bindHandler(RemoteLoadListerStateNamesAction.class, LoadListerStateNamesHandler.class);
		bindHandler(RemoteEditListerStateAction.class, EditListerStateHandler.class);
		
		//application configs
		bindHandler(RequestApplicationConfigAction.class, RequestApplicationConfigHandler.class);
		
		//login & cant access
		bindHandler(LoginAction.class, UserLoginHandler.class);
		bindHandler(LogoutAction.class, LogoutActionHandler.class);
		bindHandler(CantAccessAction.class, CantAccessHandler.class);
		bindHandler(ChangePasswordAction.class, ChangePasswordHandler.class);
    }
}
