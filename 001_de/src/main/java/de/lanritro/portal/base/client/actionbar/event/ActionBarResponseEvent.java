/*
 * A GWT event that carries one ActionButtonConfig to every handler registered for its type on an
 * event bus. A sender fires it through a HasHandlers source with either static fire helper. The
 * bus looks up handlers by the single static TYPE and then calls dispatch, which invokes
 * onActionBarResponse with this event. Equality, hash code and toString depend only on the
 * actionButtons value, so the outcome rests on ActionButtonConfig's own equals, hashCode and
 * toString.
 */
package de.lanritro.portal.base.client.actionbar.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;

public class ActionBarResponseEvent extends GwtEvent<ActionBarResponseEvent.ActionBarResponseHandler> {

	ActionButtonConfig actionButtons;

	/**
	 * With this constructor actionButtons stays null, and getActionButtons then returns null.
	 */
	protected ActionBarResponseEvent() {
	}

	public ActionBarResponseEvent(ActionButtonConfig actionButtons) {
		this.actionButtons = actionButtons;
	}

	public static void fire(HasHandlers source, ActionButtonConfig actionButtons) {
		ActionBarResponseEvent eventInstance = new ActionBarResponseEvent(actionButtons);
		source.fireEvent(eventInstance);
	}

	public static void fire(HasHandlers source, ActionBarResponseEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	/**
	 * getType and getAssociatedType share this one instance, so handlers registered under getType
	 * are the ones this event reaches.
	 */
	private static final Type<ActionBarResponseHandler> TYPE = new Type<ActionBarResponseHandler>();

	public static Type<ActionBarResponseHandler> getType() {
		return TYPE;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Type<ActionBarResponseHandler> getAssociatedType() {
		// The raw cast exists only to match the generic return type; the object is still TYPE.
		return (Type) TYPE;
	}

	@Override
	protected void dispatch(ActionBarResponseHandler handler) {
		handler.onActionBarResponse(this);
	}

	public ActionButtonConfig getActionButtons() {
		return actionButtons;
	}

	public interface ActionBarResponseHandler extends EventHandler {
		void onActionBarResponse(ActionBarResponseEvent event);
	}

	public interface HasActionBarResponseHandlers extends HasHandlers {
		HandlerRegistration addActionBarResponseHandler(ActionBarResponseHandler handler);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requiring the exact same class means a subclass instance is never equal to this event,
		// even with equal buttons.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ActionBarResponseEvent other = (ActionBarResponseEvent) obj;
		if (actionButtons == null) {
			if (other.actionButtons != null) {
				return false;
			}
		} else if (!actionButtons.equals(other.actionButtons)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 37;
		int result = 23;
		// A null config contributes 1, giving 23 * 37 + 1 = 852; otherwise the config's hash is
		// added to 851, and int overflow wraps.
		result = result * prime + (actionButtons == null ? 1 : actionButtons.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ActionBarResponseEvent[");
		// A null config prints as "null" inside the brackets.
		sb.append(actionButtons);
		sb.append("]");
		return sb.toString();
	}
}
