package de.lanritro.portal.base.client.menutable;

import com.google.gwt.core.client.GWT;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.locale.DefaultMenuTableLocale;
import de.lanritro.portal.base.client.menutable.locale.MenuTableLocale;
import de.lanritro.portal.base.client.menutable.ressources.MenuTableResources;
import de.lanritro.portal.base.client.menutable.ressources.MenuTableStyle;

@Copyright("""
        Copyright © by Example Company. All rights reserved.""")
public final class CommonConfig {
    private static final int DEFAULT_PAGESIZE = 10;

    private CommonConfig() {}

    /**
     * Content instance of MenuTableResources that are guaranteed to only contain one
     * instance per application.
     */
    private static final MenuTableResources DEFAULT_RESOURCES = GWT.create(MenuTableResources.class);

    /**
     * Returns the default pagesize. Change this value if you always want to have a
     * different size of table rows than the default value
     *
     * @return return the default table row count per pager page.
     */
    public static int getDefaultPagesize() {
        // Used by the table constructors that take no page size.
        return DEFAULT_PAGESIZE;
    }

    /**
     * Returns the resources object, by default this is a guaranteed singleton, but you
     * may change this.
     *
     * @return the DefaultResources for the MenuTable
     */
    public static MenuTableResources getResources() {
        // Created once when the class loads and shared by every table using the default
        // constructors.
        return DEFAULT_RESOURCES;
    }

    /**
     * Returns the style instance that is used to apply styles to the grid. This method
     * will ensure that {@link MenuTableStyle#ensureInjected()} has been
     * called.
     *
     * CAUTION: Affects all instances of this extended datagrid.
     *
     * @return the style instance
     */
    public static MenuTableStyle getStyle() {
        // The style object is shared, so changes here affect every table. ensureInjected runs on
        // each call before the style is returned.
        final MenuTableStyle style = getResources().dataGridStyle();
        style.ensureInjected();
        return style;
    }

    /**
     * Static and shared by all tables until setLocale replaces it.
     */
    private static MenuTableLocale locale = new DefaultMenuTableLocale();

    public static MenuTableLocale getLocale() {
        return locale;
    }

    public static void setLocale(final MenuTableLocale locale) {
        // A null locale is ignored and the current one is kept.
        if (locale != null) {
            CommonConfig.locale = locale;
        }
    }
}
