/*
 * Describes a data source by a non-empty id and source string, the fields it exposes and its row
 * types. addField adds fields one at a time and rejects a duplicate id or a second primary key.
 * getFieldMap hands out fresh clones of every field, so callers can fill values without altering
 * this definition.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class Datasource implements IsSerializable {

    /**
     * Declared as HashMap but built as LinkedHashMap, so getFields returns fields in the order
     * they were added.
     */
    private HashMap<String, DataSourceField<?>> fields = new LinkedHashMap<String, DataSourceField<?>>();
    private HashMap<String, RowType> rowTypes = new HashMap<String, RowType>();
    private String id;
    private String source;
    /**
     * Id of the single primary-key field, or null until one has been added.
     */
    private String primKeyId = null;
   

    protected Datasource() {
        // Serialization only
    }
    
    public Datasource(String id, String source) {
        // Both values must be non-null and non-empty. For example, new Datasource("orders", "")
        // throws IllegalArgumentException.
        if (id==null || id.isEmpty() || source==null || source.isEmpty()) {
            throw new IllegalArgumentException("Datasource needs id and source value");
        }
        this.id=id;
        this.source=source;
    }
    
    public final synchronized void addField(DataSourceField<?> f) {
        // Only one primary key field is allowed per datasource
        if (f.isPrimaryKey()) {
            if (primKeyId!=null) {
                throw new IllegalArgumentException("attempted to add another primary key field to datasource "+getId()+". Skipping add.");
            } else {
                primKeyId=f.getId();
            }
        }
        // A duplicate id is rejected rather than overwriting the field already stored.
        if (fields.containsKey(f.getId())) {
            throw new IllegalArgumentException("attempted to add duplicate datasource field to datasource "+getId());
        }
        fields.put(f.getId(),f);
    }
    
    /**
     * A null type is ignored. A type whose id is already present replaces the earlier one.
     */
    public final synchronized void addRowType(RowType type) {
        if (type != null) {
            rowTypes.put(type.getId(), type);
        }
    }

    public final String getId() {
        return id;
    }

    public final String getSource() {
        return source;
    }
    
    public final Collection<DataSourceField<?>> getFields() {
        return fields.values();
    }
    
    public final Collection<RowType> getRowTypes() {
        return rowTypes.values();
    }
    
    public final RowType getRowType(String id) {
        return rowTypes.get(id);
    }

    /**
     * Every entry is a clone from cloneField, so setting values on the returned fields leaves this
     * datasource's fields unchanged. The result is a plain HashMap and loses the insertion order.
     */
    public final Map<String,DataSourceField<?>> getFieldMap() {
        Map<String,DataSourceField<?>> map = new HashMap<String, DataSourceField<?>>();
        Set<String> keys = fields.keySet();
        for (String key : keys.toArray(new String[keys.size()])) {
            map.put(key, fields.get(key).cloneField());
        }
        return map;
    }
    
    protected void setId(String id) {
        this.id = id;
    }

    protected void setSource(String source) {
        this.source = source;
    }

}
