/*
 * Declares a dispatch command that sends an EditListerState, the same input as the load and edit
 * commands, and gets back ListerStateNames, carried by the action and result classes GenDispatch
 * generates.
 */
package de.lanritro.portal.base.shared.lister.persistence.storage.remote.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.EditListerState;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerStateNames;

@Copyright("Copyright © by Example Corp. All rights reserved.")
@GenDispatch(isSecure = false, serviceName = "dispatch/")
public class RemoteLoadListerStateNames {

    @In(1)EditListerState listerState;

    @Out(1) ListerStateNames names;

}
