package de.lanritro.portal.base.server.rpc.util;

import de.lanritro.Copyright;
import de.lanritro.jaas_support.X4Token;

import java.util.concurrent.TimeUnit;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.Header;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.log4j.Logger;

/**
 * Carries state from setServerAuthentication to setClientAuthentication, so one instance serves
 * one request/response exchange. Fields are mutable without synchronization.
 */
@Copyright ("Copyright © by Example Corp. All rights reserved.")
public class SecurityLogic {
	private static final String UTF_8 = "UTF-8";
	private static final Logger logger = Logger.getLogger(SecurityLogic.class);

	// Request
	private UsernamePasswordCredentials credentials = null;
	// null means not decided yet. setServerAuthentication then fills it from the rememberMe
	// cookie.
	private Boolean rememberMe = null;
	// Stays null until setServerAuthentication sees a client request. setClientAuthentication
	// unboxes it into a boolean parameter, so that call must come first.
	private Boolean secure = null;
	// Response
	private boolean hasX4Token;

	public final void setCredentials(String login,String password){
		credentials = new UsernamePasswordCredentials(login, password);
	}

	public final UsernamePasswordCredentials getCredentials(){
		return credentials;
	}
	
	public final void setRememberMe(Boolean rememberMe) {
		this.rememberMe = rememberMe;
	}

	public final Boolean getRememberMe(){
		return rememberMe;
	}

	/**
	 * Adds authentication header or cookies to the server request 
	 * 
	 * --------------
	 *  PRE - SERVER 
	 * --------------
	 * @param clientRequest
	 * @param serverRequest
	 */
	public final void setServerAuthentication(HttpServletRequest clientRequest, HttpMessage serverRequest){
		hasX4Token = false;
		
		if (clientRequest != null) {
			final String remember = getCookieValue(clientRequest, CookieFactory.REMEMBER_ME);
			if (rememberMe == null) {
				// A value set through setRememberMe wins. Only the cookie value "1" counts as
				// remember.
				rememberMe = "1".equals(remember);
			}
			secure = clientRequest.isSecure();
		}

		// Credentials take precedence over the token cookie. With credentials the token is not
		// forwarded and hasX4Token stays false.
		if (credentials != null) {
			serverRequest.addHeader(BasicScheme.authenticate(credentials, UTF_8, false));

		} else if (clientRequest != null) {
			final String loginToken = getCookieValue(clientRequest, CookieFactory.X_X4_TOKEN);

			// An empty token, as written by the delete cookie, is not forwarded.
			if (loginToken != null && !loginToken.isEmpty()) {
				serverRequest.addHeader(CookieFactory.X_X4_TOKEN, loginToken);
				hasX4Token = true;
			}
		}
	}
	

	/**
	 *  --------------
	 *   POST - SERVER 
	 *  -------------- 
	 *  Sets or removes the X-X4Token cookie on the client response
	 *  depending on the status and the X-X4Token header of the server response.
	 * 
	 * @param serverResponse
	 * @param clientResponse
	 */
	public final void setClientAuthentication(HttpResponse serverResponse, HttpServletResponse clientResponse){

		final Header tokenHeader = serverResponse.getFirstHeader(CookieFactory.X_X4_TOKEN);
		final int statusCode = serverResponse.getStatusLine().getStatusCode();

		switch (statusCode){
			case HttpServletResponse.SC_OK:
			// 200 and 204 are handled alike. Without a token header nothing changes.
			case HttpServletResponse.SC_NO_CONTENT:
				// When server response contains a new valid security token
				if (tokenHeader != null && tokenHeader.getValue() != null) {
					X4Token x4Token = new X4Token(tokenHeader.getValue());
					
					// Cookie lifetime follows the token expiry: a token valid for 10 more minutes
					// gives 600000 ms, which is 600 seconds. An expired token gives a negative
					// max-age, which makes a session cookie.
					long ageMilliSeconds = x4Token.getValidUntilAsLong() - System.currentTimeMillis();
					long ageSeconds = TimeUnit.MILLISECONDS.toSeconds( ageMilliSeconds );
					final Cookie cookie = CookieFactory.get().create(CookieFactory.X_X4_TOKEN, tokenHeader.getValue(), (int)ageSeconds,CookieFactory.ROOT_PATH,secure);
					clientResponse.addCookie(cookie);

					hasX4Token = true;
				}
			break;
			// Reset
			case HttpServletResponse.SC_UNAUTHORIZED:
				// 401 deletes the token cookie on the client.
				SecurityLogic.removeClientAuthentication(clientResponse, secure);
				hasX4Token = false;
			break;
			// Other status codes leave cookies and hasX4Token unchanged.
			default:
				logger.info("HTTP"+statusCode+" not processed in setClientAuthentication()");
		}

	}
	
	public boolean hasX4Token() {
		return hasX4Token;
	}


	// Takes the secure flag from the request itself, so it works without an instance.
	public static final void removeClientAuthentication(HttpServletRequest clientRequest, HttpServletResponse clientResponse) {
		removeClientAuthentication(clientResponse,clientRequest.isSecure());
	}
	
	
	// ---------------------------------------------------------------------------------------
	// Helper for Cookie handling
	// ---------------------------------------------------------------------------------------
	/**
	 * Uses the clientResponse to remove the X-X4Token cookie
	 * by setting its expiration time to 0.
	 * 
	 * @param clientResponse
	 * @param isSecure
	 */
	private static final void removeClientAuthentication(HttpServletResponse clientResponse,boolean isSecure){
		clientResponse.addCookie( createDeleteCookie(CookieFactory.X_X4_TOKEN, isSecure));
	}

	/**
	 * Creates and returns a new cookie with cookie age 0 (instantly expiring)
	 * and path {@link CookieFactory#ROOT_PATH}
	 * @param cookieName
	 * @param isSecure
	 * @return
	 */
	private static Cookie createDeleteCookie(String cookieName, boolean isSecure) {
		// Empty value with max-age 0. Name and path match the cookie created by create(), so the
		// browser replaces it.
		return CookieFactory.get().createCookieWithZeroExpirationAndRootPath(cookieName,"" ,isSecure);
	}	

	/**
	 * Creates a new cookie with rootPath. Uses the rememberMe information
	 * to set a default session cookie ot a long duration cookie.
	 * 
	 * @param cookieName
	 * @param cookieValue
	 * @return
	 */
	private Cookie createCookie(final String cookieName, final String cookieValue){
		// rememberMe and secure are unboxed here, so both must be set first. true gives the
		// two-year cookie, otherwise 3600 seconds.
		Cookie c = null;
		if (rememberMe) {
			c = CookieFactory.get().createCookieWithLongTermAndRootPath(cookieName, cookieValue, secure);
		} else {
			c = CookieFactory.get().createCookieWithDefaultAgeAndRootPath(cookieName, cookieValue, secure);
		}
		return c;
	}

	/**
	 * Returns the value of the named cookie
	 * @param clientRequest
	 * @param cookieName
	 * @return
	 */
	private String getCookieValue(HttpServletRequest clientRequest, String cookieName){
		// getCookies returns null when the request carries no cookies. With duplicate names, the
		// first match wins.
		Cookie[] cookies = clientRequest.getCookies();
		if (cookies != null) {
			for (Cookie c : cookies) {
				if ( (cookieName.equals(c.getName())) ) {
					return c.getValue();
				}
			}
		}
		return null;
	}
}
