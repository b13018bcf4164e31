/*
 * Defines a MenuTableColumn over Data rows that shows getName as plain text in a TextCell and
 * filters it with a RegexFilterEditor. The constructor sets none of the sort, filter or hide
 * flags.
 */
package de.lanritro.portal.base.client.menutable.example.columns;

import com.google.gwt.cell.client.TextCell;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.example.Data;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.RegexFilterEditor;

@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class NachnameColumn extends MenuTableColumn<Data, String>
{

  public NachnameColumn()
  {
    super("name", "Nachname", new TextCell());
  }

  @Override
  public String getValue(Data object)
  {
    return object.getName();
  }
  
  @Override
  protected FilterEditor<?, String> createFilterEditor()
  {
    // Each call builds a fresh RegexFilterEditor with this string.
    return new RegexFilterEditor("Nachnamen filtern");
  }

}
