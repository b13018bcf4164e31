/*
 * Event with no fields for loading footer content, delivered through dispatch to handlers
 * registered under the static TYPE. Either fire overload hands it to source.fireEvent. With no
 * state, equality and hashing are left to the superclass.
 */
package de.lanritro.portal.base.client.config.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class LoadFooterContentEvent extends GwtEvent<LoadFooterContentEvent.LoadFooterContentHandler> {

  // Constructor

  public LoadFooterContentEvent() {
  }

  // FireEvent

  public static void fire(final HasHandlers source) {
    // Creates a new, empty event and passes it to the source's fireEvent.
    LoadFooterContentEvent eventInstance = new LoadFooterContentEvent();
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, LoadFooterContentEvent eventInstance) {
    source.fireEvent(eventInstance);
  }

  // Handler

  public interface LoadFooterContentHandler extends EventHandler {
    void onLoadFooterContent(LoadFooterContentEvent event);
  }

  public interface HasLoadFooterContentHandlers extends HasHandlers {
    HandlerRegistration addLoadFooterContentHandler(LoadFooterContentHandler handler);
  }

  // HandlerRegistration

  private static final Type<LoadFooterContentHandler> TYPE = new Type<LoadFooterContentHandler>();

  /**
   * One shared TYPE, so every such event reaches the same handlers.
   */
  public static Type<LoadFooterContentHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<LoadFooterContentHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(LoadFooterContentHandler handler) {
    // Invoked for each handler registered under TYPE when the event is fired.
    handler.onLoadFooterContent(this);
  }

  // Default Overrides

  @Override
  public boolean equals(Object obj) {
    // There are no fields, so the superclass decides equality.
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    return "LoadFooterContentEvent[]";
  }
}
