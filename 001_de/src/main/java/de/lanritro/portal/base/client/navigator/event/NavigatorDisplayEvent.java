/*
 * GWT event carrying one boolean flag, read with isDisplay. A sender calls either static fire
 * overload on a HasHandlers source. The bus matches registered handlers by the shared static TYPE,
 * and dispatch hands the event to each NavigatorDisplayHandler.onNavigatorDisplay.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class NavigatorDisplayEvent extends GwtEvent<NavigatorDisplayEvent.NavigatorDisplayHandler>
{

  public interface HasNavigatorDisplayHandlers extends HasHandlers
  {

    HandlerRegistration addNavigatorDisplayHandler(final NavigatorDisplayHandler handler);

  }

  public interface NavigatorDisplayHandler extends EventHandler
  {

    public void onNavigatorDisplay(final NavigatorDisplayEvent event);

  }

  boolean display;

  /**
   * Leaves display at its default of false; being protected, only subclasses and this package can
   * call it.
   */
  protected NavigatorDisplayEvent()
  {
  }

  public NavigatorDisplayEvent(final boolean display)
  {
    this.display = display;
  }

  public static void fire(final HasHandlers source, boolean display)
  {
    NavigatorDisplayEvent eventInstance = new NavigatorDisplayEvent(display);
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, final NavigatorDisplayEvent eventInstance)
  {

    source.fireEvent(eventInstance);
  }

  /**
   * One Type object is shared by every instance, so handlers registered under getType() receive
   * these events because getAssociatedType returns the same object.
   */
  private static final GwtEvent.Type<NavigatorDisplayHandler> TYPE = new GwtEvent.Type<NavigatorDisplayHandler>();

  public static GwtEvent.Type<NavigatorDisplayHandler> getType()
  {
    return TYPE;
  }

  @Override
  public GwtEvent.Type<NavigatorDisplayHandler> getAssociatedType()
  {
    return TYPE;
  }

  @Override
  protected void dispatch(final NavigatorDisplayHandler handler)
  {
    handler.onNavigatorDisplay(this);
  }

  public boolean isDisplay()
  {
    return this.display;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    NavigatorDisplayEvent other = (NavigatorDisplayEvent) obj;
    // Equality rests on the flag alone, so any two events with the same flag compare equal.
    if (this.display != other.display)
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    int hashCode = 23;
    // Example: true gives 23*37 + Boolean.TRUE.hashCode() = 851 + 1231 = 2082, and false gives 851
    // + 1237 = 2088.
    hashCode = (hashCode * 37) + new Boolean(display).hashCode();
    return hashCode;
  }

  @Override
  public String toString()
  {
    return "NavigatorDisplayEvent[" + this.display + "]";
  }

}
