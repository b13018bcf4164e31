package de.lanritro.portal.base.client.menutable.locale;

import de.lanritro.Copyright;

/**
 * A locale model for the table title popup menu.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public interface MenuTableLocale {

    /**
     * @return The descriptor for the sort-ascending action.
     */
    String sortAscending();

    /**
     * @return The descriptor for the sort-descending action.
     */
    String sortDescending();

    /**
     * @return The descriptor for the action for defining a filter.
     */
    String filter();

    /**
     * @return The descriptor for the action for deleting a filter.
     */
    String removeFilter();

    /**
     * @return The descriptor for the action for hiding a column.
     */
    String hideColumn();

    /**
     * @return The descriptor for the action for activating automatics for the column widths.
     */
    String autoColumnWidths();

    /**
     * @return The descriptor for the action for setting uniform column widths.
     */
    String uniformColumnWidth();

    /**
     * @return The descriptor for the action for enabling all columns.
     */
    String showAllColumns();

    /**
     * @return The descriptor for the action for resetting the whole table.
     */
    String resetTable();
}
