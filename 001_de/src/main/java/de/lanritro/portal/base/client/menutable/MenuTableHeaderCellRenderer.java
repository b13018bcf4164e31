package de.lanritro.portal.base.client.menutable;

import de.lanritro.portal.base.client.menutable.ressources.MenuTableStyle;
import de.lanritro.portal.base.client.util.HTMLHelper;

/**
 * Renders the MenuTableHeaderCell.
 */
class MenuTableHeaderCellRenderer {

    /**
     * Element names that MenuTableHeaderCell looks up by string. A rename must be made in both
     * places.
     */
    public static final String TITLE_BOX = "titleBox";
    public static final String COLUMN_POPUP_TRIGGER = "columnPopupTrigger";
    public static final String RESIZE_COLUMN = "resizeColumn";

    private final HeaderCellIdProvider idProvider;
    private final MenuTableStyle style;
    private final boolean filterActive;
    private final boolean filterEnabled;
    private final boolean resizeEnabled;
    private final String title;

    /**
     * Built up piece by piece. renderCellContent resets it on each call.
     */
    private String html;

    /**
     * Constructs a new renderer.
     * @param idProvider An id provider for the header cell id.
     * @param style The style to use.
     * @param filterActive  Does this MenuTableHeaderCell have an active filter?
     * @param filterEnabled Is filtering enabled for this column?
     * @param resizeEnabled Is resizing enabled?
     * @param title The title; it is escaped before rendering.
     */
    public MenuTableHeaderCellRenderer(
            HeaderCellIdProvider idProvider,
            MenuTableStyle style,
            boolean filterActive,
            boolean filterEnabled,
            boolean resizeEnabled,
            String title) {
        this.idProvider = idProvider;
        this.style = style;
        this.filterActive = filterActive;
        this.filterEnabled = filterEnabled;
        this.resizeEnabled = resizeEnabled;
        this.title = title;
    }

    /**
     * Renders the full content of the MenuTableHeaderCell: the main div holding the title box,
     * followed by the popup trigger (if filtering is enabled) and the resize element
     * (if resizing is enabled).
     * 
     * @return The cell's content. Not null.
     */
    public String renderCellContent() {
        // Zero-sized absolutely positioned div in front of the main box.
        html = "<div style=\"position:absolute;padding:0;margin:0;width:0;height:0;\"></div>";
        // Example class list with an active filter: "<headerMainBox> filterEnabled filtered". The
        // "filtered" class is only added when filtering is enabled.
        html += "<div class=" + quotes(getMainCssClasses()) + ">";
        renderTitleBox();
        // Order matters: title, then popup trigger, then resize element, all inside the main box.
        if (filterEnabled) {
            renderPopupTrigger();
        }
        if (resizeEnabled) {
            renderResizeElement();
        }
        html += "</div>";
        return html;
    }

    private String getMainCssClasses() {
        String mainCssClasses = style.headerMainBox();
        if (filterEnabled) {
            mainCssClasses += " filterEnabled";
            if (filterActive) {
                mainCssClasses += " filtered";
            }
        }
        return mainCssClasses;
    }

    private void renderTitleBox() {
        // Escaped once, then used both as the tooltip attribute and as the visible text.
        String safeTitle = HTMLHelper.toSafeHtml(title).asString();
        html += "<div id=" + quotes(idProvider.getId(TITLE_BOX));
        html += " class=" + quotes(style.headerTitleBox());
        html += " title=" + quotes(safeTitle) + ">";
        html += safeTitle;
        html += "</div>";
    }

    private void renderPopupTrigger() {
        html += "<div class=" + quotes(style.headerColumnPopupMenuTriggerBox()) + ">";
        html += MenuTableHeaderCell.createButton(
                idProvider.getId(COLUMN_POPUP_TRIGGER),
                "",
                "class=" + quotes(style.headerColumnPopupMenuTrigger()));
        html += "</div>";
    }

    private void renderResizeElement() {
        html += "<div class=" + quotes(style.headerResizeColumnTriggerBox()) + ">";
        html += MenuTableHeaderCell.createButton(
                idProvider.getId(RESIZE_COLUMN),
                "",
                "class=" + quotes(style.headerResizeColumnTrigger()));
        html += "</div>";
    }

    /**
     * Wraps the value in double quotes without escaping it. Values passed in must not contain a
     * double quote.
     */
    private static String quotes(String str) {
        return "\"" + str + "\"";
    }
}
