package de.lanritro.portal.base.client.place;

import com.gwtplatform.mvp.shared.proxy.PlaceRequest;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.app.event.ListRequestData;
import de.lanritro.portal.base.client.lister.RequestInfo;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.ContentType;

/**
 * State of the data that belongs to the main content. Provides tracking of
 * changes to that state.
 * <p>
 * The design of this class follows a "lazy update" strategy, i.e. different
 * changes dirty certain flags without directly triggering visual updates. The
 * state class triggers change logic at certain points, e.g. when user
 * interaction in the navigator changes the history state. At the end of such a
 * user "transaction", all changes are determined by evaluating dirty flags and
 * corresponding change logic is triggered.
 */
@Copyright("Copyright © by Acme Widgets Ltd. All rights reserved.")
public class MainStateTracker {
	/**
	 * Callbacks that triggerUIUpdates calls in a fixed order: main tab (shown or hidden), button
	 * bar, navigator reconfig with optional home breadcrumb, then the active application.
	 */
	@Copyright("Copyright © by Acme Widgets Ltd. All rights reserved.")
	public static interface Delegate {
        public void showMainTab(ContentType type, ListRequestData listRequestData, String dataUri, String title);

        public void hideMainTab();

        public void requestButtonBarConfig(String buttonUri);
        
        public void requestNavigatorReconfig(String uri, String folderId);
        
        public void createHomeBreadcrumb();
                
        public void removeBreadcrumbs();
        
        public void updateActiveApplicationInUI(String appName, String baseUri);
	}

	private boolean initialized = false;
	private String appId = null;
	private String baseUri = null;
	private boolean baseUriDirty = false;

	private boolean isBaseUriBreadcrumb = false;

	private String navigatorId = null;
	private String folderId = null;

	private String dataUri = null;
	/**
	 * Starts dirty, and reset restores that, so the first UI update after construction or reset
	 * shows a lister tab even when no setter changed anything.
	 */
	private boolean dataUriDirty = true;
	private ContentType contentType = null;
	private Integer startRow = null;
	private Integer pageSize = null;
	private String primKeyVal = null;
	private String buttonUri = null;
	private String contentHeaderUrl;
	private boolean destroyed;

	/**
	 * Package-private; triggerUIUpdates returns early while this is null.
	 */
	Delegate delegate = null;

	/**
	 * Creates a new tracker with the given delegate.
	 * @param stateDelegate (not <code>null</code>)
	 */
	public MainStateTracker(final Delegate stateDelegate) {
		this.delegate = stateDelegate;
	}

	/**
	 * Update current navigator state, typically when the user executes an
	 * action in the navigator. Navigator data and location information are
	 * updated in the model.
	 * 
	 * @param dataUri
	 *            (nullable) the data source to load.
	 * @param navId
	 *            (not <code>null</code>) ID of the navigator on which the
	 *            folder resides.
	 * @param folderId
	 *            (not <code>null</code>) ID of the selected navigator node
	 * @param buttonUri
	 *            (nullable) URI of the button config for the selected navigator
	 *            node
	 */
	public final void updateNavigatorInfo(String dataUri, ContentType contentType, String navId, String folderId, String buttonUri, String headerUrl, int defaultPageSize) {
		// Data URI, content type, button URI and header URL are taken on every call; only the
		// folder-dependent list state below is guarded.
		setDataUri(dataUri);
		setContentType(contentType);
		// A null ID never counts as a folder change here, unlike in isFolderChanged. On a real
		// change the list starts over with the default page size, no start row and no selected
		// row; staying in the same folder keeps the current paging.
		if (folderId != null && navId != null && (!folderId.equals(getFolderId()) || !navId.equals(getNavigatorId()))) {
			setNavigatorId(navId);
			setFolderId(folderId);
			setPageSize(defaultPageSize);
			setStartRow(null);
			setPrimKeyVal(null);
		}
		setButtonUri(buttonUri);
		setContentHeaderUrl(headerUrl);
	}

	/**
	 * Updates the current application in the model. The base URI is only
	 * applied when it has actually changed.
	 * 
	 * @param appId
	 *            (not <code>null</code>) name of the application to activate
	 * @param baseUri
	 *            URI of the default navigator config for this application
	 */
	public final void updateApplication(String appId, String baseUri) {
		setAppId(appId);
		updateBaseUri(baseUri, false);
	}

