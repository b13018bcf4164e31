/*
 * GWT event that carries a list of error message strings from whoever fires it to every registered
 * ChangePasswordErrorHandler. The static fire methods build or take an instance and pass it to the
 * source's fireEvent. Handlers are registered against the shared Type returned by getType, and the
 * event bus calls dispatch for each one. equals and hashCode compare events by the value of the
 * list, not by identity.
 */
package de.lanritro.portal.base.client.login.user.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class ChangePasswordErrorEvent extends GwtEvent<ChangePasswordErrorEvent.ChangePasswordErrorHandler> {
	public interface HasChangePasswordErrorHandlers extends HasHandlers{
		HandlerRegistration addChangePasswordErrorHandler(ChangePasswordErrorHandler handler);
	}

	public interface ChangePasswordErrorHandler extends EventHandler {
		void onChangePasswordError (ChangePasswordErrorEvent event);
	}

	/**
	 * Stored by reference exactly as passed to the constructor, so it can be null.
	 */
	java.util.List<String> errorMsgs;

	protected ChangePasswordErrorEvent() {
	}

	public ChangePasswordErrorEvent(java.util.List<String> errorMsgs) {
		this.errorMsgs = errorMsgs;
	}

	public static void fire(HasHandlers source, java.util.List<String> errorMsgs) {
		ChangePasswordErrorEvent eventInstance = new ChangePasswordErrorEvent(errorMsgs);
		source.fireEvent(eventInstance);
	}

	public static void fire(HasHandlers source, ChangePasswordErrorEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	/**
	 * One Type object for the whole class, so handlers added under getType() receive every
	 * instance whose getAssociatedType returns this same object.
	 */
	private static final GwtEvent.Type<ChangePasswordErrorHandler> TYPE = new GwtEvent.Type<ChangePasswordErrorHandler>();

	public static GwtEvent.Type<ChangePasswordErrorHandler> getType() {
		return TYPE;
	}

	@Override
	public GwtEvent.Type<ChangePasswordErrorHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(ChangePasswordErrorHandler handler) {
		handler.onChangePasswordError(this);
	}

	public java.util.List<String> getErrorMsgs() {
		return errorMsgs;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;

		if (obj == null) return false;

		if (getClass() != obj.getClass())
			return false;

		ChangePasswordErrorEvent other = (ChangePasswordErrorEvent) obj;
		// Null-safe comparison: two null lists count as equal, while a null list never equals a
		// non-null one.
		if (errorMsgs == null) {
			if (other.errorMsgs != null) return false;
		}
		 else if ( !errorMsgs.equals(other.errorMsgs)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 23;
		// A null list contributes 1, so an event with a null list hashes to 23 * 37 + 1 = 852.
		hashCode = (hashCode * 37) + (errorMsgs == null ? 1 : errorMsgs.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		return "ChangePasswordErrorEvent[" + errorMsgs + "]";
	}
}
