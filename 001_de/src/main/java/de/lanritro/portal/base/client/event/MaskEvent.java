/*
 * Event that tells handlers to mask or unmask. fire wraps the flag in a new event, and dispatch
 * calls onMask when it is true and onUnmask when it is false. Because the constructor is private,
 * code outside this class can only create the event through fire.
 */
package de.lanritro.portal.base.client.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public class MaskEvent extends GwtEvent<MaskEvent.MaskEventHandler> {
	
	public static final GwtEvent.Type<MaskEventHandler> TYPE = new Type<MaskEventHandler>();

	private final boolean mask;
	
	private MaskEvent(boolean mask){
		this.mask = mask; 
	}
	
	public static void fire(final HasHandlers source, final boolean mask) {
		source.fireEvent(new MaskEvent(mask));
	}
	
	@Override
	public Type<MaskEventHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(MaskEventHandler handler) {
		if(mask){
			handler.onMask();
		}
		else{
			handler.onUnmask();
		}
	}
	
	public static interface MaskEventHandler extends EventHandler{
		void onMask();
		void onUnmask();
	}

}
