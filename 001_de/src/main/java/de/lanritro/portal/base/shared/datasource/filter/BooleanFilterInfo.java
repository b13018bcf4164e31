package de.lanritro.portal.base.shared.datasource.filter;

import de.lanritro.Copyright;

/**
 * filter for boolean values
 *
 */
@Copyright("Copyright © by Example Corp. All rights reserved.")
public class BooleanFilterInfo extends FilterInfo {

    /**
     * Null means no boolean has been set; the wrapper type keeps that third state apart from true
     * and false.
     */
    private Boolean value = null;

    public BooleanFilterInfo() {
        super();

    }

    /**
     * Constructor sets the id of the filtering entry
     *
     * @param id
     */
    public BooleanFilterInfo(String id) {
        super(id);
    }

    /**
     * @return Returns the value.
     */
    public Boolean getValue() {
        return value;
    }

    /**
     * @param value The value to set.
     */
    public void setValue(Boolean value) {
        this.value = value;
    }

}
