/*
 * Data-source field tagged DATE that holds a java.util.Date. It clones the Date both on set and on
 * get, so no caller shares the stored object.
 */
package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

import java.util.Date;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DateField extends DataSourceField<Date> {

    private Date value = null;

    protected DateField() {
        // Serialization only
    }

    DateField(String id) {
        super(id,DataType.DATE);
    }

    @Override
    public final Date getValue() {
        if (value!=null) {
            // Cloning on return means that changing the returned Date cannot alter the stored one.
            return (Date)value.clone();
        } else {
            return null;
        }
    }

    @Override
    public final void setValue(Date d) {
        if (d!=null) {
            value=(Date)d.clone();
        } else {
            value=null;
        }
    }
    
    @Override
    protected final DataSourceField<?> getInstance() {
        // setValue clones again here, so the copy holds its own Date.
        DateField f = new DateField(getId());
        f.setValue(getValue());
        return f;
    }

}
