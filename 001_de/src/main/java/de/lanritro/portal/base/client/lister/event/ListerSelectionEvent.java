/*
 * Carries one lister selection to every handler registered under getType(): a primary-key value
 * and id, a display name and value, a GWT Range, and detail and base URIs. A sender calls a static
 * fire method with a HasHandlers source, and that source's fireEvent leads the handler manager to
 * call dispatch, which passes the event to onListerSelection on each handler. Every instance
 * shares the single static TYPE, which is what matches fired events to registered handlers.
 * equals, hashCode and toString each cover all seven fields in constructor order.
 */
package de.lanritro.portal.base.client.lister.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.view.client.Range;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class ListerSelectionEvent extends GwtEvent<ListerSelectionEvent.ListerSelectionHandler> {

  public interface ListerSelectionHandler extends EventHandler {

    void onListerSelection(ListerSelectionEvent event);
  }

  public interface HasListerSelectionHandlers extends HasHandlers {

    HandlerRegistration addListerSelectionHandler(ListerSelectionHandler handler);
  }

  /**
   * Only the constructor sets these package-private fields; none is checked for null, and equals
   * and hashCode accept null in each of them.
   */
  String pKValue;
  String pKId;
  String displayName;
  String displayValue;

  /**
   * Compared with Range.equals and hashed with Range.hashCode, so two events with equal ranges and
   * equal other fields count as equal.
   */
  Range selectionRange;

  String detailUri;

  String baseUri;

  /**
   * Leaves every field null, so every getter returns null on an event built this way.
   */
  protected ListerSelectionEvent() {
  }

  public ListerSelectionEvent(String pKValue, String pKId, String displayName, String displayValue, Range selectionRange,
                              String detailUri, String baseUri) {
    this.pKValue = pKValue;
    this.pKId = pKId;
    this.displayName = displayName;
    this.displayValue = displayValue;
    this.selectionRange = selectionRange;
    this.detailUri = detailUri;
    this.baseUri = baseUri;
  }

	/**
	 * Fires a listerSelection event on all registered handlers in the handler manager. If no such
	 * handlers exist, this method will do nothing.
	 *
	 * @param source the source of the handlers
	 */
	public static void fire(HasHandlers source, String pKValue, String pKId, String displayName, String displayValue, Range selectionRange, String detailUri, String baseUri) {
    // Builds the event from the seven values in constructor order before handing it to the source,
    // so the argument order must match the constructor.
    ListerSelectionEvent eventInstance = new ListerSelectionEvent(pKValue, pKId, displayName, displayValue, selectionRange, detailUri, baseUri);
    source.fireEvent(eventInstance);
  }

  /**
   * Fires an event the caller has already built; the event is handed on as given, without checks.
   */
  public static void fire(HasHandlers source, ListerSelectionEvent event) {
    source.fireEvent(event);
  }

  /**
   * Gets the type associated with this event.
   *
   * @return returns the handler type
   */
  public static Type<ListerSelectionHandler> getType()
  {
    return TYPE;
  }

  /**
   * The one Type shared by all instances; getType and getAssociatedType both return it, so a
   * handler added under getType() receives every ListerSelectionEvent fired through the same
   * handlers.
   */
  private static final Type<ListerSelectionHandler> TYPE = new Type<ListerSelectionHandler>();

  @Override
  public Type<ListerSelectionHandler> getAssociatedType()
  {
    return TYPE;
  }

  @Override
  protected void dispatch(ListerSelectionHandler handler)
  {
    // The handler manager calls this once per registered handler; the event passes itself, so
    // handlers read the values through the getters.
    handler.onListerSelection(this);
  }

    public String getPKValue() {
        return pKValue;
    }

    public String getPKId() {
        return pKId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public Range getSelectionRange() {
        return selectionRange;
    }

    public String getDetailUri() {
        return detailUri;
    }

    public String getBaseUri() {
        return baseUri;
    }

    /**
     * Two events are equal only when their runtime classes match and all seven fields are equal,
     * where null equals only null; because of the getClass check, a subclass instance never equals
     * a plain ListerSelectionEvent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ListerSelectionEvent other = (ListerSelectionEvent) obj;
        if (pKValue == null) {
            if (other.pKValue != null)
                return false;
        } else if (!pKValue.equals(other.pKValue))
            return false;
        if (pKId == null) {
            if (other.pKId != null)
                return false;
        } else if (!pKId.equals(other.pKId))
            return false;
        if (displayName == null) {
            if (other.displayName != null)
                return false;
        } else if (!displayName.equals(other.displayName))
            return false;
        if (displayValue == null) {
            if (other.displayValue != null)
                return false;
        } else if (!displayValue.equals(other.displayValue))
            return false;
        if (selectionRange == null) {
            if (other.selectionRange != null)
                return false;
        } else if (!selectionRange.equals(other.selectionRange))
            return false;
        if (detailUri == null) {
            if (other.detailUri != null)
                return false;
        } else if (!detailUri.equals(other.detailUri))
            return false;
        if (baseUri == null) {
            if (other.baseUri != null)
                return false;
        } else if (!baseUri.equals(other.baseUri))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 23, then for each field multiplies by 37 and adds that field's hash, or 1 for
        // null, with int overflow wrapping. For example, with pKValue and pKId both null the first
        // two steps give 23*37+1=852, then 852*37+1=31525. Equal events feed the same values in
        // the same order, so they get equal hashes.
        int hashCode = 23;
        hashCode = (hashCode * 37) + (pKValue == null ? 1 : pKValue.hashCode());
        hashCode = (hashCode * 37) + (pKId == null ? 1 : pKId.hashCode());
        hashCode = (hashCode * 37) + (displayName == null ? 1 : displayName.hashCode());
        hashCode = (hashCode * 37) + (displayValue == null ? 1 : displayValue.hashCode());
        hashCode = (hashCode * 37) + (selectionRange == null ? 1 : selectionRange.hashCode());
        hashCode = (hashCode * 37) + (detailUri == null ? 1 : detailUri.hashCode());
        hashCode = (hashCode * 37) + (baseUri == null ? 1 : baseUri.hashCode());
        return hashCode;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order; string concatenation prints null fields as
        // "null", and selectionRange appears through Range.toString.
        return "ListerSelectionEvent[" + pKValue + "," + pKId + "," + displayName + "," + displayValue + "," + selectionRange + "," + detailUri + "," + baseUri + "]";
    }
}
