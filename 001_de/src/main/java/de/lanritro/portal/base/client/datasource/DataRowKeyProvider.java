/*
 * Uses the primary key value of each DataRow as its GWT key, so rows from separate loads match by
 * key; a null row gives a null key.
 */
package de.lanritro.portal.base.client.datasource;

import com.google.gwt.view.client.ProvidesKey;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.datasource.DataRow;

@Copyright("Copyright \u00a9 by Example Vendor Ltd. All rights reserved.")
public class DataRowKeyProvider implements ProvidesKey<DataRow> {
    @Override
    public Object getKey(DataRow item) {
        return item == null ? null : item.getPrimaryKeyValue();
    }
}
