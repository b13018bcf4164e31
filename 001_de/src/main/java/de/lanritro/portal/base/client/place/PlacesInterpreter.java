/*
 * Turns the parameters of a GWTP PlaceRequest into a new MainStateTracker, reading the same keys
 * that MainStateTracker.createRequestForState writes. getMainState first copies the application
 * and navigator location, then the content type and data URI, then the list row, paging, button
 * and header values. Last, it marks the tracker initialized.
 */
package de.lanritro.portal.base.client.place;

import com.gwtplatform.mvp.shared.proxy.PlaceRequest;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.ContentType;

@Copyright("Copyright © by Acme Widgets Ltd. All rights reserved.")
public final class PlacesInterpreter {
	/**
	 * Parameter keys shared with MainStateTracker.createRequestForState, so a key changed here
	 * must match on both sides; ONE is the value that marks the breadcrumb flag as set.
	 */
	public static final String 
	ONE = "1",
	// app
	APP_ID = "appId", 
	// nav location
	NAV_BASE_URI = "base", 
	NAV_BASE_URI_IS_BREADCRUMB = "bc", 
	NAV_ID = "navId",
	NAV_FOLDER_ID = "fld",
	// list request
	CONTENT_URI = "cnt", 
	CONTENT_TYPE = "cntType", 
	LIST_PAGESIZE = "p",
	LIST_STARTROW = "s", 
	LIST_ROW_ID = "pkId", 
	LIST_BUTTON_URI = "btn",
	LIST_DETAIL_URI = "dtl",
	CONTENT_HEADER_URI = "cnth",
	// tab
	TAB_TITLE = "tab";

	public static final String TAB_URI = "tabUri";
	public static final String TAB_DIRTY = "tabDrty";
	
	private PlacesInterpreter() {
	}

	/**
	 * Interprets the given request as a main state.
	 * 
	 * @param request place request containing parameters with the main state. 
	 * 		May be created by {@link MainStateTracker#createRequestForState(String)}
	 * @param stateDelegate delegate which is called for main state visualization. Must be the class which
	 * 		manages/displays the returned new state.
	 * 
	 * @return parameters interpreted as the main state, marked as initialized, never <code>null</code>.
	 */
	public static MainStateTracker getMainState(PlaceRequest request, MainStateTracker.Delegate stateDelegate) {
		MainStateTracker state = new MainStateTracker(stateDelegate);
		
		String appId = request.getParameter(PlacesInterpreter.APP_ID, null);
		String navBaseUri = request.getParameter(PlacesInterpreter.NAV_BASE_URI, null);
		String navBaseUriIsBreadcrumb = request.getParameter(PlacesInterpreter.NAV_BASE_URI_IS_BREADCRUMB, null);
		String navNavigatorId = request.getParameter(PlacesInterpreter.NAV_ID, null);
		String navFolderId = request.getParameter(PlacesInterpreter.NAV_FOLDER_ID, null);

		state.setAppId(appId);
		// On a new tracker the base URI starts null, so any present parameter marks it dirty and
		// the first triggerUIUpdates asks the navigator to reconfigure.
		state.setBaseUri(navBaseUri);
		// Only the exact string "1" turns the flag on; a missing or other value leaves it off.
		state.setBaseUriBreadcrumb(ONE.equals(navBaseUriIsBreadcrumb));
		state.setNavigatorId(navNavigatorId);
		state.setFolderId(navFolderId);

		final String contentTypeString = ContentType.LISTER_DETAIL.toString();
		// A missing parameter falls back to LISTER_DETAIL; an unknown name makes Enum.valueOf
		// throw IllegalArgumentException.
		ContentType contentType = ContentType.valueOf(request.getParameter(PlacesInterpreter.CONTENT_TYPE, contentTypeString));
		// With NONE the content URI parameter is ignored and the data URI stays null.
		if (contentType != null && contentType != ContentType.NONE) {
			state.setDataUri(request.getParameter(PlacesInterpreter.CONTENT_URI, null));
		}
		// A new tracker already has its data URI marked dirty, so the first triggerUIUpdates for a
		// lister type shows the main tab.
		state.setContentType(contentType);
		state.setPrimKeyVal(request.getParameter(PlacesInterpreter.LIST_ROW_ID, null));
		setPagingInfoToState(request, state);
		state.setButtonUri(request.getParameter(PlacesInterpreter.LIST_BUTTON_URI, null));
		state.setContentHeaderUrl(request.getParameter(PlacesInterpreter.CONTENT_HEADER_URI, null));
		
		state.setInitialized(true);
		
		return state;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for a missing or non-numeric value, which
	 * leaves the field null; negative numbers are raised to 0, so "s=-5" gives start row 0 and
	 * "p=20" gives page size 20.
	 */
	private static void setPagingInfoToState(PlaceRequest request, MainStateTracker state) {
		String pageSize = request.getParameter(PlacesInterpreter.LIST_PAGESIZE, null);
		String startRow = request.getParameter(PlacesInterpreter.LIST_STARTROW, null);
		try {
			state.setStartRow(Math.max(0, Integer.parseInt(startRow)));
		} catch (NumberFormatException e) {
			state.setStartRow(null);
		}
		try {
			state.setPageSize(Math.max(0, Integer.parseInt(pageSize)));
		} catch (NumberFormatException e) {
			state.setPageSize(null);
		}
	}
}
