/*
 * Announces a base URI, together with a primary-key title and value, to handlers registered under
 * getType(). A caller uses a static fire method on a HasHandlers source; that source's fireEvent
 * leads to dispatch, which calls onPublishBaseUri on each handler. The single static TYPE links
 * every fired instance to those handlers, and equals, hashCode and toString cover all three
 * fields.
 */
package de.lanritro.portal.base.client.lister.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class PublishBaseUriEvent extends GwtEvent<PublishBaseUriEvent.PublishBaseUriHandler> {

  public interface PublishBaseUriHandler extends EventHandler {

    void onPublishBaseUri(PublishBaseUriEvent event);
  }

  public interface HasPublishBaseUriHandlers extends HasHandlers {

    HandlerRegistration addPublishBaseUriHandler(PublishBaseUriHandler handler);
  }

  /**
   * The constructor sets these package-private fields without null checks; equals and hashCode
   * treat null as a valid value in each.
   */
  String baseUri;
  String primKeyTitle;
  String primKeyValue;

  /**
   * Leaves all three fields null.
   */
  protected PublishBaseUriEvent() {
  }

  public PublishBaseUriEvent(String baseUri, String primKeyTitle, String primKeyValue) {
    this.baseUri = baseUri;
    this.primKeyTitle = primKeyTitle;
    this.primKeyValue = primKeyValue;
  }

	/**
	 * Fires a publishBaseUri event on all registered handlers in the handler manager. If no such
	 * handlers exist, this method will do nothing.
	 *
	 * @param source the source of the handlers
	 */
	public static void fire(HasHandlers source, String baseUri, String primKeyTitle, String primKeyValue) {
    // Arguments go to the constructor in the same order, so baseUri comes first, then the title,
    // then the value.
    PublishBaseUriEvent eventInstance = new PublishBaseUriEvent(baseUri, primKeyTitle, primKeyValue);
    source.fireEvent(eventInstance);
  }

  public static void fire(HasHandlers source, PublishBaseUriEvent event) {
    source.fireEvent(event);
  }

  /**
   * Gets the type associated with this event.
   *
   * @return returns the handler type
   */
  public static Type<PublishBaseUriHandler> getType()
  {
    return TYPE;
  }

  /**
   * Shared by every instance and returned by both getType and getAssociatedType, so fired events
   * reach the handlers registered under getType().
   */
  private static final Type<PublishBaseUriHandler> TYPE = new Type<PublishBaseUriHandler>();

  @Override
  public Type<PublishBaseUriHandler> getAssociatedType()
  {
    return TYPE;
  }

  @Override
  protected void dispatch(PublishBaseUriHandler handler)
  {
    // Called once for each registered handler, passing this event so the handler can read the
    // three getters.
    handler.onPublishBaseUri(this);
  }

    public String getBaseUri() {
        return baseUri;
    }

    public String getPrimKeyTitle() {
        return primKeyTitle;
    }

    public String getPrimKeyValue() {
        return primKeyValue;
    }

    /**
     * Equal only for the same runtime class and pairwise-equal fields, with null matching only
     * null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PublishBaseUriEvent other = (PublishBaseUriEvent) obj;
        if (baseUri == null) {
            if (other.baseUri != null)
                return false;
        } else if (!baseUri.equals(other.baseUri))
            return false;
        if (primKeyTitle == null) {
            if (other.primKeyTitle != null)
                return false;
        } else if (!primKeyTitle.equals(other.primKeyTitle))
            return false;
        if (primKeyValue == null) {
            if (other.primKeyValue != null)
                return false;
        } else if (!primKeyValue.equals(other.primKeyValue))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme of a 23 seed, multiplication by 37 and 1 for null; with baseUri
        // null the first step gives 23*37+1=852.
        int hashCode = 23;
        hashCode = (hashCode * 37) + (baseUri == null ? 1 : baseUri.hashCode());
        hashCode = (hashCode * 37) + (primKeyTitle == null ? 1 : primKeyTitle.hashCode());
        hashCode = (hashCode * 37) + (primKeyValue == null ? 1 : primKeyValue.hashCode());
        return hashCode;
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, and null shows as "null".
        return "PublishBaseUriEvent[" + baseUri + "," + primKeyTitle + "," + primKeyValue + "]";
    }
}
