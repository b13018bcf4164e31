/*
 * Sends four settings through GWT's event system: whether the bar is enabled, an icon size,
 * whether multi-selection is on, and a MultiSelectionCell delegate. fire wraps the values in an
 * event and gives it to a HasHandlers source. Handlers registered under the shared TYPE receive it
 * through dispatch, which calls onEnableMenuBar, and read the values via the getters.
 */
package de.lanritro.portal.base.client.app.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.client.menutable.controlcolumn.MultiSelectionCell;

/**
 * Message object to send enable or disable request.
 *
 */
public class EnableMenuBarEvent extends GwtEvent<EnableMenuBarEvent.EnableMenuBarHandler> {
	
	boolean enable;
	int iconSize;
	boolean enableMultiSelection;
	MultiSelectionCell.MultiSelectionDelegate multiSelectionDelegate;
	
	/**
	 * The primitives default to false and 0 and the delegate to null.
	 */
	protected EnableMenuBarEvent(){
	}
	
	public EnableMenuBarEvent(
			boolean enable,
			int iconSize,
		    boolean enableMultiSelection,
			MultiSelectionCell.MultiSelectionDelegate multiSelectionDelegate){
		this.enable = enable;
		this.iconSize = iconSize;
		this.enableMultiSelection = enableMultiSelection;
		this.multiSelectionDelegate = multiSelectionDelegate;
	}
	
	/**
	 * Creates and fires in one step; a null source throws NullPointerException and no handler
	 * runs.
	 */
	public static void fire(HasHandlers source, boolean enable, int iconSize, boolean enableMultiSelection, MultiSelectionCell.MultiSelectionDelegate multiSelectionDelegate){
	    EnableMenuBarEvent eventInstance = new EnableMenuBarEvent(enable, iconSize, enableMultiSelection, multiSelectionDelegate);
	    source.fireEvent(eventInstance);
	
	  }
	  
	  public static void fire(HasHandlers source, EnableMenuBarEvent eventInstance){
	    source.fireEvent(eventInstance);
	  }
	
	  private static final Type<EnableMenuBarHandler> TYPE = new Type<EnableMenuBarHandler>();
	  
	  public static Type<EnableMenuBarHandler> getType() {
	    return TYPE;
	  }
	  
	  @Override
	  public Type<EnableMenuBarHandler> getAssociatedType() {
	    return TYPE;
	  }
	  
	  @Override
	  protected void dispatch(EnableMenuBarHandler handler) {
	    handler.onEnableMenuBar(this);
	  }
	  
	  public boolean isEnable() {
		  return enable;
	  }
	  
	  public int getIconSize() {
		  return iconSize;
	  }
	  
	  public boolean isEnableMultiSelection() {
		  return enableMultiSelection;
	  }
	  
	  public MultiSelectionCell.MultiSelectionDelegate getMultiSelectionDelegate() {
		  return multiSelectionDelegate;
	  }
	  
	  @Override
	  public boolean equals(Object obj) {
	    if (this == obj) return true;
	    if (obj == null) return false;
	    if (getClass() != obj.getClass()) return false;
	    
	    // Primitives are compared with !=, the delegate with a null check and then its own equals,
	    // so whether two delegate instances match depends on that type's equals.
	    EnableMenuBarEvent other = (EnableMenuBarEvent) obj;
	    if (enable != other.enable) return false;
	    if (iconSize != other.iconSize) return false;
	    if (enableMultiSelection != other.enableMultiSelection) return false;
	    if (multiSelectionDelegate == null) {
	    	if (other.multiSelectionDelegate != null) return false;
	    }
	    else if (!multiSelectionDelegate.equals(other.multiSelectionDelegate))
	    	return false;
	    return true;
	  }
	
	  @Override
	  public int hashCode() {
	    // Boxes each primitive to use its hashCode: Boolean gives 1231 for true and 1237 for
	    // false, Integer gives the value itself. For true, 16, false and a null delegate: 851 +
	    // 1231 = 2082, 2082 * 37 + 16 = 77050, 77050 * 37 + 1237 = 2852087, 2852087 * 37 + 1 =
	    // 105527220.
	    int hashCode = 23;
	    hashCode = hashCode * 37 + new Boolean(enable).hashCode();
	    hashCode = hashCode * 37 + new Integer(iconSize).hashCode();
	    hashCode = hashCode * 37 + new Boolean(enableMultiSelection).hashCode();
	    hashCode = hashCode * 37 + (multiSelectionDelegate == null ? 1 : multiSelectionDelegate.hashCode());
	    return hashCode;
	  }
	  
	  @Override
	  public String toString() {
	    return "EnableMenuBarEvent[" + enable + "," + iconSize + "," + enableMultiSelection + "," + multiSelectionDelegate + "]";
	  }
	  
	  // boilerplate for defining interface for the above event
	  
	  public interface EnableMenuBarHandler extends EventHandler{
	    void onEnableMenuBar(EnableMenuBarEvent event);
	  }
	
	  public interface HasEnableMenuBarHandlers extends HasHandlers{
	    HandlerRegistration addEnableMenuBarHandler(EnableMenuBarHandler handler);
	  }
}
