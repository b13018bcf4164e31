/*
 * Defines a GWT event that carries one TabInfo. fire wraps the TabInfo in a new event and sends it
 * through the source's fireEvent. Handlers registered under getType() receive it via onRemoveTab
 * and read it with getTabInfo.
 */
package de.lanritro.portal.base.client.tab.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.client.tab.TabInfo;

public class RemoveTabEvent
    extends
    GwtEvent<RemoveTabEvent.RemoveTabHandler>
{

  /**
   * Leaves tabInfo null. It is protected, so code outside subclasses uses the TabInfo constructor.
   */
  protected RemoveTabEvent ()
  {
  }

  public interface RemoveTabHandler
      extends
      EventHandler
  {
    void onRemoveTab (RemoveTabEvent event);
  }

  public interface HasRemoveTabHandlers
      extends
      HasHandlers
  {
    HandlerRegistration addRemoveTabHandler (RemoveTabHandler handler);
  }

  public static void fire (HasHandlers source, TabInfo tabInfo)
  {
    RemoveTabEvent eventInstance = new RemoveTabEvent (tabInfo);
    source.fireEvent (eventInstance);
  }

  public static void fire (HasHandlers source,
                           RemoveTabEvent eventInstance)
  {
    source.fireEvent (eventInstance);
  }

  private static final Type<RemoveTabHandler> TYPE = new Type<RemoveTabEvent.RemoveTabHandler> ();

  public static Type<RemoveTabHandler> getType ()
  {
    return TYPE;
  }

  TabInfo tabInfo;

  public RemoveTabEvent (TabInfo tabInfo)
  {
    super ();
    this.tabInfo = tabInfo;
  }

  @Override
  public Type<RemoveTabHandler> getAssociatedType ()
  {
    return TYPE;
  }

  @Override
  protected void dispatch (RemoveTabHandler handler)
  {
    handler.onRemoveTab (this);
  }

  public TabInfo getTabInfo ()
  {
    return tabInfo;
  }

  @Override
  public boolean equals(Object obj) {
    if(this == obj)
      return true;
    if((obj == null) || (getClass() != obj.getClass()))
      return false;
    RemoveTabEvent other = (RemoveTabEvent)obj;
    // Equality and hashing defer to TabInfo's own equals and hashCode, so two events match exactly
    // when their TabInfo objects do, or when both are null.
    if (tabInfo == null) {
      if (other.tabInfo != null) return false;
    } else if(!tabInfo.equals(other.tabInfo)) return false;
    return true;
  }

  @Override public int hashCode() {
    int result = 23;
    // With a null TabInfo the hash is 37 * 23 + 1 = 852.
    result =
        37 * result +
            ((tabInfo == null) ? 1 : tabInfo.hashCode());
    return result;
  }

  @Override public String toString() {
    // Relies on TabInfo's toString for the payload text.
    return "RemoveTabEvent[" + tabInfo + "]";
  }

}
