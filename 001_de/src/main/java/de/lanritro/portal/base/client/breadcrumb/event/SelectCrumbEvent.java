/*
 * Event carrying a crumb name to SelectCrumbHandler instances registered under the static TYPE.
 * Both fire overloads hand the event to source.fireEvent, which reaches handlers through dispatch.
 * Equality and hashing use only the name, and a null name is allowed.
 */
package de.lanritro.portal.base.client.breadcrumb.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class SelectCrumbEvent extends GwtEvent<SelectCrumbEvent.SelectCrumbHandler> {

  // Fields

  String crumbName;

  // Constructor

  protected SelectCrumbEvent() {
  }

  public SelectCrumbEvent(String crumbName) {
    this.crumbName = crumbName;
  }

  // FireEvent

  public static void fire(final HasHandlers source, String crumbName) {
    // Wraps the name in a new event before passing it to the source.
    SelectCrumbEvent eventInstance = new SelectCrumbEvent(crumbName);
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, SelectCrumbEvent eventInstance) {
    source.fireEvent(eventInstance);
  }

  // Handler

  public interface SelectCrumbHandler extends EventHandler {
    void onSelectCrumb(SelectCrumbEvent event);
  }

  public interface HasSelectCrumbHandlers extends HasHandlers {
    HandlerRegistration addSelectCrumbHandler(SelectCrumbHandler handler);
  }

  // HandlerRegistration

  private static final Type<SelectCrumbHandler> TYPE = new Type<SelectCrumbHandler>();

  /**
   * One shared TYPE, so every SelectCrumbEvent reaches the same registered handlers.
   */
  public static Type<SelectCrumbHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<SelectCrumbHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(SelectCrumbHandler handler) {
    // Invoked for each handler registered under TYPE when the event is fired.
    handler.onSelectCrumb(this);
  }

  // Getter

  public String getCrumbName() {
    return crumbName;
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
    SelectCrumbEvent other = (SelectCrumbEvent) obj;
    // Null-safe comparison: two null names are equal, but a null name and a non-null name are not.
    if (crumbName == null) {
      if (other.crumbName != null) {
        return false;
      }
    } else if (!crumbName.equals(other.crumbName)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 23;
    // A null name counts as 1, giving 23*37+1 = 852.
    hashCode = hashCode * 37 + (crumbName == null ? 1 : crumbName.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "SelectCrumbEvent[" + crumbName + "]";
  }
}
