/*
 * Bundles one page of DataRows with the Datasource, PagingInfo and SortingInfo describing it, in a
 * GWT-serializable form. The public constructor sets all four at once. The protected setters and
 * no-argument constructor let subclasses and serialization fill an instance field by field.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

import java.util.List;

@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class DataPage implements IsSerializable {

    private Datasource dataSource;
    private PagingInfo pagingInfo;
    private SortingInfo sortInfo;
    private List<DataRow> data;
    
    protected void setDataSource(Datasource dataSource) {
        this.dataSource = dataSource;
    }

    protected void setPagingInfo(PagingInfo pagingInfo) {
        this.pagingInfo = pagingInfo;
    }

    protected void setSortInfo(SortingInfo sortInfo) {
        this.sortInfo = sortInfo;
    }

    protected void setData(List<DataRow> data) {
        this.data = data;
    }

    protected DataPage() {
        // Serialization only
    }
    
    public DataPage(Datasource source, PagingInfo info, SortingInfo sortInfo,List<DataRow> listData) {
        dataSource = source;
        pagingInfo = info;
        this.sortInfo = sortInfo;
        data = listData;
    }
 
    public final Datasource getDataSource() {
        return dataSource;
    }

    public final PagingInfo getPagingInfo() {
        return pagingInfo;
    }
    
    /**
     * Returns the list given to the constructor or setData itself, not a copy, so changes made
     * through it show in this page.
     */
    public final List<DataRow> getData() {
        return data;
    }

    public final SortingInfo getSortInfo() {
        return sortInfo;
    }

}
