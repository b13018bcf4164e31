/*
 * Event carrying a map from ConfigKey to string value to handlers registered under the static
 * TYPE. ClientConfiguration's handler adopts the map as its store, marks itself initialized and
 * fires LoadConfigurationDoneEvent. Equality and hashing rely on the map's own equals and
 * hashCode, and a null map is allowed.
 */
package de.lanritro.portal.base.client.config.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.shared.config.ConfigKey;

import java.util.HashMap;

public class LoadConfigurationResponseEvent extends GwtEvent<LoadConfigurationResponseEvent.LoadConfigurationResponseHandler> {

  // Fields

  HashMap<ConfigKey, String> map;

  // Constructor

  protected LoadConfigurationResponseEvent() {
  }

  /**
   * Keeps the reference it is given; no copy is made.
   */
  public LoadConfigurationResponseEvent(HashMap<ConfigKey, String> map) {
    this.map = map;
  }

  // FireEvent

  public static void fire(final HasHandlers source, HashMap<ConfigKey, String> map) {
    // Wraps the map in a new event before passing it to the source.
    LoadConfigurationResponseEvent eventInstance = new LoadConfigurationResponseEvent(map);
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, LoadConfigurationResponseEvent eventInstance) {
    source.fireEvent(eventInstance);
  }

  // Handler

  public interface LoadConfigurationResponseHandler extends EventHandler {
    void onLoadConfigurationResponse(LoadConfigurationResponseEvent event);
  }

  public interface HasLoadConfigurationResponseHandlers extends HasHandlers {
    HandlerRegistration addLoadConfigurationResponseHandler(LoadConfigurationResponseHandler handler);
  }

  // HandlerRegistration

  private static final Type<LoadConfigurationResponseHandler> TYPE = new Type<LoadConfigurationResponseHandler>();

  /**
   * One shared TYPE, so every response reaches the same handlers.
   */
  public static Type<LoadConfigurationResponseHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<LoadConfigurationResponseHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(LoadConfigurationResponseHandler handler) {
    // Invoked for each handler registered under TYPE when the event is fired.
    handler.onLoadConfigurationResponse(this);
  }

  // Getter

  public HashMap<ConfigKey, String> getMap() {
    // Returns the stored reference, which ClientConfiguration then reads from directly.
    return map;
  }

  // Default Overrides

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    LoadConfigurationResponseEvent other = (LoadConfigurationResponseEvent) obj;
    // Null-safe: two null maps are equal; otherwise HashMap.equals compares the entries.
    if (map == null) {
      if (other.map != null) {
        return false;
      }
    } else if (!map.equals(other.map)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 23;
    // A null map counts as 1, giving 23*37+1 = 852; otherwise the map's hash, which is the sum of
    // its entry hashes, is added to 851.
    hashCode = hashCode * 37 + (map == null ? 1 : map.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // Includes the map's full text, so every entry shows in the output.
    return "LoadConfigurationResponseEvent[" + map + "]";
  }
}
