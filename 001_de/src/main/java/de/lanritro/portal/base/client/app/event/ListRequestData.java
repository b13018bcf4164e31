/*
 * Mutable holder for a navigator id, a folder id and a RequestInfo list selection, filled through
 * the three-argument constructor or the setters and carried by ChangeMainContentEvent.
 */
package de.lanritro.portal.base.client.app.event;

import de.lanritro.portal.base.client.lister.RequestInfo;

/**
 * This class provides data which are stored between event- and
 * user-contentHeader-handling
 * 
 */
public class ListRequestData {

	private String navigatorId;
	private String folderId;
	private RequestInfo listSelection;

	/**
	 * Leaves all three fields null until the setters run. No equals or hashCode override exists,
	 * so instances compare by identity.
	 */
	public ListRequestData() {
		super();
	}

	public ListRequestData(String navigatorId,
			String folderId,
			RequestInfo listSelection) {
		super();
		this.navigatorId = navigatorId;
		this.folderId = folderId;
		this.listSelection = listSelection;
	}

	public String getNavigatorId() {
		return navigatorId;
	}

	public void setNavigatorId(String navigatorId) {
		this.navigatorId = navigatorId;
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public RequestInfo getListSelection() {
		return listSelection;
	}

	public void setListSelection(RequestInfo listSelection) {
		this.listSelection = listSelection;
	}

}
