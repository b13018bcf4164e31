/*
 * Renders a table column header as HTML and turns browser events on it into actions. A click on
 * the popup trigger opens or closes the column popup menu, a mousedown on the resize element
 * starts resizing, and any other click asks for a change of sort direction. Hovering the popup
 * trigger while the filter editor is active shows a small popup with the filter's info widget,
 * which mouseout removes. The delegate and the popup menu are set after construction, and
 * setDelegate must be called before events arrive, because the default delegate throws. Each
 * render reads the current popup menu and column model state and hands the HTML building to
 * MenuTableHeaderCellRenderer.
 */
package de.lanritro.portal.base.client.menutable;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.ui.PopupPanel;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.client.menutable.ressources.MenuTableStyle;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class MenuTableHeaderCell<R, C> extends HeaderCell {

    /**
     * Base minimum width; getMinColumnWidth adds the popup trigger's scroll width to it.
     */
    private static final int MIN_COLUMN_WIDTH = 30;

    @Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
    public interface Delegate {
        void onSortDirectionChange();
        void onColumnResizingStart(int clientX);
    }

    private enum EventType {
        CLICK,
        MOUSEDOWN,
        MOUSEOVER,
        MOUSEOUT,
        KEYDOWN;
        /**
         * Gives the lowercase event names, such as "click", that the superclass is told this cell
         * consumes; onBrowserEvent maps them back with toUpperCase and valueOf, so each constant's
         * name must match a DOM event type.
         */
        private static String[] getSupportedEvents() {
            EventType[] types = values();
            String[] strs = new String[types.length];
            for (int i = 0; i < strs.length; ++i) {
                strs[i] = types[i].toString();
            }
            return strs;
        }
        @Override public String toString() {
            return name().toLowerCase();
        }
    }

    /**
     * Fallback that throws IllegalStateException on any sort or resize event until setDelegate
     * replaces it.
     */
    private Delegate delegate = new Delegate() {
        @Override
        public void onSortDirectionChange() {
            throwException();
        }
        @Override
        public void onColumnResizingStart(int xPos) {
            throwException();
        }
        private void throwException() {
            throw new IllegalStateException("No delegate set on MenuTableHeaderCell.");
        }
    };

    private final ColumnModel columnModel;
    private ColumnPopupMenu<R, C> popupMenu;
    /**
     * Non-null only while the filter info popup is showing, which keeps a second mouseover from
     * opening another one.
     */
    private PopupPanel filterInfoPopup;

    final MenuTableStyle style;

    /**
     * Constructor.
     * @param columnModel Must not be null.
     */
    public MenuTableHeaderCell(ColumnModel columnModel) {
        super(EventType.getSupportedEvents());

        if (columnModel == null) {
            throw new IllegalArgumentException("columnModel cannot be null.");
        }
        this.columnModel = columnModel;
        this.style = CommonConfig.getStyle();
    }

    public ColumnModel getColumnModel() {
        return columnModel;
    }

    /**
     * Installs a delegate. Must not be null. Must be called before rendering is performed.
     * @param delegate The delegate. Must not be null.
     */
    final void setDelegate(Delegate delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate cannot be null");
        }
        this.delegate = delegate;
    }

    ColumnPopupMenu<R, C> getPopupMenu() {
        return popupMenu;
    }

    void setPopupMenu(ColumnPopupMenu<R, C> popupMenu) {
        this.popupMenu = popupMenu;
    }

    /* (non-Javadoc)
     * @see com.google.gwt.user.cellview.client.AbstractCell#onBrowserEvent(
     *      com.google.gwt.cell.client.Cell.Context, com.google.gwt.dom.client.Element,
     *      java.lang.Object, com.google.gwt.dom.client.NativeEvent,
     *      com.google.gwt.cell.client.ValueUpdater)
     */
    @Override
    public void onBrowserEvent(
            Cell.Context context,
            Element parent,
            String value,
            NativeEvent event,
            ValueUpdater<String> valueUpdater) {
        EventTarget eventTarget = event.getEventTarget();
        // Ignores events whose target is not an element or that carry no type.
        if (!Element.is(eventTarget) || event.getType() == null) {
            return;
        }
        // valueOf throws IllegalArgumentException for a type outside EventType. KEYDOWN is
        // registered but falls through to the default branch and does nothing.
        EventType eventType = EventType.valueOf(event.getType().toUpperCase());
        switch (eventType) {
            case CLICK:
                handleClick(eventTarget);
                break;
            case MOUSEDOWN:
                handleMouseDown(event, eventTarget);
                break;
            case MOUSEOVER:
                handleMouseOver(eventTarget);
                break;
            case MOUSEOUT:
                handleMouseOut(eventTarget);
                break;
            default:
                break;
        }
    }

    private void handleMouseDown(NativeEvent event, EventTarget eventTarget) {
        // Resizing starts only when the press lands on the resize element itself, and the delegate
        // gets the pointer's client X coordinate.
        final Element resizeColumnElement = getElementByName("resizeColumn");
        if (eventTarget.equals(resizeColumnElement)) {
            delegate.onColumnResizingStart(event.getClientX());
        }
    }

    private void handleMouseOver(EventTarget eventTarget) {
        final Element filterElement = getElementByName("columnPopupTrigger");
        // popupMenu and its filter editor are dereferenced here without a null check, so both must
        // be set before a hover reaches this point.
        if (filterInfoPopup == null && eventTarget.equals(filterElement)
                && popupMenu.getFilterEditor().isActive()) {
            filterInfoPopup = new PopupPanel(true);
            filterInfoPopup.add(popupMenu.getFilterEditor().getInfoWidget());
            filterInfoPopup.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
                @Override
                public void setPosition(int width, int height) {
                    // Centers the popup 3 px above the trigger. For example, trigger left 200,
                    // width 20, top 50, and popup 100 by 40 give left 200 + 10 - 50 = 160 and top
                    // 50 - 40 - 3 = 7.
                    filterInfoPopup.setPopupPosition(
                        filterElement.getAbsoluteLeft()
                            + filterElement.getOffsetWidth()/2
                            - width/2,
                        filterElement.getAbsoluteTop() - height - 3);
                }
            });
        }
    }

    private void handleMouseOut(EventTarget eventTarget) {
        if (filterInfoPopup != null && eventTarget.equals(getElementByName("columnPopupTrigger"))) {
            filterInfoPopup.hide();
            // Clearing the field lets the next mouseover build a fresh popup.
            filterInfoPopup = null;
        }
    }

    private void handleClick(EventTarget eventTarget) {
        final Element columnPopupTriggerElement = getElementByName("columnPopupTrigger");
        if (eventTarget.equals(columnPopupTriggerElement)) {
            if (popupMenu == null) {
                return;
            }
            // The trigger toggles the menu, so a second click closes it.
            if (popupMenu.isShowing())
                popupMenu.hide();
            else {
                popupMenu.show();
                // The menu is positioned against the trigger element only after it is shown.
                setPopupPosition(popupMenu, columnPopupTriggerElement);
            }
        }
        else if (eventTarget.equals(getElementByName("resizeColumn"))) {
            // Clicks on the resize element do not change the sort direction.
        }
        else {
            // Any other click in the header, including one on the title box, counts as a sort
            // request.
            delegate.onSortDirectionChange();
        }
    }

    public int getMinColumnWidth() {
        int minWidth = MIN_COLUMN_WIDTH;
        Element element;
        // With no rendered trigger, the minimum stays 30; with a trigger of scroll width 16, it
        // becomes 46.
        if ((element = getElementByName("columnPopupTrigger")) != null) {
            minWidth += element.getScrollWidth();
        }
        return minWidth;
    }

    /* (non-Javadoc)
     * @see com.google.gwt.user.cellview.client.AbstractCell#render(com.google.gwt.cell.client.Cell.Context,
     *      java.lang.Object, com.google.gwt.safehtml.shared.SafeHtmlBuilder)
     */
    @Override
    public void render(Cell.Context context, String value, SafeHtmlBuilder safeHtml) {
        // filterActive can be true only when filterEnabled is, so the renderer never marks a
        // column as filtered while its filter UI is hidden.
        final boolean filterEnabled = (popupMenu != null && !popupMenu.isEmpty());
        final boolean filterActive = (filterEnabled && popupMenu.hasActiveFilter());
        final boolean resizeEnabled = columnModel.isResizeEnabled();

        MenuTableHeaderCellRenderer renderer =
                new MenuTableHeaderCellRenderer(
                        this,
                        style,
                        filterActive,
                        filterEnabled,
                        resizeEnabled,
                        value);
        // Appended as constant HTML because the renderer escapes the title itself.
        safeHtml.appendHtmlConstant(renderer.renderCellContent());
    }

}
