/*
 * Represents one data row as a map of DataSourceField objects keyed by name, plus its row type,
 * detail URI and double-click settings. The primary-key helpers and getTitleColumn scan the stored
 * fields for a flagged one. The map starts empty, so these helpers return null until setFields has
 * supplied fields.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.DblClkType;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.PreSelectionType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DataRow implements IsSerializable {

    /**
     * Replaced wholesale by setFields. Being a HashMap, it yields its fields in no defined order.
     */
    private HashMap<String, DataSourceField<?>> fieldMap = new HashMap<String, DataSourceField<?>>();
    private String rowTypeId = null;
    private String detailUri = null;
    private String dblClkUri = null;
    /**
     * Until set, the double-click type is EDIT_DETAIL_URI and the pre-selection is NONE.
     */
    private DblClkType dblClkType = DblClkType.EDIT_DETAIL_URI;
    private PreSelectionType preSelectionType = PreSelectionType.NONE;

    public String getRowTypeId() {
        return rowTypeId;
    }

    public void setRowTypeId(String rowTypeId) {
        this.rowTypeId = rowTypeId;
    }
    
    public String getDblClkUri() {
        return dblClkUri;
    }
    
    public DblClkType getDblClkType() {
        return dblClkType;
    }

    public PreSelectionType getPreSelectionType() {
        return preSelectionType;
    }

    public void setDblClkUri(String uri) {
        dblClkUri = uri;
    }
    
    public void setDblClkType(DblClkType clkType) {
        dblClkType = clkType;
    }

    public void setPreSelectionType(PreSelectionType preSelectionType) {
        this.preSelectionType = preSelectionType;
    }
    
    public Collection<DataSourceField<?>> getFields() {
        return fieldMap.values();
    }
    
    public void setFields(Map<String, DataSourceField<?>> fields) {
        // Clearing first drops fields missing from the new map. The entries are copied, so later
        // changes to the argument map leave this row alone, but the field objects themselves are
        // shared.
        fieldMap.clear();
        fieldMap.putAll(fields);
    }
    
    public DataSourceField<?> getFieldForName(String name) {
        return fieldMap.get(name);
    }
    
    public int getNumberOfFields() {
        return fieldMap.size();
    }
    
    public String getDetailUri() {
    	return detailUri;
    }
    
    public void setDetailUri(String detailUri) {
    	this.detailUri = detailUri;
    }
    
    /**
     * Returns the string form of the value of the first primary-key field whose value is non-null.
     * Returns null when there is no such field or every primary-key value is null.
     */
    public String getPrimaryKeyValue() {
        for (DataSourceField<?> field:getFields() ) {
            if (field.isPrimaryKey() && field.getValue() != null) {
                return field.getValue().toString();
            }
        }
        return null;
    }
    
    /**
     * Same scan as above, returning the primary-key field's id instead of its value.
     */
    public String getPrimaryKeyId() {
        for (DataSourceField<?> field:getFields() ) {
            if (field.isPrimaryKey() && field.getId() != null) {
                return field.getId().toString();
            }
        }
        return null;
    }
    
    /**
     * Same scan, returning the display name. A primary-key field without a display name is passed
     * over.
     */
    public String getPrimaryKeyDisplayName() {
        for (DataSourceField<?> field:getFields() ) {
            if (field.isPrimaryKey() && field.getDisplayName() != null) {
                return field.getDisplayName().toString();
            }
        }
        return null;
    }
    
    /**
     * Keeps the last match, not the first. If several fields are flagged, the result depends on
     * HashMap iteration order. Returns null when none is flagged.
     */
    public DataSourceField<?> getTitleColumn() {
        DataSourceField<?> column = null;
        for (DataSourceField<?> field:getFields() ) {
            if (field.isTitleColumn()) {
                column = field;
            }
        }
        return column;
    }

}
