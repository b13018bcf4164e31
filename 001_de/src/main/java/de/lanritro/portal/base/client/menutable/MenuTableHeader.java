package de.lanritro.portal.base.client.menutable;

import com.google.gwt.user.cellview.client.Header;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class MenuTableHeader<R, C> extends Header<String> {

    /**
     * Constructor.
     * @param columnModel Must not be null.
     */
    public MenuTableHeader(ColumnModel columnModel) {
        super(new MenuTableHeaderCell<R, C>(columnModel));
    }

    void setPopupMenu(ColumnPopupMenu<R, C> popupMenu) {
        getCell().setPopupMenu(popupMenu);
    }

    @Override
    public MenuTableHeaderCell<R, C> getCell() {
        // The cast holds because the constructor only ever passes a MenuTableHeaderCell.
        return (MenuTableHeaderCell<R, C>) super.getCell();
    }

    /**
     * Installs a delegate. Must not be null. Must be called before rendering is performed.
     * @param delegate The delegate. Must not be null.
     */
    final void setDelegate(MenuTableHeaderCell.Delegate delegate) {
        getCell().setDelegate(delegate);
    }

    /* (non-Javadoc)
     * @see com.google.gwt.user.cellview.client.Header#getValue()
     */
    @Override
    public String getValue() {
        // Read from the column model on each call, so a renamed column shows its new name at the
        // next render.
        return getCell().getColumnModel().getName();
    }

}
