package de.lanritro.portal.base.shared.datasource;

import com.google.gwt.user.client.rpc.IsSerializable;

import de.lanritro.Copyright;

/**
 * Value object describing how a Lister result set is sorted.
 * 
 * The following values are contained in a sorting entry object:<br>
 * - field id
 * - sort direction
 */
@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class SortingInfo implements IsSerializable {
  private String        fieldId                 = null;

  private SortDirection dir                     = null;

  /**
   * Creates an empty object needed for deserialization
   */
  public SortingInfo() {
    // Defaults for deserialization are an empty field id and ascending order, so no instance holds
    // nulls.
    fieldId = "";
    dir = SortDirection.ASC;
  }

  /**
   * Creates a sorting entry; both arguments must not be null.
   * 
   * @param fieldId
   * @param dir
   */
  public SortingInfo(final String fieldId, final SortDirection dir) {
    // Rejects nulls up front. There are no setters, so both fields stay non-null, and toString
    // relies on that for dir.
    if (fieldId == null || dir == null) throw new IllegalArgumentException("invalid field id or sort direction arguments: fieldId=" + fieldId + "  dir=" + dir);
    this.fieldId = fieldId;
    this.dir = dir;
  }

  /**
   * @return the fieldId
   */
  public final String getFieldId() {
    return this.fieldId;
  }

  /**
   * @return the dir
   */
  public final SortDirection getDir() {
    return this.dir;
  }

  @Override
  public final String toString() {
    // Field "name" with ASC gives "FieldId: name  SortDirection: ASC".
    return "FieldId: " + this.fieldId + "  SortDirection: " + this.dir.toString();
  }
}
