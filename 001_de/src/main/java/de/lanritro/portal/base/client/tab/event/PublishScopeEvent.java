/*
 * Defines a GWT event carrying a current title and URI together with a previous title and URI.
 * fire builds the event from the four strings and passes it to the source's fireEvent, which
 * dispatches it to handlers registered under getType(). Each handler reads the values through the
 * getters. Equality and hashing cover all four fields, and each check is null-safe.
 */
package de.lanritro.portal.base.client.tab.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class PublishScopeEvent extends GwtEvent<PublishScopeEvent.PublishScopeHandler> {

    /**
     * Leaves all four fields null; only subclasses can call it.
     */
    protected PublishScopeEvent ()
    {
    }

    public interface PublishScopeHandler
        extends
        EventHandler
    {
        void onPublishScope (PublishScopeEvent event);
    }

    public interface HasPublishScopeHandlers
        extends
        HasHandlers
    {
        HandlerRegistration addPublishScopeHandler (
                                                       PublishScopeHandler handler);
    }

    /**
     * The arguments go in the order title, uri, prevTitle, prevUri. Swapping two of them still
     * compiles but swaps their meaning for every handler.
     */
    public static void fire (HasHandlers source, String title, String uri, String prevTitle, String prevUri)
    {
        PublishScopeEvent eventInstance = new PublishScopeEvent (title, uri, prevTitle, prevUri);
        source.fireEvent (eventInstance);
    }

    public static void fire (HasHandlers source,
                             PublishScopeEvent eventInstance)
    {
        source.fireEvent (eventInstance);
    }

    /**
     * This TYPE is shared by every instance, so getType() and getAssociatedType() hand out the
     * same key.
     */
    private static final Type<PublishScopeHandler> TYPE = new Type<PublishScopeEvent.PublishScopeHandler> ();

    public static Type<PublishScopeHandler> getType ()
    {
        return TYPE;
    }

    String title;
    String uri;
    String prevTitle;
    String prevUri;

    public PublishScopeEvent (String title, String uri, String prevTitle, String prevUri)
    {
        super ();
        this.title = title;
        this.uri = uri;
        this.prevTitle = prevTitle;
        this.prevUri = prevUri;
    }

    @Override
    public Type<PublishScopeHandler> getAssociatedType ()
    {
        return TYPE;
    }

    @Override
    protected void dispatch (PublishScopeHandler handler)
    {
        handler.onPublishScope (this);
    }

    public String getTitle()
    {
        return title;
    }

    public String getUri()
    {
        return uri;
    }

    public String getPrevTitle()
    {
        return prevTitle;
    }

    public String getPrevUri()
    {
        return prevUri;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        // Uses class equality, not instanceof, so subclass instances never match; the field checks
        // below then treat two nulls as equal.
        if((obj == null) || (getClass() != obj.getClass()))
            return false;
        PublishScopeEvent other = (PublishScopeEvent)obj;
        if (title == null) {
            if (other.title != null) return false;
        } else if(!title.equals(other.title)) return false;
        if (uri == null) {
            if (other.uri != null) return false;
        } else if(!uri.equals(other.uri)) return false;
        if (prevTitle == null) {
            if (other.prevTitle != null) return false;
        } else if(!prevTitle.equals(other.prevTitle)) return false;
        if (prevUri == null) {
            if (other.prevUri != null) return false;
        } else if(!prevUri.equals(other.prevUri)) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = 23;
        // Each step multiplies by 37 and adds the field's hash, with null counting as 1. With all
        // four fields null the result runs 852, 31525, 1166426 and finally 43157763. Larger string
        // hashes wrap around in int arithmetic.
        result =
                37 * result +
                ((title == null) ? 1 : title.hashCode());
        result =
                37 * result +
                ((uri == null) ? 1 : uri.hashCode());
        result =
                37 * result +
                ((prevTitle == null) ? 1 : prevTitle.hashCode());
        result =
                37 * result +
                ((prevUri == null) ? 1 : prevUri.hashCode());
        return result;
    }

    @Override public String toString() {
        // Null fields print as the word null.
        return "PublishScopeEvent[" + title + "," + uri + "," + prevTitle + "," + prevUri + "]";
    }
}
