/*
 * Event with no fields that ClientConfiguration fires when its map is ready, either after the
 * response arrives or on any initConfiguration call once initialized. Handlers register under the
 * static TYPE and receive the event through dispatch. With no state, equality and hashing are left
 * to the superclass.
 */
package de.lanritro.portal.base.client.config.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class LoadConfigurationDoneEvent extends GwtEvent<LoadConfigurationDoneEvent.LoadConfigurationDoneHandler> {

  // Constructor

  public LoadConfigurationDoneEvent() {
  }

  // FireEvent

  public static void fire(final HasHandlers source) {
    // Creates a new, empty event and passes it to the source's fireEvent.
    LoadConfigurationDoneEvent eventInstance = new LoadConfigurationDoneEvent();
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, LoadConfigurationDoneEvent eventInstance) {
    source.fireEvent(eventInstance);
  }

  // Handler

  public interface LoadConfigurationDoneHandler extends EventHandler {
    void onLoadConfigurationDone(LoadConfigurationDoneEvent event);
  }

  public interface HasLoadConfigurationDoneHandlers extends HasHandlers {
    HandlerRegistration addLoadConfigurationDoneHandler(LoadConfigurationDoneHandler handler);
  }

  // HandlerRegistration

  private static final Type<LoadConfigurationDoneHandler> TYPE = new Type<LoadConfigurationDoneHandler>();

  /**
   * One shared TYPE, so every instance of this event reaches the same handlers.
   */
  public static Type<LoadConfigurationDoneHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<LoadConfigurationDoneHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(LoadConfigurationDoneHandler handler) {
    // Invoked for each handler registered under TYPE when the event is fired.
    handler.onLoadConfigurationDone(this);
  }

  // Default Overrides

  @Override
  public boolean equals(Object obj) {
    // There are no fields to compare, so the superclass decides equality.
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    return "LoadConfigurationDoneEvent[]";
  }
}
