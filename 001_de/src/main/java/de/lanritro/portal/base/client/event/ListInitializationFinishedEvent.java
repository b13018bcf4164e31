/*
 * GWT event with no payload, sent to each registered ListInitializationFinishedHandler. The
 * one-argument fire creates a new instance and passes it to the source's fireEvent, and dispatch
 * then calls onListInitializationFinished with it. The single static TYPE keys both handler
 * registration and dispatch.
 */
package de.lanritro.portal.base.client.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class ListInitializationFinishedEvent extends GwtEvent<ListInitializationFinishedEvent.ListInitializationFinishedHandler> {

	// Handler
	public interface ListInitializationFinishedHandler extends EventHandler {
		void onListInitializationFinished(final ListInitializationFinishedEvent event);
	}

	public interface HasListInitializationFinishedHandlers extends HasHandlers {
		HandlerRegistration addListInitializationFinishedHandler(ListInitializationFinishedHandler handler);
	}

	static public void fire(final HasHandlers source) {
		ListInitializationFinishedEvent eventInstance = new ListInitializationFinishedEvent();
		source.fireEvent(eventInstance);
	}

	static public void fire(final HasHandlers source, final ListInitializationFinishedEvent eventInstance) {
		source.fireEvent(eventInstance);
	}

	private static final Type<ListInitializationFinishedHandler> TYPE = new Type<ListInitializationFinishedHandler>();

	public static Type<ListInitializationFinishedHandler> getType() {
		return TYPE;
	}

	@Override
	public Type<ListInitializationFinishedHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(final ListInitializationFinishedHandler handler) {
		handler.onListInitializationFinished(this);
	}

	/**
	 * Equality is left to the superclass; this class has no fields that could take part in it.
	 */
	@Override
	public boolean equals(final Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		// Kept in line with equals, so both come from the same superclass behaviour.
		return super.hashCode();
	}

	@Override
	public String toString() {
		return "ListInitializationFinishedEvent[]";
	}
}
