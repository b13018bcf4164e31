/*
 * Holds the place name token "main" as a constant and returns it through a static getter.
 */
package de.lanritro.portal.base.client.place;

import de.lanritro.Copyright;

@Copyright("Copyright © by Acme Widgets Ltd. All rights reserved.")
public class NameTokens {
	public static final String MAIN = "main";
	
	public static String getMain() {
		return MAIN;
	}
}
