/*
 * Defines a MenuTableColumn over Data rows that reads each row's Date through getGebDat and
 * renders it with a DateCell in the short predefined date format. Its filter is a
 * DateRangeFilterEditor in the medium format. The constructor enables sorting, filtering and
 * hiding.
 */
package de.lanritro.portal.base.client.menutable.example.columns;

import com.google.gwt.cell.client.DateCell;
import com.google.gwt.i18n.client.DateTimeFormat;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.example.Data;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.DateRangeFilterEditor;

import java.util.Date;

@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class GebDatColumn extends MenuTableColumn<Data, Date>
{

  public GebDatColumn()
  {
    super("gebdat", "Geburtsdatum", new DateCell(DateTimeFormat.getFormat(DateTimeFormat.PredefinedFormat.DATE_SHORT)));
    setSortEnabled(true);
    setFilterEnabled(true);
    setHideEnabled(true);
  }
  
  @Override
  public Date getValue(Data object)
  {
    return object.getGebDat();
  }
  
  @Override
  protected FilterEditor<?, Date> createFilterEditor()
  {
    // The editor uses DATE_MEDIUM while the cell shows DATE_SHORT, so the same date can appear in
    // different formats in the filter and in the cell.
    return new DateRangeFilterEditor(DateTimeFormat.PredefinedFormat.DATE_MEDIUM);
  }
  
  /**
   * A DateCell subclass that only forwards the given format to DateCell.
   */
  static class MyDateCell extends DateCell
  {
  public MyDateCell(DateTimeFormat format)
  {
    super(format);
  }
  }

}
