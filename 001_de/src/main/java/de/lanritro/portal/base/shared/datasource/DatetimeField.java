/*
 * Data-source field tagged DATETIME that holds a java.util.Date. It clones on every set and get,
 * so the stored Date never leaks as a shared reference.
 */
package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

import java.util.Date;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DatetimeField extends DataSourceField<Date> {

    private Date value = null;

    protected DatetimeField() {
        // Serialization only
    }

    DatetimeField(String id) {
        super(id, DataType.DATETIME);
    }

    @Override
    public final Date getValue() {
        if (value != null) {
            // A clone is returned, so changes by the caller stay out of this field.
            return (Date) value.clone();
        } else {
            return null;
        }
    }

    @Override
    public final void setValue(Date d) {
        if (d != null) {
            value = (Date) d.clone();
        } else {
            value = null;
        }
    }

    @Override
    protected final DataSourceField<?> getInstance() {
        DatetimeField f = new DatetimeField(getId());
        // setValue clones again, giving the copy its own Date instance.
        f.setValue(getValue());
        return f;
    }

}
