/*
 * GWT event that passes a buttons URI string to registered PublishActionBarUriHandlers. The static
 * fire methods hand a new or given event to the source's fireEvent. dispatch then calls
 * onPublishActionBarUri with this event, and the handler reads the string through getButtonsUri.
 * The single static TYPE instance keys both handler registration and dispatch.
 */
package de.lanritro.portal.base.client.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class PublishActionBarUriEvent extends GwtEvent<PublishActionBarUriEvent.PublishActionBarUriHandler>
{

	// Handler
	public interface PublishActionBarUriHandler extends EventHandler
	{
		void onPublishActionBarUri(final PublishActionBarUriEvent event);
	}

	public interface HasPublishActionBarUriHandlers extends HasHandlers
	{
		HandlerRegistration addPublishActionBarUriHandler(PublishActionBarUriHandler handler);
	}

	String			buttonsUri;

	/**
	 * Leaves buttonsUri null.
	 */
	protected PublishActionBarUriEvent()
	{
	}

	public PublishActionBarUriEvent(final String buttonsUri)
	{
		this.buttonsUri = buttonsUri;
	}

	static public void fire(final HasHandlers source, final String buttonsUri)
	{
		PublishActionBarUriEvent eventInstance = new PublishActionBarUriEvent(buttonsUri);
		source.fireEvent(eventInstance);
	}

	static public void fire(final HasHandlers source, final PublishActionBarUriEvent eventInstance)
	{
		source.fireEvent(eventInstance);
	}

	private static final Type<PublishActionBarUriHandler>	TYPE	= new Type<PublishActionBarUriHandler>();

	public static Type<PublishActionBarUriHandler> getType()
	{
		return TYPE;
	}

	@Override
	public Type<PublishActionBarUriHandler> getAssociatedType()
	{
		return TYPE;
	}

	@Override
	protected void dispatch(final PublishActionBarUriHandler handler)
	{
		handler.onPublishActionBarUri(this);
	}

	public String getButtonsUri()
	{
		return buttonsUri;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		PublishActionBarUriEvent other = (PublishActionBarUriEvent)obj;
		// Equality compares only buttonsUri: two null URIs are equal, and a null URI never equals
		// a non-null one.
		if (buttonsUri == null)
		{
			if (other.buttonsUri != null)
			{
				return false;
			}
		}
		else if (!buttonsUri.equals(other.buttonsUri))
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		int hashCode = 23;
		// A null URI adds 1, giving 852; otherwise the result is 851 plus the string's hash code.
		hashCode = (hashCode * 37) + (buttonsUri == null ? 1 : buttonsUri.hashCode());
		return hashCode;
	}

	@Override
	public String toString()
	{
		return "PublishActionBarUriEvent[" + buttonsUri + ']';
	}

}