	/**
	 * @return <code>true</code> if the navigator for this tracker already has a
	 *         valid base configuration URI.
	 */
	public boolean hasBaseUri() {
		return baseUri != null && !baseUri.isEmpty();
	}

	/**
	 * @return <code>true</code> if the next main tab will have a data URI which
	 *         contains data and list configuration.
	 */
	public boolean hasDataUri() {
		return dataUri != null && !dataUri.isEmpty();
	}

	/**
	 * Updates the model base URI. It will cause the navigator for the current
	 * application to be reloaded with the new base config.
	 * 
	 * @param newBaseUri
	 *            URI of the default navigator config for this application
	 */
	public final void updateBaseUri(String newBaseUri, boolean createBreadcrumb) {
		// Equal URIs, or both null, return without touching any state, so re-activating the same
		// application keeps its navigator and list state.
		final String oldBaseUri = getBaseUri();
		final boolean allNull = oldBaseUri == null && newBaseUri == null;
		final boolean allNotNullAndEqual = oldBaseUri != null && newBaseUri != null && oldBaseUri.equals(newBaseUri);
		if (allNull || allNotNullAndEqual) {
			return;
		} else {
			// reset clears appId too, which updateApplication has just set; it is kept across the
			// reset.
			final String tmpAppId = appId;
			reset();
			this.appId = tmpAppId;
			// reset left baseUri null; restoring the old value first makes the next call compare
			// against the previous URI rather than null. Every path through here ends with
			// baseUriDirty set, unless the tracker is destroyed.
			setBaseUri(oldBaseUri);
			setBaseUri(newBaseUri);
			isBaseUriBreadcrumb = createBreadcrumb;
			// Breadcrumbs are removed right away, not deferred to triggerUIUpdates; a breadcrumb
			// base URI instead gets a home breadcrumb on the next UI update.
			if (!createBreadcrumb) {
				delegate.removeBreadcrumbs();
			}
		}
	}

	/**
	 * Updates the model list data and location information.
	 * 
	 * @param primaryKeyValue
	 *            (nullable) primary key value which identifies the list data
	 *            entity to mark as active.
	 * @param startRow
	 *            (not <code>null</code>) first visible row in the list, with
	 *            index 0 as offset
	 * @param pageSize
	 *            (not <code>null</code>) maximum number of rows to be
	 *            displayed.
	 */
	public final void updateListSelection(String primaryKeyValue, Integer startRow, Integer pageSize) {
		setPrimKeyVal(primaryKeyValue);
		updatePagingInfo(startRow, pageSize);
	}

	/**
	 * Updates <code>startRow</code> and <code>pageSize</code> for the currently
	 * active list data source.
	 * 
	 * @param startRow
	 *            (not <code>null</code>) first visible row in the list, with
	 *            index 0 as offset
	 * @param pageSize
	 *            (not <code>null</code>) maximum number of rows to be
	 *            displayed.
	 */
	public final void updatePagingInfo(Integer startRow, Integer pageSize) {
		setStartRow(startRow);
		setPageSize(pageSize);
	}

	/**
	 * Checks if the given values are different to the current tracker folder ID.
	 * 
	 * @param navId the navigator ID to compare
	 * @param folderId the folder ID to compare
	 * @return <code>true</code> if either the navigator or the folder ID are
	 * different to the tracker state.
	 */
	public final boolean isFolderChanged(String navId, String folderId) {
		// Null-safe: null against a stored ID counts as a change, null against null does not.
		return !isSame(navId, getNavigatorId()) || !isSame(folderId, getFolderId());
	}

	/**
	 * Checks if the given values are different to the current tracker list data id, startRow and pageSize, thus indicating
	 * that updateListSelection will actually change.
	 * 
	 * @param primaryKeyValue (nullable) primary key value which should identify the list data.
	 * @param startRow (not <code>null</code>) first visible row in the list, with index 0 as offset
	 * @param pageSize (not <code>null</code>) maximum number of rows to be displayed.
	 * @return <code>true</code> if the given values change the list data
	 */
	public final boolean isListSelectionChanged(String primaryKeyValue, Integer startRow, Integer pageSize) {
		return !isSame(primaryKeyValue, getPrimKeyVal()) || isPagingInfoChanged(startRow, pageSize);
	}

