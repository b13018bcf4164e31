package de.lanritro.portal.base.client.menutable.persistence;

import de.lanritro.Copyright;

/**
 * A state object for a menu-table column.
 * <br/>
 * Context information of each column is:
 * <ul>
 *     <li>The column ID, which is definitely needed to specify the state</li>
 *     <li>Temporary filter parameters</li>
 *     <li>The last used width of the column, which lead to immediate presentation</li>
 *     <li>A possible sorting which had been selected for this column</li>
 * </ul>
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public interface ColumnState {

    /**
     * @return The ID of the column at creation time, where this state was generated from.
     */
    String getColumnId();

    /**
     * The ID is how a stored state is matched back to a table column.
     */
    void setColumnId(String columnId);

    /**
     * @return {@code true} if this column was currently visible,
     * {@code false} if the column was not displayed in the table.
     */
    boolean isVisible();

    void setVisible(boolean visible);

    /**
     * @return The width in pixel of this column.
     */
    int getWidth();

    /**
     * This is only written when the column has a width; otherwise the column is stored as not
     * visible.
     */
    void setWidth(int width);

    /**
     * @return The sorting which was at creation time active for this column.
     */
    Sorting getSorting();

    void setSorting(Sorting sorting);

    /**
     * @return the encoded filter model data string of this column.
     */
    String getFilterModelData();

    /**
     * This holds the column filter model's getFilterDataString() output, or null if the column has
     * no filter model.
     */
    void setFilterModelData(String filterModelData);
}
