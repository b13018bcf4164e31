/*
 * Cookie SameSite settings; off means no attribute is added.
 */
package de.lanritro.portal.base.server.rpc.util;

public enum CookieSameSite {
	off,
	lax,
	strict
}
