/*
 * GWT event with no payload that signals a ChangePasswordResponseHandler through dispatch.
 * fire(source) creates a fresh instance each time, while the second overload sends one the caller
 * already built. Both rely on the class-wide Type for handler matching.
 */
package de.lanritro.portal.base.client.login.user.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class ChangePasswordResponseEvent extends GwtEvent<ChangePasswordResponseEvent.ChangePasswordResponseHandler> {
	public interface HasChangePasswordResponseHandlers extends HasHandlers{
		HandlerRegistration addChangePasswordResponseHandler(ChangePasswordResponseHandler handler);
	}

	public interface ChangePasswordResponseHandler extends EventHandler {
		void onChangePasswordResponse (ChangePasswordResponseEvent event);
	}

	public static void fire(HasHandlers source) {
		ChangePasswordResponseEvent eventInstance = new ChangePasswordResponseEvent();
		source.fireEvent(eventInstance);
	}

	public static void fire(HasHandlers source, ChangePasswordResponseEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	/**
	 * The shared key that ties registrations made through getType() to events returning it from
	 * getAssociatedType.
	 */
	private static final GwtEvent.Type<ChangePasswordResponseHandler> TYPE = new GwtEvent.Type<ChangePasswordResponseHandler>();

	public static GwtEvent.Type<ChangePasswordResponseHandler> getType() {
		return TYPE;
	}

	@Override
	public GwtEvent.Type<ChangePasswordResponseHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(ChangePasswordResponseHandler handler) {
		handler.onChangePasswordResponse(this);
	}


	@Override
	public boolean equals(Object obj) {
		// Defers to the superclass, because the event has no fields of its own to compare.
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return "ChangePasswordResponseEvent[]";
	}
}
