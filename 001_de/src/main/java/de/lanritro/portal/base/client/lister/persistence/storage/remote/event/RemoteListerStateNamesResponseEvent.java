/*
 * Delivers a ListerStateNames value to handlers through GWT's event system. A sender uses a static
 * fire overload, which either builds an event or takes one the caller built, and passes it to
 * source.fireEvent. Handlers registered under getType() are reached through dispatch, which calls
 * onRemoteListerStateNamesResponse, and they read the value through getNames. The payload is the
 * only field, so it alone decides equality, hashing and the toString text.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.remote.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerStateNames;

public class RemoteListerStateNamesResponseEvent extends GwtEvent<RemoteListerStateNamesResponseEvent.RemoteListerStateNamesResponseHandler> {

	public interface HasRemoteListerStateNamesResponseHandlers extends HasHandlers {
		HandlerRegistration addRemoteListerStateNamesResponseHandler(RemoteListerStateNamesResponseHandler handler);
	}

	public interface RemoteListerStateNamesResponseHandler extends EventHandler {
		void onRemoteListerStateNamesResponse(RemoteListerStateNamesResponseEvent event);
	}

	/**
	 * May be null when the protected constructor is used; nothing in this class checks it.
	 */
	ListerStateNames names;

	protected RemoteListerStateNamesResponseEvent() {
	}

	public RemoteListerStateNamesResponseEvent(ListerStateNames names) {
		this.names = names;
	}

	public static void fire(final HasHandlers source, ListerStateNames names) {
		RemoteListerStateNamesResponseEvent eventInstance = new RemoteListerStateNamesResponseEvent(names);
		source.fireEvent(eventInstance);
	}

	public static void fire(final HasHandlers source, final RemoteListerStateNamesResponseEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	/**
	 * Single shared key; getType and getAssociatedType both return it, so the handler manager can
	 * match handlers to this event.
	 */
	private static final Type<RemoteListerStateNamesResponseHandler> TYPE = new Type();

	public static Type<RemoteListerStateNamesResponseHandler> getType() {
		return TYPE;
	}

	@Override
	public Type<RemoteListerStateNamesResponseHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(RemoteListerStateNamesResponseHandler handler) {
		handler.onRemoteListerStateNamesResponse(this);
	}

	public ListerStateNames getNames() {
		return names;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RemoteListerStateNamesResponseEvent other = (RemoteListerStateNamesResponseEvent) obj;
		if (names == null) {
			if (other.names != null)
				return false;
		} else if (!names.equals(other.names))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 23;
		// 23 * 37 = 851, then names.hashCode() is added, or 1 if names is null.
		hashCode = (hashCode * 37) + (names == null ? 1 : names.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		return "RemoteListerStateNamesResponseEvent[" + names + "]";
	}
}
