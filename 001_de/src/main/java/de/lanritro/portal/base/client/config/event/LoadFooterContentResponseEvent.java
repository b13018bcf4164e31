/*
 * Event carrying one HTML string to LoadFooterContentResponseHandler instances registered under
 * the static TYPE. Either fire overload hands the event to source.fireEvent, which reaches
 * handlers through dispatch. Equality and hashing use only the string, and null is allowed.
 */
package de.lanritro.portal.base.client.config.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class LoadFooterContentResponseEvent extends GwtEvent<LoadFooterContentResponseEvent.LoadFooterContentResponseHandler> {

  // Fields

  String html;

  // Constructor

  protected LoadFooterContentResponseEvent() {
  }

  /**
   * Stores the string as given; a null value is kept as null.
   */
  public LoadFooterContentResponseEvent(String html) {
    this.html = html;
  }

  // FireEvent

  public static void fire(final HasHandlers source, String html) {
    // Wraps the HTML in a new event before passing it to the source.
    LoadFooterContentResponseEvent eventInstance = new LoadFooterContentResponseEvent(html);
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, LoadFooterContentResponseEvent eventInstance) {
    source.fireEvent(eventInstance);
  }

  // Handler

  public interface LoadFooterContentResponseHandler extends EventHandler {
    void onLoadFooterContentResponse(LoadFooterContentResponseEvent event);
  }

  public interface HasLoadFooterContentResponseHandlers extends HasHandlers {
    HandlerRegistration addLoadFooterContentResponseHandler(LoadFooterContentResponseHandler handler);
  }

  // HandlerRegistration

  private static final Type<LoadFooterContentResponseHandler> TYPE = new Type<LoadFooterContentResponseHandler>();

  /**
   * One shared TYPE, so every such event reaches the same handlers.
   */
  public static Type<LoadFooterContentResponseHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<LoadFooterContentResponseHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(LoadFooterContentResponseHandler handler) {
    // Invoked for each handler registered under TYPE when the event is fired.
    handler.onLoadFooterContentResponse(this);
  }

  // Getter

  public String getHtml() {
    return html;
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
    LoadFooterContentResponseEvent other = (LoadFooterContentResponseEvent) obj;
    // Null-safe: two null strings are equal, but a null string and a non-null string are not.
    if (html == null) {
      if (other.html != null) {
        return false;
      }
    } else if (!html.equals(other.html)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 23;
    // A null string counts as 1, giving 23*37+1 = 852; otherwise the string's hash is added to
    // 851.
    hashCode = hashCode * 37 + (html == null ? 1 : html.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // Puts the whole HTML inside the brackets, so long content gives long output.
    return "LoadFooterContentResponseEvent[" + html + "]";
  }
}
