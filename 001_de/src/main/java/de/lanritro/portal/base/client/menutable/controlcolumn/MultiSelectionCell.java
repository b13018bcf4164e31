/*
 * Keeps the set of selected row keys for a checkbox column and renders each row's checkbox from a
 * Boolean value. The cell consumes the browser change event: onBrowserEvent reads the checkbox
 * state and updates the key set through setSelected, which then notifies the delegate. The key set
 * lives in the cell, so the owning column reads it to get each row's value and must redraw after
 * selection changes made in code. The fireChange flags let a caller make several updates and
 * notify the delegate only once.
 */
package de.lanritro.portal.base.client.menutable.controlcolumn;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A cell that displays a checkbox and is used to provide multiple selection of 
 * rows.
 */
public class MultiSelectionCell extends AbstractCell<Boolean> {
  /**
   * A delegate that informs about changes of the selection.
   */
  public static interface MultiSelectionDelegate {
    /**
     * If the selection of the row keys has changed.
     * @param selectedKeys The keys of the rows that are selected.
     */
    public void onSelectionChanged(List<Object> selectedKeys);
  }
  
  /**
   * The HTML templates used to render the cell.
   */
  interface Templates extends SafeHtmlTemplates {
    @Template("<div style=\"text-align:center\">{0}</div>")
    SafeHtml wrapper(SafeHtml cb);
  }

  /**
   * The template instance.
   */
  private static final Templates TEMPLATES = GWT.create(Templates.class);
  
  /**
   * tabindex -1 keeps the checkbox out of the keyboard tab order; render picks one of these two
   * constants from the Boolean value.
   */
  private static final SafeHtml INPUT_CHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\" checked/>");
  private static final SafeHtml INPUT_UNCHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\"/>");
  
  /**
   * Held in a HashSet, so duplicate keys collapse and order is not kept; getSelectedKeys returns a
   * new ArrayList each time, so changes to that list never reach this set.
   */
  private final Set<Object> selectedKeys;
  private final MultiSelectionDelegate delegate;
  
  public MultiSelectionCell(MultiSelectionDelegate delegate) {
    // "change" is the only browser event this cell consumes, and it is the one onBrowserEvent
    // handles.
    super("change");
    
    this.selectedKeys = new HashSet<Object>();
    this.delegate = delegate;
  }

  /**
   * @return The keys of the currently selected rows.
   */
  public List<Object> getSelectedKeys() {
    return new ArrayList<Object>(selectedKeys);
  }
  
  /**
   * Replaces the whole selection; a null list leaves it empty.
   */
  public void setSelectedKeys(List<Object> keys, boolean fireChange) {
    this.selectedKeys.clear();
    if (keys != null) {
      this.selectedKeys.addAll(keys);
    }
    
    checkFireChange(fireChange);
  }
  
  public void removeSelectedKeys(boolean fireChange) {
    this.selectedKeys.clear();
    
    checkFireChange(fireChange);
  }
  
  /**
   * @param key
   * The key to check its selection state.
   * @return Whether the row with the specified key is currently selected.
   */
  public boolean isSelected(Object key) {
    return selectedKeys.contains(key);
  }
  
  public void setSelected(Object key, boolean selected, boolean fireChange) {
    // Returns early when the state is already as requested, so no notification fires even if
    // fireChange is true.
    if (isSelected(key) == selected) return;
    
    if (selected) {
      selectedKeys.add(key);
    } else {
      selectedKeys.remove(key);
    }
    
    checkFireChange(fireChange);
  }
  
  /**
   * Set the row with the specified key as selected. Remove all other 
   * selections.
   */
  public void setSelectedBySingleSelection(Object key, boolean fireChange) {
    if (key != null) {
      // Clears without notifying; because the set is now empty, setSelected always adds the key
      // and fires exactly once when fireChange is true. A null key leaves everything unchanged.
      removeSelectedKeys(false);
      setSelected(key, true, fireChange);
    }
  }
  
  public void fireChange() {
    if (delegate != null) {
      delegate.onSelectionChanged(getSelectedKeys());
    }
  }
  
  private void checkFireChange(boolean fireChange) {
    if (fireChange) {
      fireChange();
    }
  }
  
  @Override
  public void onBrowserEvent(Context context, Element parent, Boolean value, NativeEvent event, ValueUpdater<Boolean> valueUpdater) {
    String type = event.getType();

    // Handle the change event of the checkbox.
    if ("change".equals(type)) {
      // Walks from the cell's parent to the wrapper div, then to the checkbox, following the
      // markup produced by render; changing the template would break this lookup.
      InputElement input = parent.getFirstChild().getFirstChild().cast();
      Boolean isChecked = input.isChecked();
      setSelected(context.getKey(), isChecked, true);
    }
  }

  @Override
  public void render(Context context, Boolean value, SafeHtmlBuilder sb) {
    SafeHtml cb;
    // A null value is rendered as an unchecked box.
    if (value != null && value) {
      cb = INPUT_CHECKED;
    } else {
      cb = INPUT_UNCHECKED;
    }

    // Apply the template.
    sb.append(TEMPLATES.wrapper(cb));
  }
}
