/*
 * Event carrying one boolean, display, to DisplayBreadcrumbPanelHandler instances registered under
 * the static TYPE. Both fire overloads hand the event to source.fireEvent, which reaches each
 * handler through dispatch. Equality and hashing depend only on the flag.
 */
package de.lanritro.portal.base.client.breadcrumb.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class DisplayBreadcrumbPanelEvent extends GwtEvent<DisplayBreadcrumbPanelEvent.DisplayBreadcrumbPanelHandler> {

  // Fields

  boolean display;

  // Constructor

  protected DisplayBreadcrumbPanelEvent() {
  }

  public DisplayBreadcrumbPanelEvent(boolean display) {
    this.display = display;
  }

  // FireEvent

  public static void fire(final HasHandlers source, boolean display) {
    // Wraps the flag in a new event before passing it to the source.
    DisplayBreadcrumbPanelEvent eventInstance = new DisplayBreadcrumbPanelEvent(display);
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, DisplayBreadcrumbPanelEvent eventInstance) {
    source.fireEvent(eventInstance);
  }

  // Handler

  public interface DisplayBreadcrumbPanelHandler extends EventHandler {
    void onDisplayBreadcrumbPanel(DisplayBreadcrumbPanelEvent event);
  }

  public interface HasDisplayBreadcrumbPanelHandlers extends HasHandlers {
    HandlerRegistration addDisplayBreadcrumbPanelHandler(DisplayBreadcrumbPanelHandler handler);
  }

  // HandlerRegistration

  private static final Type<DisplayBreadcrumbPanelHandler> TYPE = new Type<DisplayBreadcrumbPanelHandler>();

  /**
   * TYPE is a single static instance, so every event of this class reaches the same registered
   * handlers.
   */
  public static Type<DisplayBreadcrumbPanelHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<DisplayBreadcrumbPanelHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(DisplayBreadcrumbPanelHandler handler) {
    // Invoked for each handler registered under TYPE when the event is fired.
    handler.onDisplayBreadcrumbPanel(this);
  }

  // Getter

  public boolean isDisplay() {
    return display;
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
    DisplayBreadcrumbPanelEvent other = (DisplayBreadcrumbPanelEvent) obj;
    // Two events are equal exactly when their display flags match.
    if (display != other.display) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 23;
    // Boolean.hashCode gives 1231 for true and 1237 for false, so the result is 23*37+1231 = 2082
    // for true and 2088 for false.
    hashCode = hashCode * 37 + new Boolean(display).hashCode();
    return hashCode;
  }

  @Override
  public String toString() {
    return "DisplayBreadcrumbPanelEvent[" + display + "]";
  }
}
