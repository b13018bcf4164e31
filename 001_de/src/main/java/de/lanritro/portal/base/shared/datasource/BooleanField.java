/*
 * Data-source field holding a Boolean. The constructor tags it as DataType.BOOLEAN.
 */
package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class BooleanField extends DataSourceField<Boolean> {

    private Boolean value;
   

    protected BooleanField() {
        // Serialization only
    }
    
    BooleanField(String id) {
        super(id,DataType.BOOLEAN);
    }
    
    @Override
    public final Boolean getValue() {
        return value;
    }

    @Override
    public final void setValue(Boolean b) {
        value=b;
    }
    
    @Override
    protected DataSourceField<?> getInstance() {
        // Produces the bare copy for cloneField, carrying the same id and the same Boolean value.
        // cloneField then copies the remaining metadata.
        BooleanField f = new BooleanField(getId());
        f.setValue(getValue());
        return f;
    }

}
