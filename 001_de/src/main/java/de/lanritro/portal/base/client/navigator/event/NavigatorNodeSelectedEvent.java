/*
 * GWT event reporting a selected navigator node, together with the base URI and navigator id that
 * go with it. A sender calls one of the static fire methods on a HasHandlers source. The bus
 * matches handlers by the static TYPE, and dispatch forwards the event to onNavigatorNodeSelected.
 * The three fields are set only through the constructors, and handlers read them through the
 * getters. equals and hashCode treat an instance as a value over all three fields.
 */
package de.lanritro.portal.base.client.navigator.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;

public class NavigatorNodeSelectedEvent extends GwtEvent<NavigatorNodeSelectedEvent.NavigatorNodeSelectedHandler>
{

  public interface HasNavigatorNodeSelectedHandlers extends HasHandlers
  {

    HandlerRegistration addNavigatorNodeSelectedHandler(final NavigatorNodeSelectedHandler handler);

  }

  public interface NavigatorNodeSelectedHandler extends EventHandler
  {

    public void onNavigatorNodeSelected(final NavigatorNodeSelectedEvent event);

  }

  String baseUri;

  String navigatorId;

  NavigatorNodeType selectedNode;

  /**
   * Leaves all three fields null.
   */
  protected NavigatorNodeSelectedEvent()
  {
  }

  public NavigatorNodeSelectedEvent(final String baseUri, final String navigatorId, final NavigatorNodeType selectedNode)
  {
    this.baseUri = baseUri;
    this.navigatorId = navigatorId;
    this.selectedNode = selectedNode;
  }

  /**
   * Builds a new event from the three values and fires it at once; none of the arguments is
   * checked, so any may be null.
   */
  public static void fire(final HasHandlers source, String baseUri, String navigatorId, NavigatorNodeType selectedNode)
  {
    NavigatorNodeSelectedEvent eventInstance = new NavigatorNodeSelectedEvent(baseUri, navigatorId, selectedNode);
    source.fireEvent(eventInstance);
  }

  public static void fire(final HasHandlers source, final NavigatorNodeSelectedEvent eventInstance)
  {

    source.fireEvent(eventInstance);
  }

  private static final GwtEvent.Type<NavigatorNodeSelectedHandler> TYPE = new GwtEvent.Type<NavigatorNodeSelectedHandler>();

  public static GwtEvent.Type<NavigatorNodeSelectedHandler> getType()
  {
    return TYPE;
  }

  @Override
  public GwtEvent.Type<NavigatorNodeSelectedHandler> getAssociatedType()
  {
    return TYPE;
  }

  @Override
  protected void dispatch(final NavigatorNodeSelectedHandler handler)
  {
    handler.onNavigatorNodeSelected(this);
  }

  public String getBaseUri()
  {
    return this.baseUri;
  }

  public String getNavigatorId()
  {
    return this.navigatorId;
  }

  public NavigatorNodeType getSelectedNode()
  {
    return this.selectedNode;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    NavigatorNodeSelectedEvent other = (NavigatorNodeSelectedEvent) obj;
    // Each field is compared null-safely: two nulls match, a null never matches a non-null, and
    // otherwise the field's own equals decides, so selectedNode relies on
    // NavigatorNodeType.equals.
    if (this.baseUri == null)
    {
      if (other.baseUri != null)
        return false;
    }
    else if (!this.baseUri.equals(other.baseUri))
      return false;
    if (this.navigatorId == null)
    {
      if (other.navigatorId != null)
        return false;
    }
    else if (!this.navigatorId.equals(other.navigatorId))
      return false;
    if (this.selectedNode == null)
    {
      if (other.selectedNode != null)
        return false;
    }
    else if (!this.selectedNode.equals(other.selectedNode))
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    int hashCode = 23;
    // A null field adds 1 in place of a hash code. Example with all three null:
    // ((23*37+1)*37+1)*37+1 = (852*37+1)*37+1 = 31525*37+1 = 1166426.
    hashCode = (hashCode * 37) + (this.baseUri == null ? 1 : this.baseUri.hashCode());
    hashCode = (hashCode * 37) + (this.navigatorId == null ? 1 : this.navigatorId.hashCode());
    hashCode = (hashCode * 37) + (this.selectedNode == null ? 1 : this.selectedNode.hashCode());
    return hashCode;
  }

  @Override
  public String toString()
  {
    return "NavigatorNodeSelectedEvent[" + this.baseUri + "," + this.navigatorId + "," + this.selectedNode + "]";
  }

}
