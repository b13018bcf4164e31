/*
 * Builds HttpOnly cookies through a lazily created shared instance, with helpers for session,
 * long-term and immediately expiring cookies on the root path. create sets the max age and the
 * secure flag. When the SameSite system property names lax or strict, it also carries that
 * attribute inside the path value.
 */
package de.lanritro.portal.base.server.rpc.util;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.config.ConfigKey;

import javax.servlet.http.Cookie;

@Copyright ("Copyright © by Example Corp. All rights reserved.")
public final class CookieFactory {
	private static CookieFactory factory = null;

	public static final String ROOT_PATH = "/";
	public static final String X_X4_TOKEN = "X-X4Token";
	public static final String REMEMBER_ME = "x4p.rememberMe";
	/** The duration of the default session cookie */
	public static final int DEFAULT_DURATION = 3600;
	/** 2 Years for "remember me" cookis */
	public static final int LONG_TERM_DURATION = 2 * 365 * 24 * DEFAULT_DURATION;

	private CookieFactory(){
		// prevent instantiation
	}

	// Synchronized, so concurrent first calls create only one instance.
	public static synchronized CookieFactory get(){
		if (factory == null) {
			factory = new CookieFactory();
		}
		return factory;
	}

	public Cookie create(final String name, final String value, final int expiry, final String path,
			final boolean secure){
		final Cookie cookie = new Cookie(name, value);
		cookie.setMaxAge(expiry);

		final StringBuilder cookieProperties = new StringBuilder();
		
		// add samesite option 
		CookieSameSite sameSite = getCookieSameSite();
		if ( sameSite != CookieSameSite.off) {
			cookieProperties.append("; SameSite="+sameSite.toString());
		}
		
		// The SameSite text is joined onto the path, e.g. path "/" with lax becomes "/;
		// SameSite=lax". With off, the path stays unchanged.
		cookie.setPath(path+cookieProperties.toString());
		cookie.setSecure(secure);
		cookie.setHttpOnly(true);
		return cookie;
	}

	private CookieSameSite getCookieSameSite() {
		try {
			// The property is read on each create call and lower-cased before matching, so
			// "Strict" selects strict, and an absent property means off.
			return CookieSameSite.valueOf(System.getProperty(ConfigKey.X4P_COOKIE_SAMESITE.getKey(), "off").toLowerCase());
		} catch( IllegalArgumentException e){
			// Any value that names no constant, such as "none", falls back to off instead of
			// failing cookie creation.
			return CookieSameSite.off;
		}
	}

	public Cookie createCookieWithDefaultAgeAndRootPath(final String cookieName, final String cookieValue,
			final boolean secure){
		return create(cookieName, cookieValue, DEFAULT_DURATION, ROOT_PATH, secure);
	}

	public Cookie createCookieWithLongTermAndRootPath(final String cookieName, final String cookieValue,
			final boolean secure){
		// LONG_TERM_DURATION is 2 * 365 * 24 * 3600 = 63,072,000 seconds, which fits in an int.
		return create(cookieName, cookieValue, LONG_TERM_DURATION, ROOT_PATH, secure);
	}

	public Cookie createCookieWithZeroExpirationAndRootPath(final String cookieName, final String cookieValue,
			final boolean secure){
		// A max age of 0 tells the browser to drop its cookie of the same name and path at once.
		return create(cookieName, cookieValue, 0, ROOT_PATH, secure);
	}
}
