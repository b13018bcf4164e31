/*
 * Event with no fields asking for configuration. ClientConfiguration fires it from
 * initConfiguration while uninitialized, right after registering its response handler. Handlers
 * register under the static TYPE and receive it through dispatch, and equality and hashing are
 * left to the superclass.
 */
package de.lanritro.portal.base.client.config.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class LoadConfigurationEvent extends GwtEvent<LoadConfigurationEvent.LoadConfigurationHandler> {

  // Constructor

  public LoadConfigurationEvent() {
  }

  // FireEvent

  public static void fire(final HasHandlers source) {
    // Creates a new, empty event and passes it to the source's fireEvent.
    LoadConfigurationEvent eventInstance = new LoadConfigurationEvent();
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, LoadConfigurationEvent eventInstance) {
    source.fireEvent(eventInstance);
  }

  // Handler

  public interface LoadConfigurationHandler extends EventHandler {
    void onLoadConfiguration(LoadConfigurationEvent event);
  }

  public interface HasLoadConfigurationHandlers extends HasHandlers {
    HandlerRegistration addLoadConfigurationHandler(LoadConfigurationHandler handler);
  }

  // HandlerRegistration

  private static final Type<LoadConfigurationHandler> TYPE = new Type<LoadConfigurationHandler>();

  /**
   * One shared TYPE, so every request reaches the same handlers.
   */
  public static Type<LoadConfigurationHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<LoadConfigurationHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(LoadConfigurationHandler handler) {
    // Invoked for each handler registered under TYPE when the event is fired.
    handler.onLoadConfiguration(this);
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
    return "LoadConfigurationEvent[]";
  }
}
