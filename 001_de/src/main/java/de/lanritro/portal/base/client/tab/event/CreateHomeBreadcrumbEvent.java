/*
 * Defines a GWT event that carries one home URI string. The static fire method wraps the URI in a
 * new event and passes it to the source's fireEvent. Handlers registered under getType() then
 * receive it through dispatch, which calls onCreateHomeBreadcrumb. Two events are equal when their
 * URIs are equal or both null.
 */
package de.lanritro.portal.base.client.tab.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class CreateHomeBreadcrumbEvent
    extends
    GwtEvent<CreateHomeBreadcrumbEvent.CreateHomeBreadcrumbHandler>
{

  /**
   * Leaves homeUri null. It is protected, so code outside subclasses uses the public constructor
   * or fire.
   */
  protected CreateHomeBreadcrumbEvent ()
  {
  }

  public interface CreateHomeBreadcrumbHandler
      extends
      EventHandler
  {
    void onCreateHomeBreadcrumb (CreateHomeBreadcrumbEvent event);
  }

  public interface HasCreateHomeBreadcrumbHandlers
      extends
      HasHandlers
  {
    HandlerRegistration addCreateHomeBreadcrumbHandler (
        CreateHomeBreadcrumbHandler handler);
  }

  public static void fire (HasHandlers source, String homeUri)
  {
    CreateHomeBreadcrumbEvent eventInstance = new CreateHomeBreadcrumbEvent (
        homeUri);
    source.fireEvent (eventInstance);
  }

  public static void fire (HasHandlers source,
                           CreateHomeBreadcrumbEvent eventInstance)
  {
    source.fireEvent (eventInstance);
  }

  /**
   * One TYPE is shared by every instance, and getAssociatedType returns it, so the event reaches
   * the handlers registered with getType().
   */
  private static final Type<CreateHomeBreadcrumbHandler> TYPE = new Type<CreateHomeBreadcrumbEvent.CreateHomeBreadcrumbHandler> ();

  public static Type<CreateHomeBreadcrumbHandler> getType ()
  {
    return TYPE;
  }

  String homeUri;

  public CreateHomeBreadcrumbEvent (String homeUri)
  {
    super ();
    this.homeUri = homeUri;
  }

  @Override
  public Type<CreateHomeBreadcrumbHandler> getAssociatedType ()
  {
    return TYPE;
  }

  @Override
  protected void dispatch (CreateHomeBreadcrumbHandler handler)
  {
    handler.onCreateHomeBreadcrumb (this);
  }

  public String getHomeUri ()
  {
    return homeUri;
  }

  @Override
  public boolean equals(Object obj) {
    if(this == obj)
      return true;
    // Comparing classes instead of using instanceof keeps a subclass instance from ever equalling
    // an instance of this class.
    if((obj == null) || (getClass() != obj.getClass()))
      return false;
    CreateHomeBreadcrumbEvent other = (CreateHomeBreadcrumbEvent)obj;
    if (homeUri == null) {
      if (other.homeUri != null) return false;
    } else if(!homeUri.equals(other.homeUri)) return false;
    return true;
  }

  @Override public int hashCode() {
    int result = 23;
    // A null URI counts as 1, so such an event hashes to 37 * 23 + 1 = 852.
    result =
        37 * result +
            ((homeUri == null) ? 1 : homeUri.hashCode());
    return result;
  }

  @Override public String toString() {
    return "CreateHomeBreadcrumbEvent[" +homeUri+ "]";
  }

}
