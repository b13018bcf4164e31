/*
 * Declares a dispatch command that sends an EditListerState and receives a ListerState; the
 * GenDispatch processor generates the action class from the @In field and the result class from
 * the @Out field.
 */
package de.lanritro.portal.base.shared.lister.persistence.storage.remote.action;

import com.gwtplatform.dispatch.annotation.GenDispatch;
import com.gwtplatform.dispatch.annotation.In;
import com.gwtplatform.dispatch.annotation.Out;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.EditListerState;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerState;

@Copyright("Copyright © by Example Corp. All rights reserved.")
@GenDispatch(isSecure = false, serviceName = "dispatch/")
public class RemoteLoadListerState {
    @In(1)EditListerState listerState;
    @Out(1)ListerState data;
}
