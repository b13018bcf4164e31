/*
 * Prepares what a client needs to download lister data, without contacting any backend. It copies
 * paging, sorting, filters and global search into a FetchDataPageAction and renders that into the
 * same XML request body FetchDataPageHandler would post. It returns that XML together with the
 * download URI, lister URI and button action type, all carried over unchanged from the incoming
 * action.
 */
package de.lanritro.portal.base.server.datasource;

import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.portal.base.server.parser.ManualParserGeneratorFactory;
import de.lanritro.portal.base.shared.datasource.DownloadSettings;
import de.lanritro.portal.base.shared.datasource.action.FetchDataPageAction;
import de.lanritro.portal.base.shared.datasource.action.FetchDownloadSettingsAction;
import de.lanritro.portal.base.shared.datasource.action.FetchDownloadSettingsResult;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;

import org.apache.log4j.Logger;

public class FetchDownloadSettingsHandler implements ActionHandler<FetchDownloadSettingsAction, FetchDownloadSettingsResult> { //NOSONAR: undo not needed

	private static final Logger logger = Logger.getLogger(FetchDownloadSettingsHandler.class);
	private final ManualParserGeneratorFactory parserGeneratorFactory = new ManualParserGeneratorFactory();
	
	@Override
	public FetchDownloadSettingsResult execute(final FetchDownloadSettingsAction action, final ExecutionContext context) throws ActionException {
		// Same debug layout as the data page handler, with the global search text added.
		if(logger.isDebugEnabled()){
			logger.debug("request for lister settings arrived");
			logger.debug("global search"+action.getGlobalSearch());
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
		//create a pagerequestaction for the marshaller
		FetchDataPageAction pageAction = new FetchDataPageAction(null, action.getPageInfo(), action.getSortInfo(), action.getFilterInfo(), action.getGlobalSearch());
		DownloadSettings result = new DownloadSettings();
		
		// Using the same generator as FetchDataPageHandler makes the download body reflect the
		// lister's current paging, sorting, filters and search.
		result.setXml(parserGeneratorFactory.getPageRequestGenerator().generate(pageAction));
		result.setDownloadUri(action.getDownloadUri());
		result.setListerUri(action.getListerUri());
		result.setButtonActionType(action.getButtonActionType());
		
		return new FetchDownloadSettingsResult(result);
	}

	public Class<FetchDownloadSettingsAction> getActionType() {
		return FetchDownloadSettingsAction.class;
	}

	/**
	 * Nothing is stored or changed by execute, so there is nothing to reverse.
	 */
	@Override
	public void undo(final FetchDownloadSettingsAction action, final FetchDownloadSettingsResult result, final ExecutionContext context)
			throws ActionException {
		//not needed for download settings
	}

}
