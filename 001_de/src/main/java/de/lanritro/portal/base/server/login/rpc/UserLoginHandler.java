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
import de.lanritro.portal.base.shared.login.action.LoginAction;
import de.lanritro.portal.base.shared.login.action.LoginResult;
import de.lanritro.portal.base.shared.user.X4PUser;

import java.io.InputStream;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/**
 * This class is the serverside representation of the 'Login' RPC call.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class UserLoginHandler implements ActionHandler<LoginAction, LoginResult>
{
	/**
	 * The xpath to the XML-attribute 'name'.
	 */
	private static final String XPATH_ATTR__NAME = "@name";

	/**
	 * The xpath to the displayName of the X4P-user.
	 */
	private static final String XPATH__DISPLAY_NAME_PRINCIPAL = "//Principal [ contains(@class, 'DisplayNamePrincipal')]";

	/**
	 * The xpath to the login-name of the X4P-user.
	 */
	private static final String XPATH__LOGIN_PRINCIPAL = "//Principal [ contains(@class, 'LoginPrincipal')]";

	/**
	 * The xpath to the information if the password must be changed.
	 */
	private static final String XPATH__USER_STATE_PASSWORD_MUST_CHANGE = "//UserState/password_change_required";

	/**
	 * The xpath to the information if it is forbidden to change the password.
	 */
	private static final String XPATH__USER_STATE_PASSWORD_CHANGE_FORBIDDEN = "//UserState/password_change_forbidden";

	/**
	 * The Logger.
	 */
	private static final Logger logger = Logger.getLogger(UserLoginHandler.class);

	/**
	 * The name of the web.xml entry for the X4P REST who am I call (used without rememberMe).
	 */
	private static final String REST_WHO_AM_I = "x4p.login.whoami";

	/**
	 * The name of the web.xml entry for the X4P REST who am I call (used with rememberMe).
	 */
	private static final String REST_WHO_AM_I_LT = "x4p.login.whoamiLT";

	/**
	 * The servletContext.
	 */
	private final ServletContext servletContext;

	/**
	 * Generates X4P URIs for a certain target.
	 */
	@Inject
	private X4URLBuilder urlBuilder;

	/**
	 * Creates a new UserLoginHandler.
	 * 
	 * @param servletContext
	 *            The servlet context.
	 * @param requestProvider
	 *            A request provider.
	 */
	@Inject
	UserLoginHandler(ServletContext servletContext, Provider<HttpServletRequest> requestProvider)
	{
		this.servletContext = servletContext;
	}

	/**
	 * Gets called by the GWTPlatform dispatcher to initiate a login request.
	 * 
	 * @param action
	 *            The LoginAction.
	 * @param context
	 *            The ActionContext.
	 * @return LoginResult
	 * @throws ActionException
	 *             if a problem occurs during processing the request.
	 */
	@Override
	public LoginResult execute(final LoginAction action, final ExecutionContext context)
			throws ActionException
	{

		if (logger.isDebugEnabled())
		{
			logger.debug("login action arrived");
		}

		// Stays null when rememberMe is null, because no request is sent then.
		X4PUser loginResult = null;

		HttpExecutor<X4PUser> http = new HttpExecutor<X4PUser>(new HttpResponseParser<X4PUser>()
		{
			/**
			 * {@inheritDoc}
			 */
			@Override
			public X4PUser parse(final InputStream in) throws Exception
			{
				X4PUser user = new X4PUser();
				try
				{
					SAXReader reader = new SAXReader();
					// External entities are disabled so parsing the response cannot pull in
					// outside files or URLs.
					reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					Document document = reader.read(in);
					// A field is set only when exactly one node matches; zero or several matches
					// leave it unset. The same rule applies to the three lookups below.
					List<?> list = document.selectNodes(XPATH__DISPLAY_NAME_PRINCIPAL);
					if (list.size() == 1)
					{
						Node node = (Node) list.iterator().next();
						user.setDisplayName(node.valueOf(XPATH_ATTR__NAME));
					}

					list = document.selectNodes(XPATH__LOGIN_PRINCIPAL);
					if (list.size() == 1)
					{
						Node node = (Node) list.iterator().next();
						user.setLoginName(node.valueOf(XPATH_ATTR__NAME));
					}

					// Parse whether user is not allowed to the change password.
					list = document.selectNodes(XPATH__USER_STATE_PASSWORD_CHANGE_FORBIDDEN);
					if (list.size() == 1)
					{
						Node node = (Node) list.iterator().next();
						// The text is trimmed first, so whitespace around "true" or "1" still
						// counts.
						user.setChangePasswordForbidden(parseBoolean(node.getText().trim()));
					}

					// Parse whether user must perform a password change.
					list = document.selectNodes(XPATH__USER_STATE_PASSWORD_MUST_CHANGE);
					if (list.size() == 1)
					{
						Node node = (Node) list.iterator().next();
						user.setMustChangePassword(parseBoolean(node.getText().trim()));
					}
				}
				catch (DocumentException e)
				{
					// Only XML parse errors are caught. The partly filled user is still returned,
					// so a malformed response gives a user with missing fields instead of a
					// failure.
					logger.error(e.getMessage(), e);
				}
				return user;
			}

			/**
			 * Returns the boolean value by string.
			 * 
			 * @param text
			 *            the text.
			 * @return returns true if text matches one of 1 or true. False otherwise.
			 */
			private boolean parseBoolean(final String text)
			{
				// Accepts "1" or "true" in any letter case; anything else, including "yes" or an
				// empty element, gives false.
				return "1".equals(text) || "true".equalsIgnoreCase(text);
			}

		}, servletContext);

		// Credentials are set before the endpoint is chosen, and they are used by the GET below.
		http.setCredentials(action.getUserName(), action.getPassword());

		// With rememberMe null no request is sent at all, and LoginResult wraps a null user.
		if (action.getRememberMe() != null)
		{
			http.setRememberMe(action.getRememberMe());

			String url = null;
			// true selects the whoamiLT parameter, false the plain whoami one.
			if (action.getRememberMe())
			{
				url = urlBuilder.createX4Url(getLoginUri(servletContext, REST_WHO_AM_I_LT));
			}
			else
			{
				url = urlBuilder.createX4Url(getLoginUri(servletContext, REST_WHO_AM_I));
			}

			if (url == null)
			{
				// The message names both parameters because either one may have been the one
				// looked up.
				logger.error("X4P Login URI could not be created. "
						+ "Please check \n <context-param>\n <param-name>" + REST_WHO_AM_I + "/"
						+ REST_WHO_AM_I_LT + "</param-name>\n <param-value>[pathToLogin]</param-value>\n<context-param>\n");
				throw new ActionException(
						"X4P Login URI could not be created from web.xml. Login failed. Check server.log for more details.");
			}

			loginResult = http.get(url);
		}

		return new LoginResult(loginResult);
	}

	/**
	 * Retrieves login URI from web.xml.
	 * 
	 * @param servletContext
	 *            the servlet context.
	 * @param loginPropertyName
	 *            the property that include the URI.
	 * @return the x4p rest uri or null if it is not configured.
	 */
	public static String getLoginUri(final ServletContext servletContext, final String loginPropertyName)
	{
		// Returns the raw init parameter, or null when it is absent. Callers pass it to
		// createX4Url and check that result for null.
		return servletContext.getInitParameter(loginPropertyName);
	}

	/**
	 * Rollback an Action. This can be used to implement security features.
	 * 
	 * @param action
	 *            The LoginAction to rollback.
	 * @param result
	 *            The LoginResult of execute.
	 * @param context
	 *            The ActionContext.
	 */
	@Override
	public void undo(final LoginAction action, final LoginResult result, final ExecutionContext context)
			throws ActionException
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public Class<LoginAction> getActionType()
	{
		return LoginAction.class;
	}
}
