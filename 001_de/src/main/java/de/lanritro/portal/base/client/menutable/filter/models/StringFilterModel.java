package de.lanritro.portal.base.client.menutable.filter.models;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.filter.FilterModel;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.datasource.filter.StringFilterInfo;

/**
 * This class provides a model for a simple string filter.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class StringFilterModel implements FilterModel {

    /** The current filter value as starts-with string */
    private String value;


    /**
     * New instance with empty filter String.
     */
    public StringFilterModel() {
    }

    /**
     * New instance with given filter String.
     *
     * @param value The string value to get filtered.
     */
    public StringFilterModel(final String value) {
        setValue(value);
    }


    public final String getValue() {
        return value;
    }

    public final void setValue(final String value) {
        this.value = value;
    }

    @Override
    public boolean accept(final Object object) {
        // An inactive filter accepts every String; non-String objects are always rejected. The
        // prefix check is case-sensitive.
        return object instanceof String && (!isActive() || ((String) object).startsWith(value));
    }

    @Override
    public final boolean isActive() {
        // Both null and "" count as no filter.
        return value != null && !value.isEmpty();
    }

    @Override
    public final FilterInfo getFilterInfo() {
        StringFilterInfo info = new StringFilterInfo();
        info.setValue(getValue());
        info.setType(DataType.STRING);
        return info;
    }

    /**
     * @return The current filter value.
     */
    @Override
    public String getFilterDataString() {
        // This stores the raw value, so an empty filter persists as null or "".
        return getValue();
    }

    /**
     * Sets the filter value.
     *
     * @param dataStr The filter String.
     */
    @Override
    public void setFilterDataString(final String dataStr) {
        setValue(dataStr);
    }

    @Override
    public void clear() {
        // This leaves the filter inactive, so every String is accepted afterwards.
        this.value = null;
    }
}
