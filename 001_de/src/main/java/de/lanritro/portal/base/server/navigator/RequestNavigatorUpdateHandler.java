/*
 * Handles the dispatch action for a navigator update. The URL carried by the action is expanded by
 * the injected X4URLBuilder, fetched through an HttpExecutor, and parsed into a NavigatorUpdate by
 * the parser the injected ParserGeneratorFactory hands out. The result pairs that update with the
 * request update id copied unchanged from the action. A null or empty URL is logged and then
 * raises an ActionException, and no HTTP call is made.
 */
package de.lanritro.portal.base.server.navigator;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.ParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.XMLResponseParser;
import de.lanritro.portal.base.server.rpc.HttpExecutor;
import de.lanritro.portal.base.server.rpc.HttpResponseParser;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdate;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorUpdateAction;
import de.lanritro.portal.base.shared.navigator.action.RequestNavigatorUpdateResult;

import java.io.InputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * X4P.Navigator Update Action Handler
 * 
 */
@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class RequestNavigatorUpdateHandler implements
        ActionHandler<RequestNavigatorUpdateAction, RequestNavigatorUpdateResult> {

    private static final Logger logger = Logger.getLogger(RequestNavigatorUpdateHandler.class);

    private final ServletContext servletContext;
 
    /**
     * Guice sets this field once the constructor is done, so only execute may rely on it.
     */
    @Inject
    private X4URLBuilder urlBuilder;
    
    @Inject
    private ParserGeneratorFactory parserGeneratorFactory;

    /**
     * Only the servlet context is kept; it is passed to each HttpExecutor that execute creates.
     */
    @Inject
    RequestNavigatorUpdateHandler(ServletContext servletContext, Provider<HttpServletRequest> requestProvider) {
        this.servletContext = servletContext;
    }

    @Override
    public RequestNavigatorUpdateResult execute(RequestNavigatorUpdateAction action, ExecutionContext context)
            throws ActionException {
        if (logger.isDebugEnabled()) {
            logger.debug("request for navigator update arrived for URL: " + action.getUrl()); //$NON-NLS-1$
        }

        // A new executor is built on every call, and its parser asks the factory for the update
        // parser per response rather than holding one.
        HttpExecutor<NavigatorUpdate> http = new HttpExecutor<NavigatorUpdate>(new HttpResponseParser<NavigatorUpdate>(){
            @Override
            public NavigatorUpdate parse(InputStream in) throws Exception {
                XMLResponseParser<NavigatorUpdate> parser = parserGeneratorFactory.getNavigatorUpdateParser();
                
                return parser.parse(in);
            }
            },
            servletContext);


        // check the url
        if(action.getUrl() != null && !action.getUrl().isEmpty()){
            NavigatorUpdate update = http.get(urlBuilder.createX4Url(action.getUrl()));
            // The id is not checked or changed here; it is returned exactly as the action carried
            // it, beside the parsed update.
            return new RequestNavigatorUpdateResult(action.getRequestUpdateId(), update);
        }else{
            String errorMsg = "X4P Navigator Update URL is missing."; //$NON-NLS-1$
            logger.error(errorMsg);
            throw new ActionException(errorMsg);
        }
        

    }

    @Override
    public void undo(RequestNavigatorUpdateAction action, RequestNavigatorUpdateResult result, ExecutionContext context)
            throws ActionException {
    }

    @Override
    public Class<RequestNavigatorUpdateAction> getActionType() {
        return RequestNavigatorUpdateAction.class;
    }
}
