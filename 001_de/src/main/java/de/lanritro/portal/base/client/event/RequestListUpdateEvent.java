package de.lanritro.portal.base.client.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * Carries a single flag, resetListerState, which handlers read through isResetListerState; the
 * event holds no other state.
 */
public class RequestListUpdateEvent extends GwtEvent<RequestListUpdateEvent.RequestListUpdateHandler> {
    /**
     * Simple static helper that generates and fires an event.
     *
     * @param source the {@link HasHandlers} firing the event.
     * @param resetListerState the resetListerState to set on the event.
     */
    public static void fire(HasHandlers source, boolean resetListerState) {
        // A new instance is built on every call, so handlers never see an event object shared with
        // an earlier dispatch.
        RequestListUpdateEvent eventInstance = new RequestListUpdateEvent(resetListerState);
        source.fireEvent(eventInstance);
    }
    
    /**
     * Simple static helper that fires the event from an existing instance.
     *
     * @param source the {@link HasHandlers} firing the event.
     * @param eventInstance the instance of the event, must not be <code>null</code>
     */
    public static void fire(HasHandlers source, RequestListUpdateEvent eventInstance) {
        // Fire the event
        source.fireEvent(eventInstance);
    }
        
    /**
     * Handler type.
     */
    private static final Type<RequestListUpdateHandler> TYPE = new Type<RequestListUpdateHandler>();
        
    /**
     * Gets the type associated with this event.
     *
     * @return returns the handler type
     */
    public static Type<RequestListUpdateHandler> getType() {
        // All instances share this one static TYPE, so a handler registered under getType()
        // receives every RequestListUpdateEvent, whatever its flag.
        return TYPE;
    }
    
    /**
     * This field is package-private and not final, so code in this package can change it after
     * construction; the protected no-arg constructor leaves it false.
     */
    boolean resetListerState;
    
    /**
     * Protected default constructor
     */
    protected RequestListUpdateEvent() {
    }
    
    /**
     * Creates the event with the given reset flag.
     */
    public RequestListUpdateEvent(boolean resetListerState) {
        this.resetListerState = resetListerState;
    }
    
    @Override
    public com.google.gwt.event.shared.GwtEvent.Type<RequestListUpdateHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(
        RequestListUpdateHandler handler) {
        handler.onRequestListUpdate(this);       
    }
        
        public boolean isResetListerState() {
                return resetListerState;
        }

        /**
     * Handler interface.
     */
    public interface RequestListUpdateHandler extends EventHandler {
    
        void onRequestListUpdate(RequestListUpdateEvent event);
    }
    
    /**
     * Has handlers.
     */
    public interface HasRequestListUpdateHandlers extends HasHandlers {
        
        /**
         * Adds handler for {@link RequestListUpdateEvent}.
         *
         * @param handler the handler
         * @return the registration for the event
         */
        HandlerRegistration addRequestListUpdateHandler(RequestListUpdateHandler handler);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a base
        // instance, even when both carry the same flag.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RequestListUpdateEvent other = (RequestListUpdateEvent) obj;
        if (resetListerState != other.resetListerState) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 23;
        // Boolean hash codes are 1231 for true and 1237 for false, so the result is 23*37+1231 =
        // 2082 for true and 851+1237 = 2088 for false.
        hashCode = (hashCode * 37) + new Boolean(resetListerState).hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        return "RequestListUpdateEvent[" + resetListerState + "]";
    }

}
