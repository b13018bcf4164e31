package de.lanritro.portal.base.server.login.rpc;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.rpc.HttpExecutor;
import de.lanritro.portal.base.server.rpc.HttpResponseParser;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.login.action.CantAccessAction;
import de.lanritro.portal.base.shared.login.action.CantAccessResult;

import java.io.InputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * This class is the serverside representation of the 'CantAccess' RPC call.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class CantAccessHandler implements ActionHandler<CantAccessAction, CantAccessResult>
{

	/**
	 * The Logger.
	 */
	private static final Logger logger = Logger.getLogger(CantAccessHandler.class);

	/**
	 * Generates X4P URIs for a certain target.
	 */
	@Inject
	private X4URLBuilder urlBuilder;

	/**
	 * The servletContext.
	 */
	private final ServletContext servletContext;

	/**
	 * The name of the web.xml entry for the X4P REST cantAccess call.
	 */
	private static final String CANT_ACCESS = "x4p.login.cantAccess";

	/**
	 * Creates a new CantAccessHandler.
	 * 
	 * @param servletContext
	 *            The servlet context.
	 * @param requestProvider
	 *            A request provider.
	 */
	@Inject
	CantAccessHandler(ServletContext servletContext, Provider<HttpServletRequest> requestProvider)
	{
		this.servletContext = servletContext;
	}

	/**
	 * Gets called by the GWTPlatform dispatcher to initiate a 'CantAccess' request.
	 * 
	 * @param action
	 *            The CantAccessAction.
	 * @param context
	 *            The ActionContext.
	 * @return CantAccessResult
	 * @throws ActionException
	 *             if a problem occurs during processing the request.
	 */
	@Override
	public CantAccessResult execute(final CantAccessAction action,
			final ExecutionContext context) throws ActionException
	{

		if (logger.isDebugEnabled())
		{
			logger.debug("CantAccess action arrived");
		}

		// The response body is not read; the parser returns null and the result of post is
		// discarded.
		HttpExecutor<String> http = new HttpExecutor<String>(new HttpResponseParser<String>()
		{
			/**
			 * {@inheritDoc}
			 */
			@Override
			public String parse(final InputStream in) throws Exception
			{
				return null;
			}
		}, servletContext);

		// getLoginUri returns null when x4p.login.cantAccess is not set. The check below only sees
		// what createX4Url makes of that value.
		String uri = urlBuilder.createX4Url(UserLoginHandler.getLoginUri(servletContext, CANT_ACCESS));
		if (uri == null)
		{
			// The full context-param snippet goes only to the server log; the client gets the
			// short message.
			logger.error("X4P CantAccess URI is missing in web.xml. "
					+ "Please define \n <context-param>\n <param-name>" + CANT_ACCESS
					+ "</param-name>\n <param-value>[pathToProcess]</param-value>\n<context-param>\n");
			throw new ActionException(
					"X4P CantAccess URI is missing in web.xml. Check server.log for more details.");
		}

		// The body carries the email from the action plus a freshly generated random password.
		http.post(uri, CantAccessGenerator.generate(action));

		// The result carries no data; success means only that post did not throw.
		return new CantAccessResult();
	}

	/**
	 * Rollback an Action. This can be used to implement security features.
	 * 
	 * @param action
	 *            The CantAccessAction to rollback.
	 * @param result
	 *            The CantAccessResult of execute.
	 * @param context
	 *            The ActionContext.
	 */
	@Override
	public void undo(final CantAccessAction action, final CantAccessResult result,
			final ExecutionContext context) throws ActionException
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public Class<CantAccessAction> getActionType()
	{
		return CantAccessAction.class;
	}
}