	/**
	 * Checks if the given values are different to the current tracker startRow and pageSize, thus indicating that
	 * updatePagingInfo will actually change.
	 * 
	 * @param startRow (not <code>null</code>) first visible row in the list, with index 0 as offset
	 * @param pageSize (not <code>null</code>) maximum number of rows to be displayed.
	 * @return <code>true</code> if the given values change the list data
	 */
	public final boolean isPagingInfoChanged(Integer startRow, Integer pageSize) {
		return !isSame(startRow, getStartRow()) || !isSame(pageSize, getPageSize());
	}

	/**
	 * Compares two objects via equals.
	 * @param <T> type of the objects
	 * @param first first object to compare (nullable)
	 * @param second second object to compare (nullable)
	 * @return <code>true</code> when both objects are <code>null</code> or if <code>first.equals(second)</code>. 
	 */
	private final <T> boolean isSame(T first, T second) {
		return first == null ? second == null : first.equals(second);
	}

	/**
	 * Triggers all delegate methods in the right order, based on the current
	 * tracker state. Only changes which have occurred globally (marked in dirty flags) or since the last UI update are
	 * applied.
	 * 
	 * @param forceBaseUriDirty
	 *            <code>true</code> to force a navigator refresh with the
	 *            current base URI.
	 */
	public final void triggerUIUpdates(boolean forceBaseUriDirty) {
		if (delegate == null) {
			return;
		}
		if (forceBaseUriDirty) {
			setBaseUriDirty(true);
		}
		RequestInfo requestInfo = null;
		// Null unless the content type is a lister type and a data URI is set; in that case the
		// main tab is hidden below.
		requestInfo = getListInfo();
		// DETAIL shows the tab on every call, with the data URI and no list data, and leaves
		// dataUriDirty as it is.
		if (getContentType() == ContentType.DETAIL) {
			delegate.showMainTab(getContentType(), null, getDataUri(), getContentHeaderUrl());
		} else if (requestInfo != null) {
			// A lister tab is only shown again after a data URI, content type or header URL
			// change, a forced URI or a reset; paging and selection changes alone do not show it
			// again.
			if (isDataUriDirty()) {
				// The flag is consumed here, before the delegate call.
				setDataUriDirty(false);
				delegate.showMainTab(getContentType(), new ListRequestData(getNavigatorId(), getFolderId(), requestInfo), null, getContentHeaderUrl());
			}
		} else {
			delegate.hideMainTab();
		}
		// Requested on every update, also with a null button URI.
		delegate.requestButtonBarConfig(getButtonUri());
		// The breadcrumb flag is only acted on together with a navigator reconfig.
		if (isBaseUriDirty()) {
			delegate.requestNavigatorReconfig(getBaseUri(), getFolderId());
			setBaseUriDirty(false);
			if (isBaseUriBreadcrumb) {
				delegate.createHomeBreadcrumb();
			}
		}
		delegate.updateActiveApplicationInUI(getAppId(), getBaseUri());
	}

	private RequestInfo getListInfo() {
		RequestInfo listInfo = null;
		if (isListerActive() && getDataUri() != null) {
			listInfo = new RequestInfo();
			listInfo.setListerUri(getDataUri());
			listInfo.setPrimaryKeyValue(getPrimKeyVal());
			listInfo.setPagingInfo(getPagingInfo());
		}
		return listInfo;
	}

	private boolean isListerActive() {
		return getContentType() == ContentType.LISTER_DETAIL || getContentType() == ContentType.LISTER;
	}

	/**
	 * Unset paging values keep the PagingInfo defaults instead of passing null.
	 */
	private PagingInfo getPagingInfo() {
		final PagingInfo pi = new PagingInfo();
		if (getPageSize() != null) {
			pi.setPageSize(getPageSize());
		}
		if (getStartRow() != null) {
			pi.setStartRow(getStartRow());
		}
		return pi;
	}

