/*
 * Plain holder for a persistence context: setContext stores it and getContext returns it, which is
 * null until it is first set.
 */
package de.lanritro.portal.base.client.lister.persistence.context;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ContextWrapperImpl implements ContextWrapper {

    private PersistenceContext context;

    @Override
    public void setContext(PersistenceContext context) {
        this.context = context;
    }

    @Override
    public PersistenceContext getContext() {
        return context;
    }
}
