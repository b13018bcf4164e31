/*
 * Exposes the browser's encodeURIComponent to Java; the method body is GWT JSNI JavaScript, so it
 * runs only in compiled client code.
 */
package de.lanritro.portal.base.client.util;

import de.lanritro.Copyright;

/**
 * URL encoding through the browser's own functions.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public final class X4URL
{
	private X4URL()
	{
	}

	/**
	 * @return the value encoded by the browser's encodeURIComponent
	 */
	public static native String nativeEncodeURIComponent(String value)
	/*-{
		return encodeURIComponent(value);
	}-*/;
}
