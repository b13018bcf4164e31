/*
 * Carries an EditListerState to handlers through GWT's event system. Callers fire it with either
 * overload: one wraps the state in a new event, the other sends an event the caller built, and
 * both hand it to source.fireEvent. Handlers added under the static TYPE are invoked through
 * dispatch, which calls onRemoteListerStateAccess with this event so they can read getListerState.
 * equals and hashCode use only listerState, and both allow it to be null.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.remote.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.EditListerState;

public class RemoteListerStateAccessEvent extends GwtEvent<RemoteListerStateAccessEvent.RemoteListerStateAccessHandler> {

	public interface HasRemoteListerStateAccessHandlers extends HasHandlers {
		HandlerRegistration addRemoteListerStateAccessHandler(RemoteListerStateAccessHandler handler);
	}

	public interface RemoteListerStateAccessHandler extends EventHandler {
		void onRemoteListerStateAccess(RemoteListerStateAccessEvent event);
	}

	/**
	 * Stays null after the protected constructor; the null branches in equals and hashCode cover
	 * that case.
	 */
	EditListerState listerState;

	protected RemoteListerStateAccessEvent() {
	}

	public RemoteListerStateAccessEvent( EditListerState listerState) {
		this.listerState = listerState;
	}

	public static void fire(final HasHandlers source,  EditListerState listerState) {
		RemoteListerStateAccessEvent eventInstance = new RemoteListerStateAccessEvent(listerState);
		source.fireEvent(eventInstance);
	}

	public static void fire(final HasHandlers source, final RemoteListerStateAccessEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	/**
	 * Created once per class; handlers receive only events whose getAssociatedType returns this
	 * same object.
	 */
	private static final Type<RemoteListerStateAccessHandler> TYPE = new Type();

	public static Type<RemoteListerStateAccessHandler> getType() {
		return TYPE;
	}

	@Override
	public Type<RemoteListerStateAccessHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(RemoteListerStateAccessHandler handler) {
		handler.onRemoteListerStateAccess(this);
	}

	public  EditListerState getListerState () {
		return listerState;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RemoteListerStateAccessEvent other = (RemoteListerStateAccessEvent) obj;
		if (listerState == null) {
			if (other.listerState != null)
				return false;
		} else if (!listerState.equals(other.listerState))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 23;
		// With a null state this gives 23 * 37 + 1 = 852.
		hashCode = (hashCode * 37) + (listerState == null ? 1 : listerState.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		return "RemoteListerStateAccessEvent[" + listerState + "]";
	}
}
