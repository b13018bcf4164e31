package de.lanritro.portal.base.client.auth.util;

import com.google.common.base.Strings;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.storage.client.Storage;
import com.google.gwt.user.client.Cookies;
import com.google.gwt.user.client.Window;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.util.StringHelper;
import de.lanritro.portal.base.client.util.UriHelper;
import de.lanritro.portal.base.shared.user.X4PUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Copyright("Copyright \u00a9 by Example Vendor. All rights reserved.")
public class UserManagerImpl implements UserManager, HasHandlers
{
	/**
	 * All durations are in milliseconds: 1000 * 60 * 60 = 3,600,000.
	 */
	public static final long DEFAULT_DURATION = 1000L * 60 * 60;				// 1 hour
	/**
	 * The leading 1000L keeps the product in long. 63,072,000,000 exceeds the int maximum of
	 * 2,147,483,647.
	 */
	public static final long LONG_TERM_DURATION = 1000L * 60 * 60 * 24 * 365 * 2;	// 2 years
	/**
	 * This is evaluated once per instance, so remember-me expiry counts from construction, not
	 * from the setRememberMe call.
	 */
	private final Date LONG_TERM_SUPPORT = new Date(System.currentTimeMillis() + LONG_TERM_DURATION);
	private static final boolean USE_SECURED_COOKIE = false;

	public static final String LOGIN_NAME = "x4p.loginname";
	public static final String DISPLAY_NAME = "x4p.displayname";
	public static final String PW_CHANGE_FORBIDDEN = "x4p.pwChangeForbidden";
	public static final String REMEMBER_ME = "x4p.rememberMe";
	
	private static final String COOKIE_LOCALE = "x4p.locale";
	private static final String LOCALE = "locale";
	private static final String DEFAULT = "default";
	private static final String X4P_COOKIE_PREFIX = "x4p.";
	
	/**
	 * This is null when the browser has no local storage. Every storage helper then does nothing,
	 * returns null or returns an empty list.
	 */
	private static final Storage localStorage = Storage.getLocalStorageIfSupported();

	private final EventBus eventBus;
	
	private boolean passwordMustChange = false;

	@Inject
	public UserManagerImpl(EventBus eventBus)
	{
		this.eventBus = eventBus;
	}

	public static String readLocaleCookie()
	{
		return Cookies.getCookie(COOKIE_LOCALE);
	}

	/**
	 * 1. if URL contains a valid locale, don't change the url (=> use, what's in the URL) 
	 * 2. otherwise the locale is taken from the cookie, but only if a valid locale cookie exists,
	 * else "default" is used
	 * 
	 * 
	 * @return boolean: true: the new URL is created, you need to leave now!!! if false, you can continue with normal action
	 */
	public static boolean useLocaleCookie()
	{
		// A missing or unknown URL locale triggers navigation to the same URL with the cookie
		// locale, or "default". The cookie is rewritten either way, so a valid URL locale
		// overrides it.
		String uriLocale = Window.Location.getParameter(LOCALE);
		String newUriLocale = uriLocale;
		
		boolean urlChanged = false;
		
		if (!validateUriLocale(uriLocale) )
		{
			newUriLocale = readLocaleCookie();
			if (!validateUriLocale(newUriLocale))
				newUriLocale = DEFAULT;		//if cookie was not valid, we say locale=default
			
			// assign only starts navigation. Callers must stop their own work when true is
			// returned.
			Window.Location.assign(UriHelper.setParameter(Window.Location.getHref(), LOCALE, newUriLocale));
			urlChanged = true;
		} 
		createLocaleCookie( newUriLocale );
		return urlChanged;
	}


	/**
	 * @param locale - String
	 * @return boolean  - true - if locale (String) is equal to one of the locales
	 *  available in the GWT locale process
	 */
	private static boolean validateUriLocale(String locale)
	{
		// A null or empty locale is never valid.
		if (!StringHelper.isEmpty(locale))
		{
			for (String item : LocaleInfo.getAvailableLocaleNames())
				if (item.equals(locale))
					return true;
		}
		return false;
	}

	/**
	 * creates a Cookie for all X4P settings
	 * @param name - String
	 * @param value - String
	 * @param longTerm - boolean
	 */
	public static void createCookie(String name, String value, boolean longTerm)
	{
		// Without an expiry date the cookie lasts only for the browser session. A long-term expiry
		// is computed per call.
		if (longTerm)
			Cookies.setCookie(createX4PCookieName(name), value, new Date(System.currentTimeMillis() + LONG_TERM_DURATION));
		else
			Cookies.setCookie(createX4PCookieName(name), value);
	}
	
	/**
	 * read a cookie from X4P
	 * @param name - String
	 * @return String
	 */
	public static String readCookie(String name)
	{
		return Cookies.getCookie(createX4PCookieName(name));
	}
	
