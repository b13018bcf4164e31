/*
 * Answers the client's configuration request with a map from ConfigKey to string values, built
 * from three SystemConfig flags plus servlet context init parameters. The map is filled on the
 * first execute call and then handed back unchanged on every later call, so the values read at
 * that moment stay for the life of this handler instance. Both putServletParameter and
 * putListerPreferencesParameters write into that same map, looking each key's init parameter up by
 * its getKey() name.
 */
package de.lanritro.portal.base.server.config;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.rpc.util.SystemConfig;
import de.lanritro.portal.base.shared.config.ConfigKey;
import de.lanritro.portal.base.shared.config.action.ConfigurationAction;
import de.lanritro.portal.base.shared.config.action.ConfigurationResult;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ConfigurationHandler implements ActionHandler<ConfigurationAction, ConfigurationResult> { //NOSONAR: undo not needed

	private static final Logger logger = Logger.getLogger(ConfigurationHandler.class);
	
	private final ServletContext servletContext;
	protected final SystemConfig config;
	
	/**
	 * Shared cache across calls; HashMap accepts null values, which appear here whenever an init
	 * parameter is absent from the servlet context.
	 */
	private final HashMap<ConfigKey,String> configMap = new HashMap<>();
	
	/**
	 * Guice supplies the servlet context for init parameters and the SystemConfig bound in
	 * X4PGuiceModule; only these two are kept in fields.
	 */
	@Inject
	public ConfigurationHandler(final ServletContext servletContext, final Provider<HttpServletRequest> requestProvider, final SystemConfig config){
		this.servletContext = servletContext;
		this.config = config;
	}

	@Override
	public ConfigurationResult execute(final ConfigurationAction action, final ExecutionContext context)
			throws ActionException {
		
		if(logger.isDebugEnabled()){
			logger.debug("ConfigurationHandler action arrived");
		}
		
		//one time is enough
		if (configMap.isEmpty()){
			// Only the SystemConfig reads sit in this try: a NullPointerException, for example
			// from calling toString on a null flag, or an IllegalArgumentException is logged with
			// its stack trace and turned into an ActionException whose message points to
			// server.log.
			try{
				configMap.put(ConfigKey.X4P_DEVELOPMENT_MODE, config.isDevelopment().toString());
				configMap.put(ConfigKey.X4P_LOGIN_SHOW_CANT_ACCESS_LINK, config.showLoginCantAccessLink().toString());
				configMap.put(ConfigKey.X4P_LOGIN_ENABLE_PLAIN_PASSWORD, config.enablePlainPassword().toString());
				// putServletParameter does not throw for a missing parameter;
				// ServletContext.getInitParameter returns null, so an absent value is stored as
				// null.
				putServletParameter(ConfigKey.X4P_LOGIN_APPLICATION_LIST_URI);
			} catch(NullPointerException e){
				logger.error("Missing system.property.", e);
				throw new ActionException("Missing system property. Please check server.log for details.");
			} catch(IllegalArgumentException e){
				logger.error("System property is empty.", e);
				throw new ActionException("System property is empty. Please check server.log for details.");
			}
			// These lookups sit outside the try; a missing parameter just leaves a null value for
			// that key.
			putServletParameter(ConfigKey.X4P_RPC_TIMEOUT);
			putServletParameter(ConfigKey.X4P_APPLICATION_NAME);
			putServletParameter(ConfigKey.X4P_APPLICATION_EMBEDDED_MODE);

			putServletParameter(ConfigKey.X4P_LOGO_ICON_URL);
			
			putServletParameter(ConfigKey.X4P_LOGIN_DISABLE_AUTOCOMPLETE);
			
			putListerPreferencesParameters();
		}
		
		// The same cached map is passed to every result.
		return new ConfigurationResult(configMap);
	}
	
	private void putListerPreferencesParameters() {
		putServletParameter(ConfigKey.X4P_LISTER_PREFERENCES_AUTOSAVE_ENABLED);
		
		putServletParameter(ConfigKey.X4P_LISTER_PREFERENCES_NAMED_ENTRIES_ENABLED);
		putServletParameter(ConfigKey.X4P_LISTER_PREFERENCES_REMOTE_STORAGE_ENABLED);
		putServletParameter(ConfigKey.X4P_LISTER_PREFERENCES_MAX_NAMED_ENTRIES);
		putServletParameter(ConfigKey.X4P_LISTER_PREFERENCES_DEFAULT_NAME);
		putServletParameter(ConfigKey.X4P_LISTER_PREFERENCES_AUTOLOAD_BY_DEFAULT_NAME_ENABLED);
	}

	/**
	 * The key's getKey() text is used as the init parameter name.
	 */
	private void putServletParameter(final ConfigKey key){
		configMap.put(key, servletContext.getInitParameter(key.getKey()));
	}

	/**
	 * Lets the dispatch layer match ConfigurationAction to this handler.
	 */
	public Class<ConfigurationAction> getActionType() {
		return ConfigurationAction.class;
	}

	/**
	 * Nothing to reverse: execute only fills this handler's own cache.
	 */
	@Override
	public void undo(final ConfigurationAction action, final ConfigurationResult result, final ExecutionContext context)
			throws ActionException {
		//nothing to undo
	}
	
}
