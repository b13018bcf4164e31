/*
 * Data-source field tagged DECIMAL that holds a BigDecimal. It stores and returns the reference
 * without copying, since BigDecimal instances are immutable.
 */
package de.lanritro.portal.base.shared.datasource;

import de.lanritro.Copyright;

import java.math.BigDecimal;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DecimalField extends DataSourceField<BigDecimal> {

    private BigDecimal value = null;

    protected DecimalField() {
        // Serialization only
    }

    DecimalField(String id) {
        super(id,DataType.DECIMAL);
    }

    @Override
    public final BigDecimal getValue() {
        return value;
    }

    @Override
    public final void setValue(BigDecimal t) {
        value=t;
    }
    
    @Override
    protected final DataSourceField<?> getInstance() {
        DecimalField f = new DecimalField(getId());
        // The copy shares the same BigDecimal reference.
        f.setValue(getValue());
        return f;
    }

}
