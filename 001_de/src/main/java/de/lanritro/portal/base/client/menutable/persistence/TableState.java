package de.lanritro.portal.base.client.menutable.persistence;

import de.lanritro.Copyright;

/**
 * A state object for a menu-table.
 * <br/>
 * Context information of each table is a list of columns with their individual state plus some information which is
 * applied to the table itself. Each column state is represented by a {@link ColumnState}.
 *
 * @see ColumnState
 * @see TableStateManager
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public interface TableState {

    /**
     * @return A JSON string representation of this state object.
     */
    String getJsonString();

    /**
     * This is applied only when layout is in scope, and then the fitting runs after the columns
     * are re-added.
     */
    boolean isAutomaticWidthEnabled();

    void setAutomaticWidthEnabled(boolean enabled);

    /**
     * Index runs from 0 to getColumnStateCount() - 1, in the table's column order at creation
     * time.
     */
    ColumnState getColumnState(int index);

    void addColumnState(ColumnState columnState);

    int getColumnStateCount();

    /**
     * Values of zero or less are not applied to the table.
     */
    int getPageSize();

    void setPageSize(int pageSize);
}
