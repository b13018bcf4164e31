/*
 * Supplies fixed English labels for the table header popup menu's actions, one constant string per
 * MenuTableLocale method, with no lookup or formatting.
 */
package de.lanritro.portal.base.client.menutable.locale;

import de.lanritro.Copyright;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class DefaultMenuTableLocale implements MenuTableLocale {

    @Override
    public String sortAscending() {
        return "Sort ascending";
    }

    @Override
    public String sortDescending() {
        return "Sort descending";
    }

    @Override
    public String filter() {
        return "Filter";
    }

    @Override
    public String removeFilter() {
        return "Remove filter";
    }

    @Override
    public String hideColumn() {
        return "Hide column";
    }

    /**
     * Label for switching columns to automatic sizing, the counterpart of the uniform-width action
     * below.
     */
    @Override
    public String autoColumnWidths() {
        return "Automatic widths";
    }

    @Override
    public String uniformColumnWidth() {
        return "Uniform widths";
    }

    @Override
    public String showAllColumns() {
        return "Show all columns";
    }

    @Override
    public String resetTable() {
        return "Reset table";
    }
}
