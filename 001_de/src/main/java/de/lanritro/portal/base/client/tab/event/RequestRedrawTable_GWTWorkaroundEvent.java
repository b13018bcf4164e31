/*
 * Defines a GWT event with no payload. fire(source) creates a fresh instance and passes it to the
 * source's fireEvent, and dispatch calls onRequestRedrawTable_GWTWorkaround on each handler
 * registered under getType().
 */
package de.lanritro.portal.base.client.tab.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class RequestRedrawTable_GWTWorkaroundEvent
    extends
    GwtEvent<RequestRedrawTable_GWTWorkaroundEvent.RequestRedrawTable_GWTWorkaroundHandler>
{

  public interface RequestRedrawTable_GWTWorkaroundHandler
      extends
      EventHandler
  {
    void onRequestRedrawTable_GWTWorkaround (RequestRedrawTable_GWTWorkaroundEvent event);
  }

  public interface HasRequestRedrawTable_GWTWorkaroundHandlers
      extends
      HasHandlers
  {
    HandlerRegistration addRequestRedrawTable_GWTWorkaroundHandler (
                                                                       RequestRedrawTable_GWTWorkaroundHandler handler);
  }

  public static void fire (HasHandlers source)
  {
    RequestRedrawTable_GWTWorkaroundEvent eventInstance = new RequestRedrawTable_GWTWorkaroundEvent ();
    source.fireEvent (eventInstance);
  }

  public static void fire (HasHandlers source,
                           RequestRedrawTable_GWTWorkaroundEvent eventInstance)
  {
    source.fireEvent (eventInstance);
  }

  /**
   * One TYPE serves all instances. Since the event holds no data, this key is the only thing that
   * ties a fired instance to its handlers.
   */
  private static final Type<RequestRedrawTable_GWTWorkaroundHandler> TYPE = new Type<RequestRedrawTable_GWTWorkaroundEvent.RequestRedrawTable_GWTWorkaroundHandler> ();

  public static Type<RequestRedrawTable_GWTWorkaroundHandler> getType ()
  {
    return TYPE;
  }

  /**
   * Public, unlike the protected no-arg constructors of the other events here, because it is the
   * only constructor this event has.
   */
  public RequestRedrawTable_GWTWorkaroundEvent ()
  {
    super ();
  }

  @Override
  public Type<RequestRedrawTable_GWTWorkaroundHandler> getAssociatedType ()
  {
    return TYPE;
  }

  @Override
  protected void dispatch (RequestRedrawTable_GWTWorkaroundHandler handler)
  {
    handler.onRequestRedrawTable_GWTWorkaround (this);
  }

  @Override
  public boolean equals (Object obj)
  {
    // With no fields to compare, equality and hashing are left entirely to the superclass.
    return super.equals (obj);
  }

  @Override
  public int hashCode ()
  {
    return super.hashCode ();
  }

  @Override
  public String toString ()
  {
    // Always the same text, because there are no fields to show.
    return "RequestRedrawTable_GWTWorkaroundEvent[]";
  }

}
