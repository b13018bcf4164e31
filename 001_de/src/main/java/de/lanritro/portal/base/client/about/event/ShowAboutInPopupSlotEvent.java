/*
 * Event with no payload for the GWT event bus, built the same way as LoadVersionEvent: fire passes
 * an instance to the bus, which looks up handlers by the shared TYPE and calls
 * onShowAboutInPopupSlot on each through dispatch. The nested interfaces describe the handler and
 * a source that accepts it.
 */
package de.lanritro.portal.base.client.about.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class ShowAboutInPopupSlotEvent extends
        GwtEvent<ShowAboutInPopupSlotEvent.ShowAboutInPopupSlotHandler> {

    public interface ShowAboutInPopupSlotHandler extends EventHandler {
        void onShowAboutInPopupSlot(ShowAboutInPopupSlotEvent event);
    }

    public interface HasShowAboutInPopupSlotHandlers extends HasHandlers {
        HandlerRegistration addShowAboutInPopupSlotHandler(
                ShowAboutInPopupSlotHandler handler);
    }

    /**
     * Each call fires a freshly created instance.
     */
    public static void fire(HasHandlers eventBus) {
        ShowAboutInPopupSlotEvent eventInstance = new ShowAboutInPopupSlotEvent();
        eventBus.fireEvent(eventInstance);
    }

    /**
     * Lets a caller fire an instance it already holds instead of a new one.
     */
    public static void fire(HasHandlers eventBus,
            ShowAboutInPopupSlotEvent eventInstance) {
        eventBus.fireEvent(eventInstance);
    }

    /**
     * One key shared by all instances; handlers must register with getType() to receive these
     * events.
     */
    private static final Type<ShowAboutInPopupSlotHandler> TYPE = new Type<ShowAboutInPopupSlotHandler>();

    public static Type<ShowAboutInPopupSlotHandler> getType() {
        return TYPE;
    }

    @Override
    public Type<ShowAboutInPopupSlotHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(ShowAboutInPopupSlotHandler handler) {
        handler.onShowAboutInPopupSlot(this);
    }

    /**
     * With no fields to compare, equality and hash code come from the inherited implementation.
     */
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
        // Yields ShowAboutInPopupSlotEvent[] as no field values are included.
        return "ShowAboutInPopupSlotEvent["
                + "" + "]";
    }
}
