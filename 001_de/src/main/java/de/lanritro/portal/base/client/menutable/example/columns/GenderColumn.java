/*
 * Defines a MenuTableColumn over Data rows whose value is the EnumTextItem returned by getGender,
 * rendered by EnumTextColumn.EnumTextCell. Its filter editor is built over the item list given to
 * the constructor. Sorting, filtering and hiding are enabled.
 */
package de.lanritro.portal.base.client.menutable.example.columns;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.lister.column.EnumTextColumn;
import de.lanritro.portal.base.client.menutable.MenuTableColumn;
import de.lanritro.portal.base.client.menutable.example.Data;
import de.lanritro.portal.base.client.menutable.filter.FilterEditor;
import de.lanritro.portal.base.client.menutable.filter.editors.enums.EnumTextFilterEditor;
import de.lanritro.portal.base.client.menutable.filter.models.EnumItemFilterModel;
import de.lanritro.portal.base.shared.datasource.EnumTextItem;

import java.util.List;

@Copyright("Copyright © by Sample Vendor Ltd. All rights reserved.")
public class GenderColumn extends MenuTableColumn<Data, EnumTextItem>
{
  /**
   * The constructor stores the list reference as passed, and only createFilterEditor reads it. It
   * supplies the choices for the filter model.
   */
  private final List<EnumTextItem> items;

  public GenderColumn(List<EnumTextItem> items)
  {
    super("geschlecht", "Geschlecht", new EnumTextColumn.EnumTextCell());
    this.items=items;
    setSortEnabled(true);
    setFilterEnabled(true);
    setHideEnabled(true);
  }

  
  @Override
  public EnumTextItem getValue(Data object)
  {
    return object.getGender();
  }

  
  @Override
  protected FilterEditor<?, EnumTextItem> createFilterEditor()
  {
    // Each call wraps the stored items in a new EnumItemFilterModel, so every editor created here
    // gets its own model over the same list.
    return new EnumTextFilterEditor(new EnumItemFilterModel<>(items));
  }

}
