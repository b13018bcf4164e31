package de.lanritro.portal.base.client.menutable.persistence;

import de.lanritro.Copyright;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class StateScopeConfig {

    /** All main parts will be enabled by using this constructor. */
    public StateScopeConfig() {
        // Every part is enabled by default, so a plain instance processes the full state.
        this(true, true, true);
    }

    /**
     * This constructor sets the properties of enabled sub-parts of a state object.
     * Layout consists of column visibility, order and size. Sort is represented by the sort-info.
     * Everything which is related to the table's filter functionality are set with the filter.
     *
     * @param layoutEnabled If {@code true} the table display related parts of the state object are being processed.
     * @param sortEnabled If {@code true} the table sort related parts of the state object are being processed.
     * @param filterEnabled If {@code true} the table filter related parts of the state object are being processed.
     */
    public StateScopeConfig(boolean layoutEnabled, boolean sortEnabled, boolean filterEnabled) {
        this.layoutEnabled = layoutEnabled;
        this.sortEnabled = sortEnabled;
        this.filterEnabled = filterEnabled;
    }

    /**
     * Just if all scope-parts are {@code true} the full state object scope is activated.
     *
     * @return {@code true} if this state object is in complete scope.
     */
    public boolean isAllEnabled() {
        // This is false as soon as any single part is disabled.
        return layoutEnabled && sortEnabled && filterEnabled;
    }

    /**
     * Sets whether all parts are contained in the state object scope.
     *
     * @param enabled {@code true} if all scopes shall be enabled, otherwise {@code false}.
     */
    public void setAllEnabled(boolean enabled) {
        // This switches all three parts together; use the single setters to mix them.
        this.layoutEnabled = enabled;
        this.sortEnabled = enabled;
        this.filterEnabled = enabled;
    }

    /**
     * The table layout consists of column visibility, order and size.
     *
     * @return {@code true} if this scope is inside this state object.
     */
    public boolean isLayoutEnabled() {
        return layoutEnabled;
    }

    public void setLayoutEnabled(boolean layoutEnabled) {
        this.layoutEnabled = layoutEnabled;
    }

    /**
     * The table sort is related to the sort-info data.
     *
     * @return {@code true} if this scope is inside this state object.
     */
    public boolean isSortEnabled() {
        return sortEnabled;
    }

    public void setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
    }

    /**
     * Filter related parts are held by the {@link ColumnState}'s filter string.
     *
     * @return {@code true} if this scope is inside this state object.
     */
    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }


    /**
     * These flags decide what TableStateManager writes into a state and what StateInterpreter
     * applies from it.
     */
    private boolean layoutEnabled;
    private boolean sortEnabled;
    private boolean filterEnabled;
}
