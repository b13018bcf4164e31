/*
 * GWT event that carries a single base URI to RequestNavigatorConfigHandler instances. It is fired
 * through a static fire overload on a HasHandlers source and routed by the shared static TYPE.
 * dispatch then delivers it to onRequestNavigatorConfig. dispatch returns nothing to the sender.
 * equals and hashCode depend only on baseUri.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class RequestNavigatorConfigEvent extends GwtEvent<RequestNavigatorConfigEvent.RequestNavigatorConfigHandler>
{

  public interface HasRequestNavigatorConfigHandlers extends HasHandlers
  {

    HandlerRegistration addRequestNavigatorConfigHandler(final RequestNavigatorConfigHandler handler);

  }

  public interface RequestNavigatorConfigHandler extends EventHandler
  {

    public void onRequestNavigatorConfig(final RequestNavigatorConfigEvent event);

  }

  String baseUri;

  /**
   * Leaves baseUri null; being protected, only subclasses and this package can call it.
   */
  protected RequestNavigatorConfigEvent()
  {
  }

  public RequestNavigatorConfigEvent(final String baseUri)
  {
    this.baseUri = baseUri;
  }

  /**
   * Wraps the string in a new event and fires it right away; a null baseUri is accepted and
   * carried as is.
   */
  public static void fire(final HasHandlers source, String baseUri)
  {
    RequestNavigatorConfigEvent eventInstance = new RequestNavigatorConfigEvent(baseUri);
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, final RequestNavigatorConfigEvent eventInstance)
  {

    source.fireEvent(eventInstance);
  }

  private static final GwtEvent.Type<RequestNavigatorConfigHandler> TYPE = new GwtEvent.Type<RequestNavigatorConfigHandler>();

  public static GwtEvent.Type<RequestNavigatorConfigHandler> getType()
  {
    return TYPE;
  }

  @Override
  public GwtEvent.Type<RequestNavigatorConfigHandler> getAssociatedType()
  {
    return TYPE;
  }

  @Override
  protected void dispatch(final RequestNavigatorConfigHandler handler)
  {
    handler.onRequestNavigatorConfig(this);
  }

  public String getBaseUri()
  {
    return this.baseUri;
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
    RequestNavigatorConfigEvent other = (RequestNavigatorConfigEvent) obj;
    // Null-safe comparison: two null URIs are equal, a null never equals a non-null, and otherwise
    // String.equals decides.
    if (this.baseUri == null)
    {
      if (other.baseUri != null)
        return false;
    }
    else if (!this.baseUri.equals(other.baseUri))
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    int hashCode = 23;
    // Example: a null baseUri gives 23*37 + 1 = 852; otherwise the result is 851 plus the string's
    // hash code, and int arithmetic wraps on overflow.
    hashCode = (hashCode * 37) + (this.baseUri == null ? 1 : this.baseUri.hashCode());
    return hashCode;
  }

  @Override
  public String toString()
  {
    return "RequestNavigatorConfigEvent[" + this.baseUri + "]";
  }

}
