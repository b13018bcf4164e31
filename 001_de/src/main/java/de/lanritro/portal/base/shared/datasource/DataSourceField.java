/*
 * Abstract base for typed data-source columns. It holds column metadata and behaviour flags, while
 * each subclass stores the typed value. cloneField builds a copy in two steps: the subclass's
 * getInstance creates a new object with the id, type and value, then the shared metadata is copied
 * onto it.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public abstract class DataSourceField<T> implements Cloneable,IsSerializable {

    private String id;
    private String displayName;
    private int length=0;
    private int order=0;
    private DataType type;
    /**
     * A new field is required, filterable and sortable. It is not hidden, not a primary key and
     * not a title column, and its length and order are 0.
     */
    private boolean required = true;
    private boolean hidden = false;
    /**
     * Datasource.addField allows at most one field with this flag set per datasource.
     */
    private boolean isPrimaryKey = false;
    private boolean filterable = true;
    private boolean sortable = true;
    /**
     * DataRow.getTitleColumn looks for fields with this flag.
     */
    private boolean titleColumn = false;
    private String format;

    protected DataSourceField() {
        // Serialization only
    }

    /**
     * Package-private, so only classes in this package can call it. Each subclass passes its fixed
     * DataType here.
     */
    DataSourceField(String id, DataType type) {
        this.id=id;
        this.type=type;
    }

    public abstract T getValue();
    
    public abstract void setValue(T value);

    public final String getId() {
        return id;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final int getLength() {
        return length;
    }

    public final boolean isRequired() {
        return required;
    }
    
    public final boolean isHidden() {
        return hidden;
    }
    
    public final boolean isPrimaryKey() {
        return isPrimaryKey;
    }
    
    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    
    public final void setLength(int length) {
        this.length = length;
    }

    
    public final void setRequired(boolean required) {
        this.required = required;
    }
    
    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    
    protected void setId(String id) {
        this.id = id;
    }
    
    protected void setType(DataType type) {
        this.type = type;
    }

    public final void setPrimaryKey(boolean isPrimaryKey) {
        this.isPrimaryKey = isPrimaryKey;
    }
    
    public final DataType getType() {
        return type;
    }
    
    public final int getOrder() {
        return order;
    }

    public final void setOrder(int order) {
        this.order = order;
    }
    
    public boolean isFilterable() {
        return filterable;
    }

    public void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }
    
    
    public boolean isTitleColumn() {
    	return titleColumn;
    }
    
    public void setTitleColumn(boolean value) {
    	titleColumn = value;
    }
    
    public void setFormat(String format) {
        this.format = format;
    }
    
    public String getFormat() {
        return format;
    }
    
    /**
     * The copy gets its id, DataType and value from getInstance. The lines below copy the display
     * name, the length and the six boolean flags.
     */
    public DataSourceField<?> cloneField() {
        DataSourceField<?> f = getInstance();
        f.setDisplayName(getDisplayName());
        f.setLength(getLength());
        f.setPrimaryKey(isPrimaryKey());
        f.setRequired(isRequired());
        f.setHidden(isHidden());
        f.setFilterable(isFilterable());
        f.setSortable(isSortable());
        f.setTitleColumn(isTitleColumn());
        return f;
    }
    
    /**
     * Each subclass returns a new object of its own class with the same id and value. cloneField
     * relies on this for the copy's runtime type.
     */
    protected abstract DataSourceField<?> getInstance();

}
