/*
 * Fetches one page of lister data from a backend. The action's URI becomes a full URL through
 * X4URLBuilder, and the page request generator renders the action's paging, sorting and filters
 * into a request body. HttpExecutor posts that body and feeds the response stream to a DataParser,
 * and the resulting DataPage goes back in a FetchDataPageResult. urlBuilder and servletContext are
 * field-injected, which Guice does after the constructor runs, so they are ready in execute but
 * not inside the constructor.
 */
package de.lanritro.portal.base.server.datasource;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.ManualParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.datasource.DataParser;
import de.lanritro.portal.base.server.rpc.HttpExecutor;
import de.lanritro.portal.base.server.rpc.HttpResponseParser;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageAction;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageResult;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

import java.io.InputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class FetchDataPageHandler implements ActionHandler<FetchDataPageAction, FetchDataPageResult> { //NOSONAR: undo not needed

	
	private static final Logger logger = Logger.getLogger(FetchDataPageHandler.class);
	
	@Inject
	private X4URLBuilder urlBuilder;
	
	@Inject
	private ServletContext servletContext;
	
	/**
	 * Created directly rather than injected, so the ParserGeneratorFactory binding in
	 * X4PGuiceModule does not reach this handler.
	 */
	private final ManualParserGeneratorFactory parserGeneratorFactory = new ManualParserGeneratorFactory();
	
	@Inject
	FetchDataPageHandler(final ServletContext servletContext, final Provider<HttpServletRequest> requestProvider) {
		
	}

	@Override
	public FetchDataPageResult execute(final FetchDataPageAction action, final ExecutionContext context)
			throws ActionException {
		
		// Debug output lists each filter on its own line, or the word null when the action carries
		// no filter list.
		if(logger.isDebugEnabled()){
			logger.debug("request for a data page arrived");
			logger.debug("URL: "+action.getUri());
			logger.debug("paging:  "+action.getPageInfo());
			logger.debug("sorting: "+action.getSortInfo());
			logger.debug("filter: ");
			if(action.getFilterInfo() != null){
				for(FilterInfo info : action.getFilterInfo()){
					logger.debug(info);
					logger.debug("\n");
				}
			} else {
				logger.debug("null");
			}
		}
		
		DataPage result = null;
		
		//create an httpexecutor
		HttpExecutor<DataPage> http = new HttpExecutor<>(new HttpResponseParser<DataPage>() {

			@Override
			public DataPage parse(InputStream in) throws Exception {
				final DataParser parser = (DataParser) parserGeneratorFactory.getDataParser();
				
				return parser.parse(in);
			}
		}, servletContext);
		
		// The relative URI from the action is made absolute, and the whole action is passed to the
		// generator, so paging, sorting and filters all shape the posted body.
		result = http.post(urlBuilder.createX4Url(action.getUri()), parserGeneratorFactory.getPageRequestGenerator().generate(action));
		
		return new FetchDataPageResult(result);
	}

	@Override
	public void undo(final FetchDataPageAction action, final FetchDataPageResult result, final ExecutionContext context)
			throws ActionException {
		//nothing to do here
	}

	/**
	 * Lets the dispatch layer route FetchDataPageAction here.
	 */
	public Class<FetchDataPageAction> getActionType() {
		return FetchDataPageAction.class;
	}
}
