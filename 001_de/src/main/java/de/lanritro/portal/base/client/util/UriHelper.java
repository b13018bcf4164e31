/*
 * Sets query parameters on a URL string. The fragment is cut off, the query is rebuilt part by
 * part with the named parameter replaced once, and then the fragment is appended again.
 * injectParameters applies this to each map entry in the map's iteration order.
 */
package de.lanritro.portal.base.client.util;

import com.google.gwt.http.client.URL;

import de.lanritro.Copyright;

import java.util.Map;

/**
 * Sets query parameters on URLs. A fragment ("#...") stays at the end of the URL.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public final class UriHelper
{
	private UriHelper()
	{
	}

	/**
	 * Sets a query parameter, replacing its value if the URL has it already, or appending it otherwise.
	 * @param url the URL
	 * @param name the parameter name
	 * @param value the parameter value
	 * @return the URL with the parameter set
	 */
	public static String setParameter(String url, String name, String value)
	{
		String fragment = "";
		int fragmentIndex = url.indexOf('#');
		// The fragment is cut first, so a '?' or '&' inside it is never taken as part of the
		// query.
		if (fragmentIndex >= 0)
		{
			fragment = url.substring(fragmentIndex);
			url = url.substring(0, fragmentIndex);
		}
		String encodedName = URL.encodeQueryString(name);
		String parameter = encodedName + "=" + URL.encodeQueryString(value);

		int queryIndex = url.indexOf('?');
		if (queryIndex < 0)
		{
			return url + "?" + parameter + fragment;
		}
		StringBuilder result = new StringBuilder(url.substring(0, queryIndex + 1));
		boolean first = true;
		boolean found = false;
		// Empty parts from "&&" are dropped, e.g. "p?a=1&&b=2#x" with a set to 3 gives
		// "p?a=3&b=2#x".
		for (String part : url.substring(queryIndex + 1).split("&"))
		{
			if (part.length() == 0)
			{
				continue;
			}
			int equalsIndex = part.indexOf('=');
			String partName = equalsIndex >= 0 ? part.substring(0, equalsIndex) : part;
			// Names are compared in encoded form. The first match takes the new value, and any
			// later part with the same name is left out.
			if (partName.equals(encodedName))
			{
				if (found)
				{
					continue;
				}
				part = parameter;
				found = true;
			}
			if (!first)
			{
				result.append('&');
			}
			result.append(part);
			first = false;
		}
		if (!found)
		{
			// first is still true when the query was empty, so "p?" gives "p?a=3" with no leading
			// '&'.
			if (!first)
			{
				result.append('&');
			}
			result.append(parameter);
		}
		return result.append(fragment).toString();
	}

	/**
	 * Sets every parameter of the map on the URL (see {@link #setParameter(String, String, String)}).
	 */
	public static String injectParameters(String url, Map<String, String> parameters)
	{
		for (Map.Entry<String, String> parameter : parameters.entrySet())
		{
			url = setParameter(url, parameter.getKey(), parameter.getValue());
		}
		return url;
	}
}
