package de.lanritro.portal.base.client.lister.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * Event with no payload. Handlers learn only that it happened.
 */
public class SimulatedDoubleClickEvent extends GwtEvent<SimulatedDoubleClickEvent.SimulatedDoubleClickHandler> {

  public interface SimulatedDoubleClickHandler extends EventHandler {

    void onSimulatedDoubleClick(SimulatedDoubleClickEvent event);
  }

  public interface HasSimulatedDoubleClickHandlers extends HasHandlers {

    HandlerRegistration addSimulatedDoubleClickHandler(SimulatedDoubleClickHandler handler);
  }

  /**
   * There are no fields, so this is all the state an instance has.
   */
  public SimulatedDoubleClickEvent() {
  }

	/**
	 * Fires a simulatedDoubleClick event on all registered handlers in the handler manager. If no such
	 * handlers exist, this method will do nothing.
	 *
	 * @param source the source of the handlers
	 */
	public static void fire(HasHandlers source) {
    SimulatedDoubleClickEvent eventInstance = new SimulatedDoubleClickEvent();
    source.fireEvent(eventInstance);
  }

  public static void fire(HasHandlers source, SimulatedDoubleClickEvent event) {
    source.fireEvent(event);
  }

  /**
   * Gets the type associated with this event.
   *
   * @return returns the handler type
   */
  public static Type<SimulatedDoubleClickHandler> getType()
  {
    return TYPE;
  }

  /**
   * The single Type returned by both getType() and getAssociatedType(). Registration and dispatch
   * depend on it being the same object.
   */
  private static final Type<SimulatedDoubleClickHandler> TYPE = new Type<SimulatedDoubleClickHandler>();

  @Override
  public Type<SimulatedDoubleClickHandler> getAssociatedType()
  {
    return TYPE;
  }

  @Override
  protected void dispatch(SimulatedDoubleClickHandler handler)
  {
    handler.onSimulatedDoubleClick(this);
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
    return "SimulatedDoubleClickEvent[]";
  }
}
