/*
 * Carries a request to switch the main content: a content type, list request data and two URL
 * strings travel together in one GWT event. A caller builds the event, directly or through fire,
 * and hands it to a HasHandlers source. The event system finds the handlers registered under the
 * shared TYPE and calls dispatch, which forwards the event to onChangeMainContent. Handlers then
 * read the four values through the getters.
 */
package de.lanritro.portal.base.client.app.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.portal.base.shared.jaxb.entities.navigator.ContentType;

public class ChangeMainContentEvent extends GwtEvent<ChangeMainContentEvent.ChangeMainContentHandler>{
	
	ContentType contentType;
	ListRequestData listRequestData;
	String detailUrl;
	String headerUrl;
	
	/**
	 * Leaves all four fields null; equals and hashCode both accept null fields.
	 */
	protected ChangeMainContentEvent(){
	}
	
	public ChangeMainContentEvent(ContentType contentType, ListRequestData listRequestData, String detailUrl, String headerUrl){
		this.contentType = contentType;
		this.listRequestData = listRequestData;
		this.detailUrl = detailUrl;
		this.headerUrl = headerUrl;
	}
	
	/**
	 * Builds the event from the four values and fires it in one step; a null source throws
	 * NullPointerException before any handler runs.
	 */
	public static void fire(HasHandlers source, 
				  ContentType contentType,
				  ListRequestData listRequestData,
				  String detailUrl,
				  String headerUrl){
	    ChangeMainContentEvent eventInstance = new ChangeMainContentEvent
	        			(contentType, 
					     listRequestData, 
					     detailUrl, 
					     headerUrl);
	    source.fireEvent(eventInstance);
	}
	
	public static void fire(HasHandlers source, ChangeMainContentEvent eventInstance){
	    source.fireEvent(eventInstance);
	}
		
	/**
	 * One Type per event class: getType and getAssociatedType return this same instance, so
	 * handlers registered under getType() receive events of this class.
	 */
	private static final Type<ChangeMainContentHandler> TYPE = new Type<ChangeMainContentHandler>();
	
	public static Type<ChangeMainContentHandler> getType() {
		return TYPE;
	}
	  
	@Override
    public Type<ChangeMainContentHandler> getAssociatedType() {
	    return TYPE;
	}
	  
	@Override
    protected void dispatch(ChangeMainContentHandler handler) {
	    handler.onChangeMainContent(this);
	}
     
     public ContentType getContentType() {
    	 return contentType;
     }
     
     public ListRequestData getListRequestData() {
    	 return listRequestData;
     }
     
     public String getDetailUrl() {
    	 return detailUrl;
     }
     
     public String getHeaderUrl() {
    	 return headerUrl;
     }
     
     @Override
	public boolean equals(Object obj) {
		// Compares field by field with null-safe checks; ListRequestData does not override equals,
		// so two events holding separately built ListRequestData objects with identical contents
		// are not equal.
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		
		ChangeMainContentEvent other = (ChangeMainContentEvent) obj;
		if (contentType == null) {
			if (other.contentType != null) return false;
		}
		else if (!contentType.equals(other.contentType))
			return false;
		if (listRequestData == null) {
			if (other.listRequestData != null) return false;
		}
		else if (!listRequestData.equals(other.listRequestData))
			return false;
		if (detailUrl == null) {
			if (other.detailUrl != null) return false;
		}
		else if (!detailUrl.equals(other.detailUrl))
			return false;
		if (headerUrl == null) {
			if (other.headerUrl != null) return false;
		}
		else if (!headerUrl.equals(other.headerUrl))
			return false;
		return true;
    }
	
	@Override
	public int hashCode() {
		 // Folds each field in as hash * 37 + fieldHash, using 1 for null; with all four fields
		 // null the steps give 852, 31525, 1166426 and 43157763. Large field hashes make the
		 // product wrap around, which Java int arithmetic permits without error.
		 int hashCode = 23;
		 hashCode = hashCode * 37 + (contentType == null ? 1 : contentType.hashCode());
		 hashCode = hashCode * 37 + (listRequestData == null ? 1 : listRequestData.hashCode());
		 hashCode = hashCode * 37 + (detailUrl == null ? 1 : detailUrl.hashCode());
		 hashCode = hashCode * 37 + (headerUrl == null ? 1 : headerUrl.hashCode());
		 return hashCode;
	}
	
	@Override
	public String toString() {
		return "ChangeMainContentEvent[" + contentType + "," + listRequestData + "," + detailUrl + "," + headerUrl + "]";
	}
	
	// boilerplate for defining interface for the above event
	
	public interface ChangeMainContentHandler extends EventHandler{
		void onChangeMainContent(ChangeMainContentEvent event);
	}
	
	public interface HasChangeMainContentHandlers extends HasHandlers{
	    HandlerRegistration addChangeMainContentHandler(ChangeMainContentHandler handler);
	}
}
