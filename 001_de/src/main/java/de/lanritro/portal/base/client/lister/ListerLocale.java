/*
 * Adapts the lister's localized constants to MenuTableLocale, through which the menu table gets
 * its labels. Each method returns the constant of the same name, so a new label needs both a
 * constant and a method here.
 */
package de.lanritro.portal.base.client.lister;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.locale.MenuTableLocale;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;

/**
 * The menu table labels of the lister, taken from the localized constants.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class ListerLocale implements MenuTableLocale {

    /**
     * Supplied by the caller; each label is read from it on every call and never stored.
     */
    private final BaseComponentsConstants constants;

    public ListerLocale(BaseComponentsConstants constants) {
        this.constants = constants;
    }

    @Override
    public String sortAscending() {
        return constants.sortAscending();
    }

    @Override
    public String sortDescending() {
        return constants.sortDescending();
    }

    @Override
    public String filter() {
        return constants.filter();
    }

    @Override
    public String removeFilter() {
        return constants.removeFilter();
    }

    @Override
    public String hideColumn() {
        return constants.hideColumn();
    }

    @Override
    public String autoColumnWidths() {
        return constants.autoColumnWidths();
    }

    @Override
    public String uniformColumnWidth() {
        return constants.uniformColumnWidth();
    }

    @Override
    public String showAllColumns() {
        return constants.showAllColumns();
    }

    @Override
    public String resetTable() {
        return constants.resetTable();
    }
}
