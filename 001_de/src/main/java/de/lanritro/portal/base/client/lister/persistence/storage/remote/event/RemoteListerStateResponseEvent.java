/*
 * Passes a ListerState to handlers through GWT's event system. Either static fire overload ends in
 * source.fireEvent; the first wraps the given state in a new event before sending it. Handlers
 * added under the shared TYPE receive the event through dispatch, which calls
 * onRemoteListerStateResponse, and they read the state with getListerState. Two events are equal
 * when both carry null or equal ListerState values, and hashCode follows the same field, so equal
 * events hash alike.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.remote.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ListerState;

public class RemoteListerStateResponseEvent extends GwtEvent<RemoteListerStateResponseEvent.RemoteListerStateResponseHandler> {

	  public interface HasRemoteListerStateResponseHandlers extends HasHandlers {
	    HandlerRegistration addRemoteListerStateResponseHandler(RemoteListerStateResponseHandler handler);
	  }

	  public interface RemoteListerStateResponseHandler extends EventHandler {
	    void onRemoteListerStateResponse(RemoteListerStateResponseEvent event);
	  }

	  /**
	   * Left null by the protected constructor; equals, hashCode and toString handle that case.
	   */
	  ListerState listerState;

	  protected RemoteListerStateResponseEvent() {
	  }

	  public  RemoteListerStateResponseEvent(ListerState listerState) {
		    this.listerState = listerState; 
	  }

	  public static void fire(final HasHandlers source, ListerState listerState) {
	    RemoteListerStateResponseEvent eventInstance = new RemoteListerStateResponseEvent(listerState);
	    source.fireEvent(eventInstance);
	  }

	  public static void fire(final HasHandlers source, final RemoteListerStateResponseEvent eventInstance) {
	    source.fireEvent(eventInstance);
	  }

	  /**
	   * Created once for the class; registration under getType() and the value of
	   * getAssociatedType() must both use this same object.
	   */
	  private static final Type<RemoteListerStateResponseHandler> TYPE = new Type();

	  public static Type<RemoteListerStateResponseHandler> getType() {
	    return TYPE;
	  }

	  @Override
	  public Type<RemoteListerStateResponseHandler> getAssociatedType() {
	    return TYPE;
	  }

	  @Override
	  protected void dispatch(RemoteListerStateResponseHandler handler) {
	    handler.onRemoteListerStateResponse(this);
	  }

	  public ListerState getListerState() {
	    return listerState;
	  }

	  @Override
	  public boolean equals(Object obj) {
	    if (this == obj)return true;
	    if (obj == null) return false;
	    if (getClass() != obj.getClass())return false;
	    RemoteListerStateResponseEvent other = (RemoteListerStateResponseEvent) obj;
	    if (listerState == null) {
	      if (other.listerState != null)return false;
	    } else if (!listerState.equals(other.listerState)) return false;
	    return true;
	  }

	  @Override
	  public int hashCode() {
	    int hashCode = 23;
	    // A null state gives 23 * 37 + 1 = 852; otherwise the result is 851 plus the state's hash.
	    hashCode = (hashCode * 37) + (listerState == null ? 1 : listerState.hashCode());
	    return hashCode;
	  }

	  @Override
	  public String toString() {
	    return "RemoteListerStateResponseEvent[" + listerState + "]";
	  }
	}