	/**
	 * removes a X4P cookie
	 * @param name - String
	 */
	public static void removeCookie(String name)
	{
		Cookies.removeCookie(createX4PCookieName(name));
	}
	

	
	/**
	 * Stores an item into browser storage 
	 * @param name - String
	 * @param value - String
	 */
	public static void createInStorage(String name, String value)
	{
		if (localStorage != null)
			localStorage.setItem(createX4PCookieName(name), value);
	}

	
	/**
	 * Read an item from browser storage 
	 * @param name - String
	 * @return String
	 */
	public static String readFromStorage(String name)
	{
		String ret = null;
		if (localStorage != null)
			ret = localStorage.getItem(createX4PCookieName(name));
		return ret;
	}

	/**
	 * remove an item from the browser storage 
	 * @param name - String
	 */
	public static void removeFromStorage(String name)
	{
		if (localStorage != null)
			localStorage.removeItem(createX4PCookieName(name));
	}
	
	/**
	 * @param prefix - String
	 * @return List&lt;String&gt; of entry names - starting with the given prefix
	 */
	public static List<String> getAllStorageEntryNames(String prefix)
	{
		List<String> list = new ArrayList<String>();
		if (localStorage != null)
		{
			// Returned names have the whole "x4p." + prefix stripped. For example, key "x4p.tab.a"
			// with prefix "tab." yields "a".
			String pre = X4P_COOKIE_PREFIX + prefix;
			int len = localStorage.getLength();
			for (int i=0; i<len; i++)
			{
				String name = localStorage.key(i);
				if (name.startsWith(pre))
				{
					list.add(name.substring(pre.length()));
				}
			}
		}
		return list;
	}
	
	
	private static String createX4PCookieName(String name)
	{
		return X4P_COOKIE_PREFIX + name;
	}
	

	/**
	 * creates a Cookie for the locale (= language in which an app has been loaded)
	 * @param locale
	 */
	public static void createLocaleCookie(String locale)
	{
		// Path "/" makes the cookie visible to every page path of the host.
		Cookies.setCookie(COOKIE_LOCALE, locale,
			new Date(System.currentTimeMillis() + LONG_TERM_DURATION), 
			null,
			"/",
			USE_SECURED_COOKIE
			);
	}

	@Override
	public String getLoginName()
	{
		// LOGIN_NAME already starts with "x4p.", so the user cookies bypass createX4PCookieName.
		// Passing them through it would give "x4p.x4p.loginname".
		return 	Cookies.getCookie(LOGIN_NAME);
	}

	@Override
	public String getDisplayName()
	{
		return 	Cookies.getCookie(DISPLAY_NAME);
	}

	@Override
	public boolean isPasswordChangeForbidden()
	{
		return	"1".equals(Cookies.getCookie(PW_CHANGE_FORBIDDEN));
	}

	/**
	 * stores the user data as session, but since it is a Cookie version state reloads are possible after web app window reload.
	 */
	@Override
	public void storeUserData(X4PUser user, Long sessionDuration)
	{
		// The forbidden flag is written only when true, so the old cookies are removed first to
		// stop a previous user's flag surviving.
		removeUserData();

		// sessionDuration must not be null; unboxing it throws NullPointerException.
		Date sessionEnd = new Date(System.currentTimeMillis() + sessionDuration);
		Cookies.setCookie(LOGIN_NAME, user.getLoginName(), sessionEnd, null, "/", USE_SECURED_COOKIE);
		Cookies.setCookie(DISPLAY_NAME, user.getDisplayName(), sessionEnd, null, "/", USE_SECURED_COOKIE);
		if (user.isChangePasswordForbidden())
			Cookies.setCookie(PW_CHANGE_FORBIDDEN, "1", sessionEnd, null, "/", USE_SECURED_COOKIE);
	}

	@Override
	public void storeUserData(X4PUser user)
	{
		storeUserData(user, LONG_TERM_DURATION);
	}

	@Override
	public void removeUserData()
	{
		// The path "/" must match the path used in setCookie, or the cookies are not removed.
		Cookies.removeCookie(LOGIN_NAME,"/");
		Cookies.removeCookie(DISPLAY_NAME,"/");
		Cookies.removeCookie(PW_CHANGE_FORBIDDEN,"/");
	}

	@Override
	public boolean isRememberMe()
	{
		return	"1".equals(Cookies.getCookie(REMEMBER_ME));
	}

	@Override
	public void setRememberMe(boolean rememberMe)
	{
		Cookies.setCookie(REMEMBER_ME, rememberMe ? "1" : "0", LONG_TERM_SUPPORT, null, "/", USE_SECURED_COOKIE);
	}

	@Override
	public void fireEvent(GwtEvent<?> event)
	{
		eventBus.fireEvent(event);
	}

	@Override
	public boolean isPasswordMustChange()
	{
		// This flag is held only in memory and is lost on reload, unlike the cookie-backed values.
		return passwordMustChange;
	}

	@Override
	public void setPasswordMustChange(boolean value)
	{
		passwordMustChange = value;
	}

	@Override
	public boolean isLoggedIn()
	{
		// Login state depends only on the display-name cookie, so it ends when that cookie's
		// sessionEnd passes.
		return !Strings.isNullOrEmpty(getDisplayName());
	}
}
