/*
 * Fires a GWT event that carries no payload. fire(source) builds a fresh instance and passes it to
 * source.fireEvent, while the second overload sends an instance the caller already built. Handlers
 * registered under getType() each receive the event through dispatch, which calls
 * onRemoteEditListerStateResponse. Because the event holds no fields, equals and hashCode use the
 * inherited behaviour instead of comparing contents.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.remote.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class RemoteEditListerStateResponseEvent extends GwtEvent<RemoteEditListerStateResponseEvent.RemoteEditListerStateResponseHandler> {

  public interface HasRemoteEditListerStateResponseHandlers extends HasHandlers {
    HandlerRegistration addRemoteEditListerStateResponseHandler(RemoteEditListerStateResponseHandler handler);
  }

  public interface RemoteEditListerStateResponseHandler extends EventHandler {
    void onRemoteEditListerStateResponse(RemoteEditListerStateResponseEvent event);
  }

  public static void fire(final HasHandlers source) {
    RemoteEditListerStateResponseEvent eventInstance = new RemoteEditListerStateResponseEvent();
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, final RemoteEditListerStateResponseEvent eventInstance) {
    source.fireEvent(eventInstance);
  }

  /**
   * Shared key for registering handlers and for getAssociatedType; both must refer to this same
   * instance.
   */
  private static final Type<RemoteEditListerStateResponseHandler> TYPE = new Type();

  public static Type<RemoteEditListerStateResponseHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<RemoteEditListerStateResponseHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(RemoteEditListerStateResponseHandler handler) {
    handler.onRemoteEditListerStateResponse(this);
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    // The brackets stay empty because there is no field to print.
    return "RemoteEditListerStateResponseEvent[]";
  }
}
