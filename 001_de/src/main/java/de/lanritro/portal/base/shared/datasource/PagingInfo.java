/*
 * Holds the paging window of a lister request: the first row, the page size and the total row
 * count, as plain ints that start at 0 and are set without any range checks. It is
 * GWT-serializable and travels inside FetchDataPageAction and FetchDownloadSettingsAction.
 */
package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class PagingInfo implements IsSerializable {

  private static final String SPACE_STRING = "   ";
  
  private int               startRow                = 0;
  private int               pageSize                = 0;
  private int               totalRows               = 0;

  /**
   * Empty public constructor needed for deserialization
   */
  public PagingInfo() {}

  public final int getStartRow() {
    return this.startRow;
  }

  public final void setStartRow(final int startRow) {
    this.startRow = startRow;
  }

  public final int getPageSize() {
    return this.pageSize;
  }

  public final void setPageSize(final int size) {
    this.pageSize = size;
  }

  public final int getTotalRows() {
    return this.totalRows;
  }

  public final void setTotalRows(final int totalRows) {
    this.totalRows = totalRows;
  }

  @Override
  public final String toString() {
    // SPACE_STRING separates the three entries, so startRow 20, pageSize 10 and totalRows 95 yield
    // StartRow 20   PageSize 10   TotalRows 95.
    return new StringBuilder()
       .append("StartRow ").append(this.startRow).append(SPACE_STRING)
       .append("PageSize ").append(this.pageSize).append(SPACE_STRING)
       .append("TotalRows ").append(this.totalRows)
       .toString();
  }
}
