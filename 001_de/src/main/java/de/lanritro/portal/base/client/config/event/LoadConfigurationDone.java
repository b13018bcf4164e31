/*
 * Declares an event with no fields.
 */
package de.lanritro.portal.base.client.config.event;

import de.lanritro.Copyright;

@Copyright("Copyright © by Acme Corp. All rights reserved.")
public class LoadConfigurationDone {

}
