package de.lanritro.portal.base.client.main.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * A GwtEvent which fires when event MainPresenterBound of MainPresenter takes
 * place.
 * <p>
 * Use {@link MainPresenterBoundEvent.HasMainPresenterBoundHandlers} interface on
 * source, or invoke method {@link #fire(HasHandlers)} directly.
 * <p>
 * {@link MainPresenterBoundEvent.MainPresenterBoundHandler} is the corresponding
 * GwtEvent.Handler class.
 *
 */
@SuppressWarnings("all")
public class MainPresenterBoundEvent
        extends
        GwtEvent<MainPresenterBoundEvent.MainPresenterBoundHandler> {

    /**
     * Creates a new event on every call. The event carries no data, so handlers learn only that it
     * happened.
     */
    public static void fire(final HasHandlers source) {
        final MainPresenterBoundEvent eventInstance = new MainPresenterBoundEvent();
        source.fireEvent(eventInstance);
    }

    /**
     * Fires an instance the caller built, for callers that keep or subclass their own instance.
     */
    public static void fire(final HasHandlers source,
            final MainPresenterBoundEvent eventInstance) {
        source.fireEvent(eventInstance);
    }

    /**
     * Handler interface for {@link MainPresenterBoundEvent} events.
     */
    public interface MainPresenterBoundHandler
            extends
            EventHandler {

        /**
         * Called when {@link MainPresenterBoundEvent} is fired.
         *
         * @param event The {@link MainPresenterBoundEvent} that was fired
         */
        void onMainPresenterBound(final MainPresenterBoundEvent event);
    }

    /**
     * Implemented by something that can handle {@link MainPresenterBoundEvent} events.
     */
    public interface HasMainPresenterBoundHandlers
            extends
            HasHandlers {

        /**
         * Register a {@link MainPresenterBoundEvent} handler.
         * 
         * @param handler The handler for the event
         * @return A registration that can be used to remove the handler
         */
        HandlerRegistration addMainPresenterBoundHandler(
                final MainPresenterBoundHandler handler);

    }

    /**
     * Handler type.
     */
    private static final Type<MainPresenterBoundHandler> TYPE = new Type<MainPresenterBoundHandler>();

    /**
     * Gets the type associated with this event.
     *
     * @return returns the handler type
     */
    public static GwtEvent.Type<MainPresenterBoundHandler> getType() {
        // A single static Type is shared by all instances. Handlers registered under this value
        // receive events because getAssociatedType returns the same object.
        return TYPE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GwtEvent.Type<MainPresenterBoundHandler> getAssociatedType() {
        return TYPE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dispatch(final MainPresenterBoundHandler handler) {
        handler.onMainPresenterBound(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        // Equality is left to the superclass; this event has no fields of its own to compare.
        return super.equals(obj);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // The brackets are empty because the event has no fields.
        return "MainPresenterBoundEvent[]";
    }
}
