package de.lanritro.portal.base.client.lister.event;

import de.lanritro.Copyright;

// Specification of the field-less SimulatedDoubleClickEvent
@Copyright("Copyright © by Sample Vendor Inc. All rights reserved.")
public class SimulatedDoubleClick {
}
