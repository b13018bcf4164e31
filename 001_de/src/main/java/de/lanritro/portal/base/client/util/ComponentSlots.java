package de.lanritro.portal.base.client.util;

import com.google.gwt.event.shared.GwtEvent;
import com.gwtplatform.mvp.client.annotations.ContentSlot;
import com.gwtplatform.mvp.client.proxy.RevealContentHandler;

import de.lanritro.Copyright;

/**
 * GWTP content slot types. Each is its own Type instance, so slots are told apart by object
 * identity, not by field name.
 */
@Copyright("Copyright \u00a9 by Example Vendor GmbH. All rights reserved.")
public final class ComponentSlots {

	/**
	 * private to avoid instanciation
	 */
	private ComponentSlots() {
		// prevent instantiation
	}

	/** Slot for the main content */
	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> MAIN_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

	/** Slot for the header */
	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> HEADER_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

	/** Slot to show locale informations */
	@ContentSlot
	public static final GwtEvent.Type<RevealContentHandler<?>> LOCALE_SLOT = new GwtEvent.Type<RevealContentHandler<?>>();

}