	/**
	 * Converts the contained data to a request, which can be made to any
	 * previous or next state of the place manager.
	 * 
	 * @return the created request, can be passed to the place manager for
	 *         navigation.
	 */
	public final PlaceRequest createRequestForState(String placeToken) {
		// Inverse of PlacesInterpreter.getMainState: each field written here is read back there
		// under the same key. Dirty flags, initialized and destroyed are not part of the request.
		PlaceRequest.Builder request = new PlaceRequest.Builder().nameToken(placeToken);
		if (validRequestString(getAppId())) {
			request = request.with(PlacesInterpreter.APP_ID, getAppId());
		}
		if (validRequestString(getBaseUri())) {
			request = request.with(PlacesInterpreter.NAV_BASE_URI, getBaseUri());
		}
		// Written only when true, as ONE; getMainState reads any other value, or its absence, as
		// false.
		if (isBaseUriBreadcrumb()) {
			request = request.with(PlacesInterpreter.NAV_BASE_URI_IS_BREADCRUMB, PlacesInterpreter.ONE);
		}
		if (validRequestString(getNavigatorId())) {
			request = request.with(PlacesInterpreter.NAV_ID, getNavigatorId());
		}
		if (validRequestString(getFolderId())) {
			request = request.with(PlacesInterpreter.NAV_FOLDER_ID, getFolderId());
		}
		// Written with toString and read back with ContentType.valueOf, which expects the constant
		// name.
		if (getContentType() != null) {
			request = request.with(PlacesInterpreter.CONTENT_TYPE, getContentType().toString());
		}
		if (validRequestString(getDataUri())) {
			request = request.with(PlacesInterpreter.CONTENT_URI, getDataUri());
		}
		if (getStartRow() != null) {
			request = request.with(PlacesInterpreter.LIST_STARTROW, getStartRow().toString());
		}
		if (getPageSize() != null) {
			request = request.with(PlacesInterpreter.LIST_PAGESIZE, getPageSize().toString());
		}
		if (validRequestString(getPrimKeyVal())) {
			request = request.with(PlacesInterpreter.LIST_ROW_ID, getPrimKeyVal());
		}
		if (validRequestString(getButtonUri())) {
			request = request.with(PlacesInterpreter.LIST_BUTTON_URI, getButtonUri());
		}
		if (validRequestString(getContentHeaderUrl())) {
			request = request.with(PlacesInterpreter.CONTENT_HEADER_URI, getContentHeaderUrl());
		}

		return request.build();
	}

	/**
	 * Only null is skipped; an empty string is still written as a parameter.
	 */
	private static boolean validRequestString(String value) {
		return value != null;
	}

	/**
	 * Resets the complete state and marks the tracker as destroyed, so the
	 * base URI is no longer updated.
	 */
	public void destroy() {
		// Set before reset and never cleared, so later setBaseUri calls, including those in
		// updateBaseUri, leave the base URI null.
		this.destroyed = true;
		reset();
	}

	/**
	 * Resets all internal fields to their initial value.
	 */
	public final void reset() {
		// contentHeaderUrl, the breadcrumb flag and destroyed are left as they are.
		initialized = false;
		appId = null;
		baseUri = null;
		baseUriDirty = false;
		navigatorId = null;
		folderId = null;
		dataUri = null;
		dataUriDirty = true;
		contentType = null;
		startRow = null;
		pageSize = null;
		primKeyVal = null;
		buttonUri = null;
	}

	final boolean isInitialized() {
		return initialized;
	}

	final void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	public final String getAppId() {
		return appId;
	}

	final void setAppId(String appId) {
		this.appId = appId;
	}

	final String getBaseUri() {
		return baseUri;
	}

	final void setBaseUri(String baseUri) {
		if (this.destroyed) {
			return;
		}
		// Any real change marks dirty, including non-null to null; setting the same value does not
		// clear an existing flag.
		if (this.baseUri != null && !this.baseUri.equals(baseUri)) {
			setBaseUriDirty(true);
		} else if (this.baseUri == null && baseUri != null) {
			setBaseUriDirty(true);
		}
		this.baseUri = baseUri;
	}

	final boolean isBaseUriDirty() {
		return baseUriDirty;
	}

	final void setBaseUriDirty(boolean baseUriDirty) {
		this.baseUriDirty = baseUriDirty;
	}

	final boolean isBaseUriBreadcrumb() {
		return isBaseUriBreadcrumb;
	}

	final void setBaseUriBreadcrumb(boolean isBaseUriBreadcrumb) {
		this.isBaseUriBreadcrumb = isBaseUriBreadcrumb;
	}

	final String getFolderId() {
		return folderId;
	}

	final void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	final String getNavigatorId() {
		return navigatorId;
	}

	final void setNavigatorId(String navigatorId) {
		this.navigatorId = navigatorId;
	}

	final String getDataUri() {
		return dataUri;
	}

