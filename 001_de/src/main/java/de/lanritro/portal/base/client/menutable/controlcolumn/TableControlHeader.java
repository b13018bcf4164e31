/*
 * A header with an empty string value whose cell is a TableControlHeaderCell. That cell renders
 * the popup trigger and owns the TablePopupMenu built from the delegate and column configuration.
 */
package de.lanritro.portal.base.client.menutable.controlcolumn;

import com.google.gwt.user.cellview.client.Header;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.TablePopupMenu;
import de.lanritro.portal.base.client.menutable.columnmodel.HasColumnConfiguration;

@Copyright("Copyright © by Acme Widgets Inc. All rights reserved.")
public class TableControlHeader<R> extends Header<String> {
  
  /**
   * Create a new instance.
   */
  public TableControlHeader(TablePopupMenu.Delegate delegate, HasColumnConfiguration hasColumnConfiguration) {
    super(new TableControlHeaderCell(delegate, hasColumnConfiguration));
  }

  @Override
  public TableControlHeaderCell getCell() {
    // The cast always holds because the constructor passes a TableControlHeaderCell to super.
    return (TableControlHeaderCell)super.getCell();
  }

  @Override
  public String getValue() {
    return "";
  }
}
