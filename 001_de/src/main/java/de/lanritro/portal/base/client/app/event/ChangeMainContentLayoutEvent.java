/*
 * Wraps two Integer heights in a GWT event: fire builds the event and passes it to a HasHandlers
 * source, which delivers it to each handler registered under the static TYPE by calling dispatch
 * and so onChangeMainContentLayout. Either height may be null; equals, hashCode and toString all
 * handle that.
 */
package de.lanritro.portal.base.client.app.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * Message object to change main content layout with respect to
 * contentHeader height
 *
 */
public class ChangeMainContentLayoutEvent extends GwtEvent<ChangeMainContentLayoutEvent.ChangeMainContentLayoutHandler>{
	Integer topContentHeight;
	Integer contentHeaderHeight;
	
	protected ChangeMainContentLayoutEvent() {		
	}
	
	public ChangeMainContentLayoutEvent(Integer topContentHeight, Integer contentHeaderHeight) {
		this.topContentHeight = topContentHeight;
		this.contentHeaderHeight = contentHeaderHeight;
	}
	
	/**
	 * Creates and fires in one call; the heights are boxed Integers, so callers can pass null and
	 * handlers must check before unboxing.
	 */
	public static void fire(HasHandlers source, Integer topContentHeight, Integer contentHeaderHeight) {
		ChangeMainContentLayoutEvent eventInstance = new ChangeMainContentLayoutEvent(topContentHeight, contentHeaderHeight);
		source.fireEvent(eventInstance);		
	}
	
	public static void fire(HasHandlers source, ChangeMainContentLayoutEvent eventInstance) {
		source.fireEvent(eventInstance);
	}
	
	/**
	 * Shared by every instance, so handler registration and dispatch use the same key.
	 */
	private static final Type<ChangeMainContentLayoutHandler> TYPE = new Type<ChangeMainContentLayoutHandler>();
	
	public static Type<ChangeMainContentLayoutHandler> getType() {
		return  TYPE;
	}
	
	@Override
    public Type<ChangeMainContentLayoutHandler> getAssociatedType() {
	    return TYPE;
	}
	
	@Override
    protected void dispatch(ChangeMainContentLayoutHandler handler) {
	    handler.onChangeMainContentLayout(this);
	}
	
	public Integer getTopContentHeight(){
		return topContentHeight;
	}
	
	public Integer getContentHeaderHeight() {
		return contentHeaderHeight;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Integer.equals compares values, so two events with the same heights are equal even when
		// the Integer objects differ; the getClass check keeps a subclass instance from ever
		// equalling a plain one.
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		
		ChangeMainContentLayoutEvent other = (ChangeMainContentLayoutEvent) obj;
		if (topContentHeight == null) {
			if (other.topContentHeight != null) return  false;
		}
		else if (!topContentHeight.equals(other.topContentHeight))
			return false;
		if (contentHeaderHeight == null) {
			if (other.contentHeaderHeight != null) return false;
		}
		else if (!contentHeaderHeight.equals(other.contentHeaderHeight))
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		// For heights 10 and 20: 23 * 37 + 10 = 861, then 861 * 37 + 20 = 31877; a null height
		// adds 1 instead of its hash.
		int hashCode = 23;
		hashCode = hashCode * 37 + (topContentHeight == null ? 1:topContentHeight.hashCode());
		hashCode = hashCode * 37 + (contentHeaderHeight == null ? 1 : contentHeaderHeight.hashCode());
		return hashCode;
	}
	
	@Override
	public String toString() {
		return "ChangeMainContentLayoutEvent[" + topContentHeight + "," + contentHeaderHeight + "]";
	}
	// boilerplate for defining interface for the above event
	
	public interface ChangeMainContentLayoutHandler extends EventHandler {
		void onChangeMainContentLayout(ChangeMainContentLayoutEvent event);
	}
	
	public interface HasChangeMainContentLayoutHandlers extends HasHandlers {
		HandlerRegistration addChangeMainContentLayoutHandler(ChangeMainContentLayoutHandler handler);
	}
}
