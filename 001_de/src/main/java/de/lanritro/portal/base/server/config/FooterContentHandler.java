/*
 * Serves the HTML fragment stored in the web application at /static/footerCustomContent.html. On
 * each call execute reads it through WebResourceReader with the injected ServletContext, wraps the
 * text in a FooterContentResult and logs it at debug level. The empty undo reflects that nothing
 * is changed.
 */
package de.lanritro.portal.base.server.config;

import com.google.inject.Inject;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.rpc.util.WebResourceReader;
import de.lanritro.portal.base.shared.config.action.FooterContentAction;
import de.lanritro.portal.base.shared.config.action.FooterContentResult;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class FooterContentHandler implements ActionHandler<FooterContentAction, FooterContentResult> { //NOSONAR: undo not needed
	private static final Logger logger = Logger.getLogger(FooterContentHandler.class);
	private ServletContext servletContext;
	
	@Inject
	public FooterContentHandler(ServletContext servletContext){
		this.servletContext = servletContext;
	}
	
	@Override
	public FooterContentResult execute(FooterContentAction action, ExecutionContext context) throws ActionException {
	
		FooterContentResult result = null;
		
		// The resource is read on every call; this handler caches nothing, so the footer follows
		// whatever the file holds at request time.
		result = new FooterContentResult(WebResourceReader.readResource(servletContext, "/static/footerCustomContent.html"));
		
		// The guard skips building the log string, which contains the whole footer HTML, when
		// debug logging is off.
		if(logger.isDebugEnabled()){
			logger.debug("Retrieved content: "+result.getHtml());
		}
		
		return result;
	}

	public Class<FooterContentAction> getActionType() {
		return FooterContentAction.class;
	}

	@Override
	public void undo(FooterContentAction action, FooterContentResult result, ExecutionContext context)
			throws ActionException {
	}

}
