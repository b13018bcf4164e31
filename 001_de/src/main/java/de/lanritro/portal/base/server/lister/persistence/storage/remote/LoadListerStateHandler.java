/*
 * Loads one stored lister state from a remote service. execute turns the action into XML with the
 * factory's generator, POSTs it to the lister preferences URI, and lets the factory's lister state
 * parser build the ListerState that is wrapped in the result. The edit and names handlers in this
 * package also use the static getListerPrefsUri lookup, so a change to the parameter name or its
 * error handling affects all three.
 */
package de.lanritro.portal.base.server.lister.persistence.storage.remote;

import com.google.inject.Inject;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.ParserGeneratorFactory;
import de.lanritro.portal.base.server.parser.XMLRequestGenerator;
import de.lanritro.portal.base.server.rpc.AbstractActionHandler;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerState;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateAction;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateResult;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * The ListerActionHandler for {@link RemoteLoadListerStateAction}.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class LoadListerStateHandler
		extends
		AbstractActionHandler<RemoteLoadListerStateAction, RemoteLoadListerStateResult, ListerState>
{

	private static final Logger logger = Logger.getLogger(LoadListerStateHandler.class);

	/**
	 * Name of the servlet context init parameter that holds the URI used by all lister preference
	 * requests.
	 */
	public static final String X4P_LISTER_REST_URI_PARAM = "x4p.listerPref.uri";

	@Inject
	private ParserGeneratorFactory parserGeneratorFactory;

	@Inject
	LoadListerStateHandler(ServletContext servletContext, X4URLBuilder urlBuilder)
	{
		super(servletContext, urlBuilder);
	}

	@Override
	public RemoteLoadListerStateResult execute(RemoteLoadListerStateAction action, ExecutionContext context)
			throws ActionException
	{
		XMLRequestGenerator gen = parserGeneratorFactory.getLoadListerStateActionRequestGenerator();
		String requestData = gen.generate(action);

		// The URI is looked up on every call, so a missing setting fails each request with an
		// ActionException rather than at startup.
		ListerState state = sendPostRequest(getListerPrefsUri(getServletContext()), requestData,
				parserGeneratorFactory
						.getListerStateParser());

		return new RemoteLoadListerStateResult(state);
	}

	public Class<RemoteLoadListerStateAction> getActionType()
	{
		return RemoteLoadListerStateAction.class;
	}

	@Override
	public void undo(RemoteLoadListerStateAction action, RemoteLoadListerStateResult result,
			ExecutionContext context)
	{
	}

	/**
	 * Returns the URI to retrieve the lister preferences.
	 * 
	 * @param servletContext
	 *            the servlet context from where the uri should be read.
	 * @return the uri.
	 * @throws ActionException
	 *             if uri is not configured properly in the web.xml.
	 */
	static String getListerPrefsUri(final ServletContext servletContext) throws ActionException
	{
		String listerPrefsUri = servletContext.getInitParameter(X4P_LISTER_REST_URI_PARAM);

		// Only an absent parameter is rejected; an empty value is returned as it is.
		if (listerPrefsUri == null)
		{
			// The log entry names the missing context-param, while the exception text sent back
			// only points to the server log.
			logger.error("X4P Lister Preferences URI is missing in web.xml. "
					+ "Please define \n <context-param>\n <param-name>" + X4P_LISTER_REST_URI_PARAM
					+ "</param-name>\n <param-value>[pathToListerPreferencesResource]</param-value>\n<context-param>\n");

			throw new ActionException(
					"X4P Lister Preferences URI is missing in web.xml. Check server.log for more details.");
		}

		return listerPrefsUri;
	}
}
