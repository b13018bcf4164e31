/*
 * Turns the ListerState carried by a RemoteEditListerStateAction into an XML request body by
 * handing it to GenericJAXBGenerator, serving as the XMLRequestGenerator for that action.
 */
package de.lanritro.portal.base.server.parser.lister.persistence.storage.remote;

import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBGenerator;
import de.lanritro.portal.base.server.parser.XMLRequestGenerator;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteEditListerStateAction;

/**
 * Generates JAXB XML from the ListerState of a RemoteEditListerStateAction
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public class EditListerStateJAXBGenerator implements XMLRequestGenerator {
    @Override
    public String generate(Action<?> action) {
        // The cast throws ClassCastException if any other Action type is passed in, so this
        // generator must only be registered for edit lister state actions.
        return GenericJAXBGenerator.generate(((RemoteEditListerStateAction) action).getListerState());
    }
}
