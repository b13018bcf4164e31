/*
 * Provides a column whose cells render nothing and whose value is always null. Its purpose is to
 * carry a TableControlHeader built from the given popup-menu delegate and column configuration;
 * callers fetch that header through getHeader to place it in the table.
 */
package de.lanritro.portal.base.client.menutable.controlcolumn;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.cellview.client.Column;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.TablePopupMenu;
import de.lanritro.portal.base.client.menutable.columnmodel.HasColumnConfiguration;

@Copyright("Copyright © by Acme Widgets Inc. All rights reserved.")
public class TableControlColumn<R> extends Column<R, Object> {
  private final TableControlHeader<R> header;
  
  /**
   * Create a new instance.
   */
  public TableControlColumn(final TablePopupMenu.Delegate delegate, HasColumnConfiguration hasColumnConfiguration) {
    // The anonymous cell appends no markup, so the body cells of this column stay empty.
    super(new AbstractCell<Object>() {
      @Override
      public void render(Context context, Object value, SafeHtmlBuilder sb) {
        
      }
    });
    this.header = new TableControlHeader<R>(delegate, hasColumnConfiguration);
  }

  public TableControlHeader<R> getHeader() {
    return this.header;
  }

  @Override
  public Object getValue(R object) {
    return null;
  }
}
