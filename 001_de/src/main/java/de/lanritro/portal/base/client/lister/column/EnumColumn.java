package de.lanritro.portal.base.client.lister.column;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.columnmodel.ColumnModel;
import de.lanritro.portal.base.shared.datasource.EnumItem;

/**
 * The base class for all columns with {@link EnumItem} types.
 *
 * These columns are centered and are not rendered as plain content.
 */
@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public abstract class EnumColumn<E extends EnumItem> extends AbstractDatasourceColumn<E> {

    public EnumColumn(final ColumnModel model, final AbstractCell<E> cell) {
        super(model, cell);
        // Enum columns are centered, like the boolean column.
        setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
    }

    @Override
    public boolean containsPlainContent() {
        // The cell renders directly, with no tooltip span around it.
        return false;
    }

}
