/*
 * GWT event that carries an old and a new password string to every registered
 * ChangePasswordRequestHandler. Both fire methods hand the event to the source's fireEvent, and
 * the event bus delivers it by calling dispatch once per handler registered under the class-wide
 * Type. The fields are set only by the public constructor. equals and hashCode combine both
 * strings, in order, with null-safe checks.
 */
package de.lanritro.portal.base.client.login.user.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class ChangePasswordRequestEvent extends GwtEvent<ChangePasswordRequestEvent.ChangePasswordRequestHandler> {
	public interface HasChangePasswordRequestHandlers extends HasHandlers{
		HandlerRegistration addChangePasswordRequestHandler(ChangePasswordRequestHandler handler);
	}

	public interface ChangePasswordRequestHandler extends EventHandler {
		void onChangePasswordRequest (ChangePasswordRequestEvent event);
	}

	/**
	 * Both fields stay null when the protected no-arg constructor is used.
	 */
	String oldPasswd;
	String newPasswd;

	protected ChangePasswordRequestEvent() {
	}

	public ChangePasswordRequestEvent(String oldPasswd, String newPasswd) {
		this.oldPasswd = oldPasswd;
		this.newPasswd = newPasswd;
	}

	public static void fire(HasHandlers source, String oldPasswd, String newPasswd) {
		ChangePasswordRequestEvent eventInstance = new ChangePasswordRequestEvent(oldPasswd, newPasswd);
		source.fireEvent(eventInstance);
	}

	public static void fire(HasHandlers source, ChangePasswordRequestEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	/**
	 * A single static Type is shared by all instances, so handlers added under getType() match
	 * every event of this class.
	 */
	private static final GwtEvent.Type<ChangePasswordRequestHandler> TYPE = new GwtEvent.Type<ChangePasswordRequestHandler>();

	public static GwtEvent.Type<ChangePasswordRequestHandler> getType() {
		return TYPE;
	}

	@Override
	public GwtEvent.Type<ChangePasswordRequestHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(ChangePasswordRequestHandler handler) {
		handler.onChangePasswordRequest(this);
	}

	public String getOldPasswd() {
		return oldPasswd;
	}

	public String getNewPasswd() {
		return newPasswd;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;

		if (obj == null) return false;

		if (getClass() != obj.getClass())
			return false;

		ChangePasswordRequestEvent other = (ChangePasswordRequestEvent) obj;
		// Each field is compared with the same null-safe rule: null equals only null, otherwise
		// String.equals decides.
		if (oldPasswd == null) {
			if (other.oldPasswd != null) return false;
		}
		 else if ( !oldPasswd.equals(other.oldPasswd)) return false;
		if (newPasswd == null) {
			if (other.newPasswd != null) return false;
		}
		 else if ( !newPasswd.equals(other.newPasswd)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 23;
		// Worked example with both fields null: 23 * 37 + 1 = 852, then 852 * 37 + 1 = 31525.
		hashCode = (hashCode * 37) + (oldPasswd == null ? 1 : oldPasswd.hashCode());
		hashCode = (hashCode * 37) + (newPasswd == null ? 1 : newPasswd.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		return "ChangePasswordRequestEvent[" + oldPasswd + "," + newPasswd + "]";
	}
}
