/*
 * GWT event that hands a string-to-string parameter map to each registered
 * InjectListParametersHandler. A caller uses one of the static fire methods, which passes a new or
 * given event to the source's fireEvent. The bus then calls dispatch, which invokes
 * onInjectListParameters with this event, and the handler reads the map through getParameterMap.
 * The single static TYPE instance keys both handler registration and dispatch, so getType and
 * getAssociatedType must return the same object.
 */
package de.lanritro.portal.base.client.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.Map;

public class InjectListParametersEvent extends GwtEvent<InjectListParametersEvent.InjectListParametersHandler> {

	// Handler
	public interface InjectListParametersHandler extends EventHandler {
		void onInjectListParameters(final InjectListParametersEvent event);
	}

	public interface HasInjectListParametersHandlers extends HasHandlers {
		HandlerRegistration addInjectListParametersHandler(InjectListParametersHandler handler);
	}

	/**
	 * The map is stored by reference, so changes the caller makes later are visible to handlers.
	 */
	Map<String, String> parameterMap;

	/**
	 * Leaves parameterMap null.
	 */
	protected InjectListParametersEvent() {
	}

	public InjectListParametersEvent(final Map<String, String> parameterMap) {
		this.parameterMap = parameterMap;
	}

	static public void fire(final HasHandlers source, final Map<String, String> parameterMap) {
		InjectListParametersEvent eventInstance = new InjectListParametersEvent(parameterMap);
		source.fireEvent(eventInstance);
	}

	static public void fire(final HasHandlers source, final InjectListParametersEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	private static final Type<InjectListParametersHandler> TYPE = new Type<InjectListParametersHandler>();

	public static Type<InjectListParametersHandler> getType() {
		return TYPE;
	}

	@Override
	public Type<InjectListParametersHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final InjectListParametersHandler handler) {
		handler.onInjectListParameters(this);
	}

	
	public Map<String, String> getParameterMap() {
		return parameterMap;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		InjectListParametersEvent other = (InjectListParametersEvent) obj;
		// Two events are equal when both maps are null or the maps are equal by Map.equals; a null
		// map never equals a non-null one.
		if (parameterMap == null) {
			if (other.parameterMap != null) {
				return false;
			}
		}
		else if (!parameterMap.equals(other.parameterMap)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hashCode = 23;
		// A null map adds 1, so an event without a map hashes to 23 * 37 + 1 = 852.
		hashCode = (hashCode * 37) + (parameterMap == null ? 1 : parameterMap.hashCode());
		return hashCode;
	}

	@Override
	public String toString() {
		return "InjectListParametersEvent[" + parameterMap + ']';
	}

}
