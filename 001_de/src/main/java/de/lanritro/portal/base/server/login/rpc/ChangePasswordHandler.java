package de.lanritro.portal.base.server.login.rpc;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.gwtplatform.dispatch.rpc.server.ExecutionContext;
import com.gwtplatform.dispatch.rpc.server.actionhandler.ActionHandler;
import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.rpc.HttpExecutor;
import de.lanritro.portal.base.server.rpc.HttpResponseParser;
import de.lanritro.portal.base.server.rpc.filter.X4PSecurityCookieFilter;
import de.lanritro.portal.base.server.rpc.util.SecurityLogic;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.login.action.ChangePasswordAction;
import de.lanritro.portal.base.shared.login.action.ChangePasswordResult;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * This class is the serverside representation of the 'ChangePassword' RPC call.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class ChangePasswordHandler implements ActionHandler<ChangePasswordAction, ChangePasswordResult>
{

	/**
	 * The Logger.
	 */
	private static final Logger logger = Logger.getLogger(ChangePasswordHandler.class);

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
	 * The name of the web.xml entry for the X4P REST changePassword call.
	 */
	private static final String CHANGE_PASSWORD = "x4p.login.changePassword";

	/**
	 * Creates a new ChangePasswordHandler.
	 * 
	 * @param servletContext
	 *            The servlet context.
	 * @param requestProvider
	 *            A request provider.
	 */
	@Inject
	ChangePasswordHandler(ServletContext servletContext, Provider<HttpServletRequest> requestProvider)
	{
		this.servletContext = servletContext;
	}

	/**
	 * Gets called by the GWTPlatform dispatcher to initiate a 'ChangePassword' request.
	 * 
	 * @param action
	 *            The ChangePasswordAction.
	 * @param context
	 *            The ActionContext.
	 * @return ChangePasswordResult
	 * @throws ActionException
	 *             if a problem occurs during processing the request.
	 */
	@Override
	public ChangePasswordResult execute(final ChangePasswordAction action,
			final ExecutionContext context) throws ActionException
	{

		if (logger.isDebugEnabled())
		{
			logger.debug("ChangePassword action arrived");
		}

		HttpExecutor<ChangePasswordResult> http = new HttpExecutor<ChangePasswordResult>(
				new HttpResponseParser<ChangePasswordResult>()
				{
					/**
					 * {@inheritDoc}
					 */
					@Override
					public ChangePasswordResult parse(final InputStream in) throws Exception
					{
						try
						{
							SAXReader reader = new SAXReader();
							// External entities are disabled so parsing the response cannot pull
							// in outside files or URLs.
							reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
							reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
							Document document = reader.read(in);

							// Any root other than ErrorResponse is rejected as an unknown format.
							// The result therefore only ever holds error messages, and the list is
							// empty when there are no msg nodes.
							if (!"ErrorResponse".equals(document.getRootElement().getQualifiedName()))
							{
								throw new ActionException("Unknown XML-format for ChangePasswordResult.");
							}

							List<?> msgNodes = document
									.selectNodes("/ErrorResponse/messages/msg");
							List<String> errorMsgs = new ArrayList<String>();
							for (Object node : msgNodes)
							{
								// Messages are trimmed of the whitespace that comes from the XML
								// layout.
								errorMsgs.add(((Node) node).getStringValue().trim());
							}

							return new ChangePasswordResult(errorMsgs);
						}
						catch (Exception e)
						{
							// Every parse problem, including the unknown-format ActionException
							// above, is logged here and wrapped in a new ActionException.
							logger.error(e.getMessage(), e);
							throw new ActionException(e);
						}
					}
				}, servletContext);

		// getLoginUri returns null when x4p.login.changePassword is not set. The null check below
		// only sees what createX4Url makes of that value.
		String uri = urlBuilder.createX4Url(UserLoginHandler.getLoginUri(servletContext, CHANGE_PASSWORD));
		if (uri == null)
		{
			logger.error("X4P CangePassword URI is missing in web.xml. "
					+ "Please define \n <context-param>\n <param-name>" + CHANGE_PASSWORD
					+ "</param-name>\n <param-value>[pathToProcess]</param-value>\n<context-param>\n");
			throw new ActionException(
					"X4P ChangePassword URI is missing in web.xml. Check server.log for more details.");
		}

		// remove the security cookies
		SecurityLogic.removeClientAuthentication(X4PSecurityCookieFilter.getHttpRequest(),
				X4PSecurityCookieFilter.getHttpResponse());

		// The security cookies are removed before the request is sent, so the client loses its
		// authentication even when the change fails or throws.
		return http.post(uri, ChangePasswordGenerator.generate(action));
	}

	/**
	 * Rollback an Action. This can be used to implement security features.
	 * 
	 * @param action
	 *            The ChangePasswordAction to rollback.
	 * @param result
	 *            The ChangePasswordResult of execute.
	 * @param context
	 *            The ActionContext.
	 */
	@Override
	public void undo(final ChangePasswordAction action, final ChangePasswordResult result,
			final ExecutionContext context) throws ActionException
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public Class<ChangePasswordAction> getActionType()
	{
		return ChangePasswordAction.class;
	}
}
