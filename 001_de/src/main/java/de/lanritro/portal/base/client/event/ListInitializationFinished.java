/*
 * Empty declaration of an event that carries no data.
 */
package de.lanritro.portal.base.client.event;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class ListInitializationFinished {
}
