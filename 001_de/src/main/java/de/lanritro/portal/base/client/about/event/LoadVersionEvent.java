/*
 * Event with no payload for the GWT event bus: fire builds or takes an instance and hands it to
 * the bus, which calls onLoadVersion on each handler registered under the shared TYPE. The two
 * nested interfaces describe a handler and a source that accepts such handlers.
 */
package de.lanritro.portal.base.client.about.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class LoadVersionEvent extends GwtEvent<LoadVersionEvent.LoadVersionHandler> {

    public interface LoadVersionHandler extends EventHandler {
        void onLoadVersion(LoadVersionEvent event);
    }

    public interface HasLoadVersionHandlers extends HasHandlers {
        HandlerRegistration addLoadVersionHandler(LoadVersionHandler handler);
    }

    /**
     * Creates a new empty event on each call, so each firing is a distinct instance.
     */
    public static void fire(HasHandlers eventBus) {
        LoadVersionEvent eventInstance = new LoadVersionEvent();
        eventBus.fireEvent(eventInstance);
    }

    public static void fire(HasHandlers eventBus,
            LoadVersionEvent eventInstance) {
        eventBus.fireEvent(eventInstance);
    }

    /**
     * One key shared by all instances; handlers must register with getType() to receive these
     * events.
     */
    private static final Type<LoadVersionHandler> TYPE = new Type<LoadVersionHandler>();

    public static Type<LoadVersionHandler> getType() {
        return TYPE;
    }

    @Override
    public Type<LoadVersionHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(LoadVersionHandler handler) {
        handler.onLoadVersion(this);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
    	
        // With no fields to show, this yields just LoadVersionEvent[].
        return "LoadVersionEvent["
                + "" + "]";
    }
}
