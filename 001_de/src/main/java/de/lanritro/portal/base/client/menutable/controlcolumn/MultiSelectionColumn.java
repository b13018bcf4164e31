/*
 * Binds a MultiSelectionCell to a MenuTable column, so each row's checkbox value is looked up by
 * that row's key in the cell's key set. The table's key provider turns rows into keys, both for
 * display and in selectRows. When dependsOnSingleSelection is true and the table uses a
 * SingleSelectionModel, a change in the table's main selection replaces the checkbox selection
 * with that one row, or clears it.
 */
package de.lanritro.portal.base.client.menutable.controlcolumn;

import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.SelectionChangeEvent;
import com.google.gwt.view.client.SelectionModel;
import com.google.gwt.view.client.SingleSelectionModel;

import de.lanritro.portal.base.client.menutable.MenuTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A column that displays a checkbox used to provide multiple selection of rows.
 */
public final class MultiSelectionColumn<R> extends Column<R, Boolean> {
  /**
   * The table the column is in.
   */
  private final MenuTable<R> menuTable;
  
  /**
   * Read once from the table in the constructor and kept in a final field, so a provider set on
   * the table afterwards is not used here.
   */
  private final ProvidesKey<R> keyProvider;
  
  private boolean dependsOnSingleSelection = false;
  
  /**
   * Create a new instance.
   * @param menuTable
   * The table the column is in.
   */
  public MultiSelectionColumn(MenuTable<R> menuTable, MultiSelectionCell.MultiSelectionDelegate delegate) {
    super(new MultiSelectionCell(delegate));
    this.menuTable = menuTable;
    this.keyProvider = this.menuTable.getKeyProvider();
    
    SelectionModel<? super R> selectionModel = menuTable.getSelectionModel();
    // Without a selection model no handler is registered, so the single-selection link can never
    // take effect for this column.
    if (selectionModel != null) {
      initMainSelectionModel(selectionModel);
    }
  }
  
  private void initMainSelectionModel(final SelectionModel<? super R> selectionModel) {
    selectionModel.addSelectionChangeHandler(new SelectionChangeEvent.Handler() {
      @Override
      public void onSelectionChange(SelectionChangeEvent event) {
        // The handler stays attached but does nothing until dependsOnSingleSelection is set and
        // the model is a SingleSelectionModel.
        if (dependsOnSingleSelection && selectionModel instanceof SingleSelectionModel) {
          @SuppressWarnings("unchecked") 
          R rowData = (R)((SingleSelectionModel<? super R>)selectionModel).getSelectedObject();
          Object key = keyProvider.getKey(rowData);
          // A null key clears all checkboxes; otherwise the selected row becomes the only checked
          // one. The delegate is notified in both cases.
          if (key != null) {
            getMultiSelectionCell().setSelectedBySingleSelection(key, true);
          } else {
            getMultiSelectionCell().removeSelectedKeys(true);
          }
        }
      }
    });
  }
  
  public boolean isDependsOnSingleSelection() {
    return dependsOnSingleSelection;
  }

  /**
   * Whether the column depends on a single selection of the table or 
   * not. All other selections made by the multi selection have to be removed
   * if there is only one single selection. The selected row in the multi
   * selection has to be the one row of the main selection.
   */
  public void setDependsOnSingleSelection(boolean dependsOnSingleSelection) {
    this.dependsOnSingleSelection = dependsOnSingleSelection;
  }
  
  public void selectRows(List<R> rowsData) {
    // rowsData must not be null. The previous selection is replaced rather than extended, and the
    // delegate is notified once.
    List<Object> keys = new ArrayList<Object>(rowsData.size());
    for (R data : rowsData) {
      keys.add(keyProvider.getKey(data));
    }
    
    getMultiSelectionCell().setSelectedKeys(keys, true);
    
    menuTable.redraw(); // Redraw the table otherwise the values are not updated.
  }
  
  public void unselectAllRows() {
    getMultiSelectionCell().removeSelectedKeys(true);
    
    menuTable.redraw(); // Redraw the table otherwise the values are not updated.
  }

  @Override
  public Boolean getValue(R object) {
    Object key = this.keyProvider.getKey(object);
    // The checkbox state comes from the cell's key set, not from the row object, which is why
    // selectRows and unselectAllRows must redraw.
    return getMultiSelectionCell().isSelected(key);
  }
  
  public MultiSelectionCell getMultiSelectionCell() {
    return (MultiSelectionCell)getCell();
  }
}
