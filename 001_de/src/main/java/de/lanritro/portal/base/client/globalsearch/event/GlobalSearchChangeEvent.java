/*
 * Event on which the global search query is sent. It carries the query (null when empty) and a
 * flag saying whether a search should actually be run. It follows the standard GwtEvent pattern:
 * one shared TYPE, a handler interface called through dispatch, and static fire helpers. Equality
 * and hashing are based on the two fields.
 */
package de.lanritro.portal.base.client.globalsearch.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * gets fired if the global search input changes, gets triggered by GlobalSearchPresenter
 */
public class GlobalSearchChangeEvent extends GwtEvent<GlobalSearchChangeEvent.GlobalSearchChangeHandler>
{

  public interface HasGlobalSearchChangeHandlers extends HasHandlers
  {
    public HandlerRegistration addGlobalSearchChangeHandler(GlobalSearchChangeHandler handler);
  }

  public interface GlobalSearchChangeHandler extends EventHandler
  {
    void onGlobalSearchChange(GlobalSearchChangeEvent event);
  }

  /**
   * Null stands for "no query", because GlobalSearchPresenter never sends an empty string.
   */
  String searchValue;

  /**
   * True when the user submitted the query, false when the box was only reset because of
   * navigation.
   */
  boolean fireRequest;

  protected GlobalSearchChangeEvent()
  {
  }

  public GlobalSearchChangeEvent(final String searchValue, final boolean fireRequest)
  {
    this.searchValue = searchValue;
    this.fireRequest = fireRequest;
  }

  /**
   * Convenience method that builds the event and fires it through the source in one call.
   */
  public static void fire(final HasHandlers source, final String searchValue, final boolean fireRequest)
  {
    GlobalSearchChangeEvent eventInstance = new GlobalSearchChangeEvent(searchValue, fireRequest);
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, final GlobalSearchChangeEvent eventInstance)
  {
    source.fireEvent(eventInstance);
  }

  /**
   * A single Type instance is shared by every event of this class. Handlers registered under
   * getType() receive all GlobalSearchChangeEvents.
   */
  private static final Type<GlobalSearchChangeHandler> TYPE = new Type<GlobalSearchChangeHandler>();

  public static Type<GlobalSearchChangeHandler> getType()
  {
    return TYPE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Type<GlobalSearchChangeHandler> getAssociatedType()
  {
    return TYPE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void dispatch(final GlobalSearchChangeHandler handler)
  {
    handler.onGlobalSearchChange(this);
  }

  public String getSearchValue()
  {
    return searchValue;
  }

  public boolean isFireRequest()
  {
    return fireRequest;
  }

  /**
   * Two events are equal when both the search value (null-safe) and the fireRequest flag match.
   */
  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    GlobalSearchChangeEvent other = (GlobalSearchChangeEvent) obj;
    if (searchValue == null)
    {
      if (other.searchValue != null)
        return false;
    } else if (!searchValue.equals(other.searchValue))
      return false;
    if (fireRequest != other.fireRequest)
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    int hashCode = 23;
    // A null value contributes 1. For example, (null, false) gives 23*37+1 = 852, and then 852*37
    // + 1237, Boolean false's hash, = 32761.
    hashCode = hashCode * 37 + (searchValue == null ? 1 : searchValue.hashCode());
    hashCode = hashCode * 37 + new Boolean(fireRequest).hashCode();
    return hashCode;
  }

  @Override
  public String toString()
  {
    return "GlobalSearchChangeEvent[" + searchValue + "," + fireRequest + "]";
  }
}
