/*
 * Defines a MenuTableColumn over Data rows that shows isEmployee in a CheckboxCell and filters it
 * with a BooleanFilterEditor labelled "Ja" and "Nein". The constructor sets none of the sort,
 * filter or hide flags.
 */
package de.lanritro.portal.base.client.menutable.example.columns;

import com.google.gwt.cell.client.CheckboxCell;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.example.Data;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.BooleanFilterEditor;

@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class MitarbeiterColumn extends MenuTableColumn<Data, Boolean>
{
  public MitarbeiterColumn()
  {
    super("mitarbeiter", "Ist Mitarbeiter", new CheckboxCell());
  }

  @Override
  public Boolean getValue(Data object)
  {
    return object.isEmployee();
  }
  
  @Override
  protected FilterEditor<?, Boolean> createFilterEditor()
  {
    // BooleanFilterEditor builds no apply button. Picking a radio button writes the model and
    // informs the delegate at once.
    return new BooleanFilterEditor("Ja", "Nein");
  }

}
