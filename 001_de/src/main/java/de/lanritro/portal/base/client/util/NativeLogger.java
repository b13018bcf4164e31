/*
 * Passes messages straight to the browser console at debug, info or error level through JSNI.
 */
package de.lanritro.portal.base.client.util;

public class NativeLogger {

	public static native void log(String message) /*-{
		console.debug(message);
	}-*/;

	public static native void info(String message) /*-{
		console.info(message);
	}-*/;

	/**
	 * Adds an "Error: " prefix before the message.
	 */
	public static native void error(String message) /*-{
		console.error('Error: ' + message);
	}-*/;

}
