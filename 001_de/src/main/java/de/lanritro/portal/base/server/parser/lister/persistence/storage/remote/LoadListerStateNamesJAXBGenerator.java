/*
 * Turns the ListerState carried by a RemoteLoadListerStateNamesAction into an XML request body by
 * handing it to GenericJAXBGenerator, serving as the XMLRequestGenerator for that action.
 */
package de.lanritro.portal.base.server.parser.lister.persistence.storage.remote;

import com.gwtplatform.dispatch.rpc.shared.Action;

import de.lanritro.Copyright;
import de.lanritro.portal.base.server.parser.GenericJAXBGenerator;
import de.lanritro.portal.base.server.parser.XMLRequestGenerator;
import de.lanritro.portal.base.shared.lister.persistence.storage.remote.action.RemoteLoadListerStateNamesAction;

/**
 * Generates JAXB XML from the ListerState of a RemoteLoadListerStateNamesAction
 */
@Copyright("Copyright © by Example Vendor GmbH. All rights reserved.")
public class LoadListerStateNamesJAXBGenerator implements XMLRequestGenerator {
    @Override
    public String generate(Action<?> action) {
        // The request body is the action's ListerState, not a list of names. The cast throws
        // ClassCastException for any other Action type.
        return GenericJAXBGenerator.generate(((RemoteLoadListerStateNamesAction) action).getListerState());
    }
}
