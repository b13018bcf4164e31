/*
 * Handles the dispatch action that asks for the navigator configuration. It takes the base URI
 * from the action, turns it into a full URL with the injected X4URLBuilder, fetches it over HTTP
 * with an HttpExecutor, and parses the XML reply into a NavigatorConfig. The parser comes from the
 * injected ParserGeneratorFactory. The result wraps that tree, while a missing URI ends the call
 * with an ActionException instead.
 */
package de.lanritro.portal.base.server.navigator;

import com.google.inject.Inject;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.ParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.server.rpc.HttpExecutor;
import de.lanritro.portal.base.server.rpc.HttpResponseParser;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorConfigurationAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorConfigurationResult;

import java.io.InputStream;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * X4P.Navigator Config Action Handler
 * 
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class RequestNavigatorConfigHandler implements
        ActionHandler<RequestNavigatorConfigurationAction, RequestNavigatorConfigurationResult> {

    private static final Logger logger = Logger.getLogger(RequestNavigatorConfigHandler.class);

    private final ServletContext servletContext;
    
    /**
     * Guice injects this field after the constructor has run, so it is set by the time execute
     * runs but would still be null inside the constructor.
     */
    @Inject
    private X4URLBuilder urlBuilder;

    @Inject
    private ParserGeneratorFactory parserGeneratorFactory;
    
    @Inject
    RequestNavigatorConfigHandler(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    @Override
    public RequestNavigatorConfigurationResult execute(RequestNavigatorConfigurationAction action, ExecutionContext context)
            throws ActionException {
        if (logger.isDebugEnabled()) {
            logger.debug("request for navigator config arrived for base uri: " + action.getBaseUri()); //$NON-NLS-1$
        }

        NavigatorConfig tree = null;

        // The anonymous parser asks the factory for a navigator parser each time a response is
        // parsed, so the HttpExecutor keeps no parser of its own; the servlet context is passed
        // through to the executor.
        HttpExecutor<NavigatorConfig> http = new HttpExecutor<NavigatorConfig>(new HttpResponseParser<NavigatorConfig>(){

            @Override
            public NavigatorConfig parse(InputStream in) throws Exception {
                XMLResponseParser<NavigatorConfig> parser = parserGeneratorFactory.getNavigatorParser();
                
                return parser.parse(in);
            }}, servletContext);


        // configUri stays null unless the base URI is non-null and non-empty; for example a base
        // URI of "" leaves it null and leads to the error branch below.
        String configUri = null;
        if(action.getBaseUri() != null && !action.getBaseUri().isEmpty()){
            configUri = action.getBaseUri();
        }
        
        if(configUri != null && !configUri.isEmpty()){
            tree = http.get(urlBuilder.createX4Url(configUri));
            return new RequestNavigatorConfigurationResult(tree);
        }else{
            String errorMsg = "X4P Navigator Config URI is missing."; //$NON-NLS-1$
            logger.error(errorMsg);
            throw new ActionException(errorMsg);
        }

    }

    /**
     * Left empty because execute keeps no state in this handler that an undo would need to
     * reverse.
     */
    @Override
    public void undo(RequestNavigatorConfigurationAction action, RequestNavigatorConfigurationResult result, ExecutionContext context)
            throws ActionException {
    }

    @Override
    public Class<RequestNavigatorConfigurationAction> getActionType() {
        return RequestNavigatorConfigurationAction.class;
    }
}
