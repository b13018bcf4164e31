/*
 * Carries a RequestType through GWT's event system so that handlers learn which kind of request
 * failed. A sender calls either static fire overload with a HasHandlers source, and both end in
 * source.fireEvent. Handlers register against the shared TYPE returned by getType(), and the
 * handler manager then calls dispatch once per handler, which passes this event to
 * onListerStateRequestFailure. Equality and hashing depend only on requestType, so two events with
 * the same request type compare equal.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.remote.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.RequestType;

public class ListerStateRequestFailureEvent extends GwtEvent<ListerStateRequestFailureEvent.ListerStateRequestFailureHandler> {

	public interface HasListerStateRequestFailureHandlers extends HasHandlers {
		HandlerRegistration addListerStateRequestFailureHandler(ListerStateRequestFailureHandler handler);
	}

	public interface ListerStateRequestFailureHandler extends EventHandler {
		void onListerStateRequestFailure(ListerStateRequestFailureEvent event);
	}

	/**
	 * Null when the event is built through the protected constructor; equals, hashCode and
	 * toString all accept a null value.
	 */
	RequestType requestType;

	protected ListerStateRequestFailureEvent() {
	}

	public ListerStateRequestFailureEvent(RequestType requestType) {
		this.requestType = requestType;
	}

	public static void fire(final HasHandlers source, RequestType requestType) {
		ListerStateRequestFailureEvent eventInstance = new ListerStateRequestFailureEvent(requestType);
		source.fireEvent(eventInstance);
	}

	public static void fire(final HasHandlers source, final ListerStateRequestFailureEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	/**
	 * One Type instance per event class; registration and getAssociatedType must use this same
	 * object, or handlers are not matched to the event.
	 */
	private static final Type<ListerStateRequestFailureHandler> TYPE = new Type();

	public static Type<ListerStateRequestFailureHandler> getType() {
		return TYPE;
	}

	@Override
	public Type<ListerStateRequestFailureHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(ListerStateRequestFailureHandler handler) {
		handler.onListerStateRequestFailure(this);
	}

	public RequestType getRequestType() {
		return requestType;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ListerStateRequestFailureEvent other = (ListerStateRequestFailureEvent) obj;
		if (requestType == null) {
			if (other.requestType != null)
				return false;
		} else if (!requestType.equals(other.requestType))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 23;
		// 23 * 37 = 851, plus requestType's hash, or plus 1 when it is null, giving 852.
		hashCode = (hashCode * 37) + (requestType == null ? 1 : requestType.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		return "ListerStateRequestFailureEvent[" + requestType + "]";
	}
}
