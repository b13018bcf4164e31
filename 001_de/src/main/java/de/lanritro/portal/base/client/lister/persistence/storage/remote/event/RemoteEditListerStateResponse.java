/*
 * Empty class with no fields or methods, so it describes an empty payload.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.remote.event;

import de.lanritro.Copyright;

@Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
/**
 * nothing as response
 *
 */
public class RemoteEditListerStateResponse {

}
