package de.lanritro.portal.base.client.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.client.lister.RequestInfo;

/**
 * Carries a postkorb string and a RequestInfo selection; either may be null, and equals, hashCode
 * and toString all accept null.
 */
public class SelectTreeItemEvent extends GwtEvent<SelectTreeItemEvent.SelectTreeItemHandler> {
    /**
     * Simple static helper that generates and fires an event.
     *
     * @param source the {@link HasHandlers} firing the event.
     * @param postkorb the postkorb to set on the event.
     * @param listSelection the listSelection to set on the event.
     */
    public static void fire(HasHandlers source, String postkorb, RequestInfo listSelection) {
        // A new instance is built on every call, so each fire dispatches its own event object.
        SelectTreeItemEvent eventInstance = new SelectTreeItemEvent(postkorb, listSelection);
        source.fireEvent(eventInstance);
    }
    
    /**
     * Simple static helper that fires the event from an existing instance.
     *
     * @param source the {@link HasHandlers} firing the event.
     * @param eventInstance the instance of the event, must not be <code>null</code>
     */
    public static void fire(HasHandlers source, SelectTreeItemEvent eventInstance) {
        // Fire the event
        source.fireEvent(eventInstance);
    }
        
    /**
     * Handler type.
     */
    private static final Type<SelectTreeItemHandler> TYPE = new Type<SelectTreeItemHandler>();
        
    /**
     * Gets the type associated with this event.
     *
     * @return returns the handler type
     */
    public static Type<SelectTreeItemHandler> getType() {
        // One static TYPE is shared by all instances, so handlers receive every
        // SelectTreeItemEvent, whatever the postkorb or selection.
        return TYPE;
    }
    
    /**
     * Both fields are package-private and not final; the protected no-arg constructor leaves them
     * null.
     */
    String postkorb;
    RequestInfo listSelection;
    
    /**
     * Protected default constructor
     */
    protected SelectTreeItemEvent() {
    }
    
    /**
     * Creates the event with the given postkorb and list selection.
     */
    public SelectTreeItemEvent(String postkorb, RequestInfo listSelection) {
        this.postkorb = postkorb;
        this.listSelection = listSelection;
    }
    
    @Override
    public com.google.gwt.event.shared.GwtEvent.Type<SelectTreeItemHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(
        SelectTreeItemHandler handler) {
        handler.onSelectTreeItem(this);       
    }
        
        public String getPostkorb() {
                return postkorb;
        }

        public RequestInfo getListSelection() {
                return listSelection;
        }

        /**
     * Handler interface.
     */
    public interface SelectTreeItemHandler extends EventHandler {
    
        void onSelectTreeItem(SelectTreeItemEvent event);
    }
    
    /**
     * Has handlers.
     */
    public interface HasSelectTreeItemHandlers extends HasHandlers {
        
        /**
         * Adds handler for {@link SelectTreeItemEvent}.
         *
         * @param handler the handler
         * @return the registration for the event
         */
        HandlerRegistration addSelectTreeItemHandler(SelectTreeItemHandler handler);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SelectTreeItemEvent other = (SelectTreeItemEvent) obj;
        // The comparison is null-safe: two null postkorb values count as equal. Equality of
        // listSelection further down rests on RequestInfo.equals.
        if (postkorb == null) {
            if (other.postkorb != null) {
                return false;
            }
        } else if (!postkorb.equals(other.postkorb)) {
            return false;
        }
        if (listSelection == null) {
            if (other.listSelection != null) {
                return false;
            }
        } else if (!listSelection.equals(other.listSelection)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 23;
        // A null field contributes 1 instead of its hash. With both fields null, the result is
        // (23*37+1)*37+1 = 852*37+1 = 31525.
        hashCode = (hashCode * 37) + (postkorb == null ? 1 : postkorb.hashCode());
        hashCode = (hashCode * 37) + (listSelection == null ? 1 : listSelection.hashCode());
        return hashCode;
    }

    @Override
    public String toString() {
        return "SelectTreeItemEvent[" + postkorb + "," + listSelection + "]";
    }

}
