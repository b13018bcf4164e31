/*
 * Renders a header cell holding an empty positioned container and a trigger button, and toggles a
 * TablePopupMenu when that button is clicked. The popup menu is created once per cell from the
 * delegate and the column configuration, and is exposed as a MainMenu. A click is matched by
 * comparing the event target with the element found by getId("tablePopupTrigger"), which is the
 * same id passed to createButton in render.
 */
package de.lanritro.portal.base.client.menutable.controlcolumn;

import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.DOM;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.menutable.CommonConfig;
import de.lanritro.portal.base.client.menutable.HeaderCell;
import de.lanritro.portal.base.client.menutable.MainMenu;
import de.lanritro.portal.base.client.menutable.TablePopupMenu;
import de.lanritro.portal.base.client.menutable.columnmodel.HasColumnConfiguration;
import de.lanritro.portal.base.client.menutable.ressources.MenuTableStyle;

@Copyright("Copyright © by Acme Widgets Inc. All rights reserved.")
public class TableControlHeaderCell extends HeaderCell {
  private final TablePopupMenu popupMenu;
  private final MenuTableStyle style = CommonConfig.getStyle();
  
  /**
   * Create a new instance.
   */
  public TableControlHeaderCell(TablePopupMenu.Delegate delegate, HasColumnConfiguration hasColumnConfiguration) {
    // Click is the only browser event this cell consumes.
    super("click");
    
    this.popupMenu = new TablePopupMenu(delegate, hasColumnConfiguration);
  }
  
  public MainMenu getMainMenu() {
    return this.popupMenu;
  }
  
  @Override
  public void onBrowserEvent(Context context, Element parent, String value, NativeEvent event, ValueUpdater<String> valueUpdater) {
    String eventType = event.getType();
    boolean isClick = "click".equals(eventType);
    
    if (isClick) {
      EventTarget eventTarget = event.getEventTarget();
      // Targets that are not elements, such as text nodes, are ignored.
      if (Element.is(eventTarget)) {
        Element tablePopupTriggerElement = DOM.getElementById(getId("tablePopupTrigger"));
        if (eventTarget.equals(tablePopupTriggerElement)) {
          if (this.popupMenu != null) {
            // A click on the trigger hides the menu if it is showing; otherwise the menu is shown
            // and then positioned relative to the trigger element.
            if (this.popupMenu.isShowing()) {
              this.popupMenu.hide();
            } else {
              this.popupMenu.show();
              setPopupPosition(this.popupMenu, tablePopupTriggerElement);
            }
          }
        }
      }
    }
  }
  
  @Override
  public void render(Context context, String value, SafeHtmlBuilder sb) {
    String html = "<div style=\"position:absolute;padding:0;margin:0;width:0;height:0;\"></div>"; // Container that is used as parent element for popup, etc.
    
    // The id must match the lookup in onBrowserEvent, or clicks on this button are not recognized.
    html += createButton(getId("tablePopupTrigger"), "", "class=\"" + this.style.headerTablePopupMenuTrigger() + "\"");
    
    sb.appendHtmlConstant(html);
  }
}