	final void setDataUri(final String dataUri) {
		// Only a change away from an existing non-null URI marks dirty; going from null to a URI
		// leaves the flag as it is, which is set after construction or reset.
		if (this.dataUri != null && !this.dataUri.equals(dataUri)) {
			setDataUriDirty(true);
		}
		this.dataUri = dataUri;
	}

	final void setForceDataUri(final String dataUri) {
		// Marks dirty even when the URI is unchanged, so the same lister is shown again on the
		// next update.
		setDataUriDirty(true);
		this.dataUri = dataUri;
	}
	
	final boolean isDataUriDirty() {
		return dataUriDirty;
	}

	private void setDataUriDirty(boolean dataUriDirty) {
		this.dataUriDirty = dataUriDirty;
	}

	final ContentType getContentType() {
		return contentType;
	}

	final void setContentType(ContentType type) {
		// Enum identity; any change, including to or from null, marks the tab dirty.
		if (type == this.contentType) {
			return;
		}
		setDataUriDirty(true);
		this.contentType = type;
	}

	final String getContentHeaderUrl() {
		return contentHeaderUrl;
	}

	final void setContentHeaderUrl(String contentHeaderUrl) {
		// The header URL is passed to showMainTab, so a change must show the tab again.
		if (!isSame(this.contentHeaderUrl, contentHeaderUrl)) {
			setDataUriDirty(true);
		}
		this.contentHeaderUrl = contentHeaderUrl;
	}

	final Integer getStartRow() {
		return startRow;
	}

	final void setStartRow(Integer startRow) {
		this.startRow = startRow;
	}

	final Integer getPageSize() {
		return pageSize;
	}

	final void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	final String getPrimKeyVal() {
		return primKeyVal;
	}

	final void setPrimKeyVal(String primKeyVal) {
		this.primKeyVal = primKeyVal;
	}

	final String getButtonUri() {
		return buttonUri;
	}

	final void setButtonUri(String buttonUri) {
		this.buttonUri = buttonUri;
	}

	@Override
	public final int hashCode() {
		// Hashes a subset of the fields equals compares (navigatorId is left out), which still
		// gives equal trackers equal hashes. Flags, the header URL and the breadcrumb flag take
		// part in neither.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((appId == null) ? 0 : appId.hashCode());
		result = prime * result + ((baseUri == null) ? 0 : baseUri.hashCode());
		result = prime * result + ((buttonUri == null) ? 0 : buttonUri.hashCode());
		result = prime * result + ((dataUri == null) ? 0 : dataUri.hashCode());
		result = prime * result + ((contentType == null) ? 0 : contentType.hashCode());
		result = prime * result + ((folderId == null) ? 0 : folderId.hashCode());
		result = prime * result + ((pageSize == null) ? 0 : pageSize.hashCode());
		result = prime * result + ((primKeyVal == null) ? 0 : primKeyVal.hashCode());
		result = prime * result + ((startRow == null) ? 0 : startRow.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MainStateTracker other = (MainStateTracker) obj;
		if (appId == null) {
			if (other.appId != null)
				return false;
		} else if (!appId.equals(other.appId))
			return false;
		if (baseUri == null) {
			if (other.baseUri != null)
				return false;
		} else if (!baseUri.equals(other.baseUri))
			return false;
		if (buttonUri == null) {
			if (other.buttonUri != null)
				return false;
		} else if (!buttonUri.equals(other.buttonUri))
			return false;
		if (dataUri == null) {
			if (other.dataUri != null)
				return false;
		} else if (!dataUri.equals(other.dataUri))
			return false;
		if (contentType == null) {
			if (other.contentType != null)
				return false;
		} else if (!contentType.equals(other.contentType))
			return false;
		if (navigatorId == null) {
			if (other.navigatorId != null)
				return false;
		} else if (!navigatorId.equals(other.navigatorId))
			return false;
		if (folderId == null) {
			if (other.folderId != null)
				return false;
		} else if (!folderId.equals(other.folderId))
			return false;
		if (pageSize == null) {
			if (other.pageSize != null)
				return false;
		} else if (!pageSize.equals(other.pageSize))
			return false;
		if (primKeyVal == null) {
			if (other.primKeyVal != null)
				return false;
		} else if (!primKeyVal.equals(other.primKeyVal))
			return false;
		if (startRow == null) {
			if (other.startRow != null)
				return false;
		} else if (!startRow.equals(other.startRow))
			return false;
		return true;
	}
}
