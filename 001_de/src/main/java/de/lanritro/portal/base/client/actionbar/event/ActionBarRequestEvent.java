/*
 * A GWT event that carries one button configuration URL to every handler registered for its type
 * on an event bus. Callers fire it through a HasHandlers source with one of the static fire
 * helpers, either from a URL or from an instance they built themselves. The bus finds handlers by
 * the single static TYPE and then calls dispatch, which passes the event to onActionBarRequest.
 * Equality, hash code and string form depend only on the URL, so two events carrying the same URL
 * compare equal.
 */
package de.lanritro.portal.base.client.actionbar.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class ActionBarRequestEvent extends GwtEvent<ActionBarRequestEvent.ActionBarRequestHandler> {

	String buttonConfigURL;

	/**
	 * Leaves the URL null, so getButtonConfigURL returns null for an instance built this way.
	 */
	protected ActionBarRequestEvent() {
	}

	public ActionBarRequestEvent(String buttonConfigURL) {
		this.buttonConfigURL = buttonConfigURL;
	}

	public static void fire(HasHandlers source, String buttonConfigURL) {
		ActionBarRequestEvent eventInstance = new ActionBarRequestEvent(buttonConfigURL);
		source.fireEvent(eventInstance);
	}

	public static void fire(HasHandlers source, ActionBarRequestEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	/**
	 * getType and getAssociatedType both return this one object, which is what lets handlers added
	 * under getType receive the instances fired here.
	 */
	private static final Type<ActionBarRequestHandler> TYPE = new Type<ActionBarRequestHandler>();

	public static Type<ActionBarRequestHandler> getType() {
		return TYPE;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Type<ActionBarRequestHandler> getAssociatedType() {
		// The raw cast only satisfies the generic signature; the object returned is still TYPE.
		return (Type) TYPE;
	}

	@Override
	protected void dispatch(ActionBarRequestHandler handler) {
		handler.onActionBarRequest(this);
	}

	public String getButtonConfigURL() {
		return buttonConfigURL;
	}

	public interface ActionBarRequestHandler extends EventHandler {
		void onActionBarRequest(ActionBarRequestEvent event);
	}

	public interface HasActionBarRequestHandlers extends HasHandlers {
		HandlerRegistration addActionBarRequestHandler(ActionBarRequestHandler handler);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Because the classes must match exactly, an instance of a subclass never equals this
		// event, even when it carries the same URL.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ActionBarRequestEvent other = (ActionBarRequestEvent) obj;
		if (buttonConfigURL == null) {
			if (other.buttonConfigURL != null) {
				return false;
			}
		} else if (!buttonConfigURL.equals(other.buttonConfigURL)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 37;
		int result = 23;
		// A null URL adds 1, giving 23 * 37 + 1 = 852; otherwise the URL's hash is added to 851,
		// and int overflow wraps.
		result = result * prime + (buttonConfigURL == null ? 1 : buttonConfigURL.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ActionBarRequestEvent[");
		// A null URL prints as "null" between the brackets.
		sb.append(buttonConfigURL);
		sb.append("]");
		return sb.toString();
	}
}
