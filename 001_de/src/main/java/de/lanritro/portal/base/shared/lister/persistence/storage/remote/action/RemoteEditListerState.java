/*
 * Declares a dispatch command that sends one EditListerState to the server and declares no output
 * field; the GenDispatch processor builds its action and result classes from these fields.
 */
package de.lanritro.portal.base.shared.lister.persistence.storage.remote.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.EditListerState;

@Copyright("Copyright © by Example Corp. All rights reserved.")
@GenDispatch(isSecure = false, serviceName = "dispatch/")
public class RemoteEditListerState {
    @In(1)EditListerState listerState;
}
