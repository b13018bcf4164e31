/*
 * Holds one ListerState field, annotated @In(1), which numbers it as the first input for GWTP's
 * dispatch annotation processing.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.remote.event;

import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerState;

@Copyright("Copyright \u00a9 by Example Corp. All rights reserved.")
public class RemoteListerStateResponse {
	@In(1)
	ListerState listerState;
}
