/*
 * Holds an optional earliest and latest date for a filter entry. It stores its own Date copies on
 * every set and hands out fresh copies on every get, so callers cannot change the stored bounds
 * through references they pass in or get back.
 */
package de.lanritro.portal.base.shared.datasource.filter;

import de.lanritro.Copyright;

import java.util.Date;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class DateRangeFilterInfo extends FilterInfo {
    private Date min;
    private Date max;

    public DateRangeFilterInfo() {
        super();
    }

    public DateRangeFilterInfo(String id) {
        super(id);
    }

    /**
     * Returns a clone, so calling setTime on the result leaves the stored value unchanged; returns
     * null when no minimum is set.
     */
    public Date getMin() {
        if (this.min != null)
            return (Date) this.min.clone();

        return null;
    }

    public void setMin(Date min) {
        if (min != null)
            this.min = (Date) min.clone();
        else
            this.min = null;
    }

    public Date getMax() {
        if (this.max != null)
            return (Date) this.max.clone();

        return null;
    }

    public void setMax(Date max) {
        if (max != null)
            this.max = (Date) max.clone();
        else
            this.max = null;
    }

    @Override
    public String toString() {
        // Goes through the getters, so it prints copies; an unset bound appears as the text null.
        return this.getClass().getName() + ":: " + super.toString() //
                + " min: " + this.getMin() + " max: " + this.getMax();
    }

}
