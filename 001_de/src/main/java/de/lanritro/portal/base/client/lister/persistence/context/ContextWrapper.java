/*
 * Contract for objects holding a persistence context that can be set and read back.
 */
package de.lanritro.portal.base.client.lister.persistence.context;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public interface ContextWrapper {

    void setContext(PersistenceContext context);

    PersistenceContext getContext();
}
