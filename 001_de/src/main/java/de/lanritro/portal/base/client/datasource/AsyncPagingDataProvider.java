/*
 * Loads pages of DataRow into a GWT table asynchronously through the event bus. Navigation, range,
 * list update, parameter injection, navigator and global search events become
 * DataPageRequestEvents that carry the lister URL and the current paging, sorting, filter and
 * search state. DataPageResponseEvents come back to dataPageArrived, which either drops the
 * response, rebuilds the columns through the TableManager first, or pushes the row count and rows
 * straight to the table and then restores a selection. The shared state is pageInfo, the
 * columnsInvalid counter, the listerInvalid and resetListerState flags, and the deep link stack.
 * setTableManager must run before bind and before events arrive, because most handlers dereference
 * tableMan.
 */
package de.lanritro.portal.base.client.datasource;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.view.client.AsyncDataProvider;
import com.google.gwt.view.client.HasData;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.Range;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.app.event.ChangeMainContentEvent;
import de.lanritro.portal.base.client.app.event.ListRequestData;
import de.lanritro.portal.base.client.datasource.event.DataPageRequestEvent;
import de.lanritro.portal.base.client.datasource.event.DataPageResponseEvent;
import de.lanritro.portal.base.client.event.InjectListParametersEvent;
import de.lanritro.portal.base.client.event.PublishDetailsUriEvent;
import de.lanritro.portal.base.client.event.RequestListUpdateEvent;
import de.lanritro.portal.base.client.globalsearch.event.GlobalSearchChangeEvent;
import de.lanritro.portal.base.client.lister.RequestInfo;
import de.lanritro.portal.base.client.lister.TableManager;
import de.lanritro.portal.base.client.menutable.persistence.TableState;
import de.lanritro.portal.base.client.menutable.persistence.TableStateManager;
import de.lanritro.portal.base.client.navigator.event.NavigatorNodeSelectedEvent;
import de.lanritro.portal.base.client.util.UriHelper;
import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.Datasource;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.jaxb.entities.datasource.PreSelectionType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.ContentType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.inject.Inject;

@Copyright("Copyright \u00a9 by Example Vendor Ltd. All rights reserved.")
public class AsyncPagingDataProvider extends AsyncDataProvider<DataRow> implements PagingDataProvider, HasHandlers {
    //
    //  registered event handlers
    //
    private final List<HandlerRegistration> handlers = new ArrayList<>();

    //
    //  GWT EventBus instance
    //

    @Inject private EventBus eventBus;

    //
    //  info about the paging (start row, total rows, page size)
    //

    private final PagingInfo pageInfo = new PagingInfo();

    //
    //  actual lister url
    //

    private String listerUrl = null;

    //
    //  datasource containing column descriptions
    //

    private Datasource datasource = null;

    //
    //  reference to the TableManager that holds the lister table
    //

    private TableManager tableMan = null;

    //
    //  filter list parameters injected into the lister url
    //
    private Map<String, String> listParameters = null;

    //
    //  search string for global search
    //
    private String globalSearch = null;

    //
    // stack for storing deep links
    //
    private final Stack<DeepLinkContainer> deepLinkStack = new Stack<>();


    //
    //  kind of hack: if value > 0 datasource and lister have changed; responses are skipped while value > 1,
    //  the response at value 1 rebuilds the columns
    //
    private int columnsInvalid = 0;

    //
    //  kind of hack 2: much like columnsInvalid. If set, the next data response rebuilds the columns
    //
    private boolean listerInvalid;

    /**
     * Set when published list data has no list selection, so the next response rebuilds the
     * columns.
     */
    private void invalidateLister(){
        listerInvalid = true;
    }

    private void validateLister(){
        listerInvalid = false;
    }

    private boolean isListerInvalid(){
        return listerInvalid;
    }

    //
    // special hack to modify the data provider if a reset of filters is needed
    //
    private boolean resetListerState = false;

    //=================================================================
    //
    //  construction
    //
    //=================================================================

    public AsyncPagingDataProvider() {
        // With a null key provider, GWT's base provider uses the row objects themselves as keys.
        this(null);
    }

    /**
     * The injector supplies the key provider used to match rows for selection.
     */
    @Inject
    public AsyncPagingDataProvider(ProvidesKey<DataRow> param_keyProvider) {
        super(param_keyProvider);
    }

    //=================================================================
    //
    //  handling of viewed list changes
    //
    //=================================================================

    public final void setTableManager(TableManager param_manager){
        this.tableMan = param_manager;
        // addDataDisplay makes the base class call onRangeChanged for this table, now and on later
        // range changes. While listerUrl is null, that call does nothing.
        addDataDisplay(tableMan.getTable());
    }

    /**
     * Handles a lister content change. It records the deep link, switches the URL when the folder
     * or navigator changes, settles the range, and then starts a request either directly or
     * through a range change.
     */
    private void listUrlPublished(ListRequestData listData){

        //
        //  there is no list selection > mark lister as invalid
        //

        RequestInfo listInfo = listData.getListSelection();
        // Without a selection nothing is pushed or requested; only the next response is marked for
        // a column rebuild.
        if(listInfo == null){
            invalidateLister();
            return;
        }

        //
        // save deep link...
        //

        deepLinkStack.push(new DeepLinkContainer(listData.getFolderId(), listInfo));

        //
        //  hack: set navigator and folder ids
        //

        if(tableMan.getListerPersistenceManager() != null){
            // Without a persistence manager the lister URL is never updated. With one,
            // republishing the same folder and navigator keeps the old URL and columns.
            final String oldNavigatorId = tableMan.getListerPersistenceManager().getNavigatorId();
            final String oldFolderId = tableMan.getListerPersistenceManager().getFolderId();
            if(!listData.getFolderId().equals(oldFolderId) || !listData.getNavigatorId().equals(oldNavigatorId)){
                tableMan.getListerPersistenceManager().setNavigatorId(listData.getNavigatorId());
                tableMan.getListerPersistenceManager().setFolderId(listData.getFolderId());
                GWT.log("Updated ListerPersistenceManager: folderId=\"" + listData.getFolderId() + "\", navigatorId=\"" + listData.getNavigatorId() + "\"");
                setListerUrl(listInfo.getListerUri());
                if(listInfo.getListerUri() != null && !listInfo.getListerUri().isEmpty()){
                    // An empty or null URI changes the URL but schedules no rebuild, since no
                    // response is expected for it.
                    columnsInvalid++;
                }
            }
        }

        //
        //  scroll TableManager to the specified position or to the first row (if no position was specified)
        //

        Range currentVisibleRange = tableMan.getTable().getVisibleRange();
        boolean triggerRangeChange = false;
        PagingInfo info = listInfo.getPagingInfo();
        // Example: the table shows start 0, length 25 and the selection asks for start 50, size
        // 25. pageInfo becomes (50, 25) and a range change is triggered.
        if(info != null && !isSameRange(currentVisibleRange, info) && info.getPageSize() > 0){
            updatePagingStartAndSize(new Range(info.getStartRow(), info.getPageSize()));
            triggerRangeChange = true;
        }
        else {
            // Otherwise the table goes back to the first row with its current length. Example: a
            // table at start 75, length 25 becomes (0, 25) and needs a range change; a table
            // already at start 0 does not.
            if(currentVisibleRange.getStart() != 0){
                triggerRangeChange = true;
            }
            updatePagingStartAndSize(new Range(0, currentVisibleRange.getLength()));
        }

        //
        //  if columns or lister are invalid we have to clear the columns
        //

        if(columnsInvalid > 0 || isListerInvalid()){
            // Clears the old columns before the rebuilding response arrives.
            tableMan.clearTable(true);
        }

        //
        //  update range and request if necessary
        //

        if(triggerRangeChange){
            // The forced range change reaches onRangeChanged, which sends the request, so no
            // request is fired directly on this path.
            tableMan.getTable().setVisibleRangeAndClearData(new Range(pageInfo.getStartRow(), pageInfo.getPageSize()), true);
        }
        else {
            // The range is unchanged, so no range event would come; the request is sent here
            // instead.
            fireDataPageRequest(false);
        }
    }

    private boolean isSameRange(Range r, PagingInfo pI){
        return r.getStart() == pI.getStartRow() && r.getLength() == pI.getPageSize();
    }

    //=================================================================
    //
    //  handling of anything that has changed on the table itself (range change, sorting change, filter change)
    //
    //=================================================================

    protected void onRangeChanged(HasData<DataRow> display) {
        // Range changes are ignored until a lister URL is known. The visible range is copied into
        // pageInfo and requested as is; prepareTableForDataRequest then sets the same range
        // without forcing, so no further range event follows.
        if(getListerUrl() != null){
            updatePagingStartAndSize(tableMan.getTable().getVisibleRange());
            fireDataPageRequest(false);
        }
    }

    //=================================================================
    //
    //  handling of server data arrived
    //
    //=================================================================

    protected void dataPageArrived(final DataPage data){

        /*
        more than one pending column change - skip this response
         */
        if(columnsInvalid > 1) {
            columnsInvalid--;
            return;
        }

        /*
         if columns or lister are not valid, rebuild the columns before showing the data
         */
        if(columnsInvalid == 1 || this.isListerInvalid() || this.resetListerState) {
            // reset columns-Data request and call updateTableColumns
            columnsInvalid = 0;
            validateLister();
            resetListerState = false;
            updateTableColumns(data, false, new TableManager.TableColumnsUpdatedHandler() {
                @Override
                public void onTableColumnsUpdated(boolean rangeChangeFired) {
                    // A range change fired by the column update brings a new request, so this page
                    // is not shown and the selection is cleared.
                    if(rangeChangeFired) {
                        setSelection(null, null);
                    } else {
                        updateTableDataAndSelection(data, null);
                    }
                }
            });
        } else {
            // Keeps the user's selection if a row with the same primary key is on the new page.
            DataRow currentSelection = retrieveSelectedRow(data, tableMan.getSelected());
            updateTableDataAndSelection(data, currentSelection);
        }
    }

    /**
     * Shows the page, then chooses a selection in this order: a deep link for the current folder,
     * the previous selection, then the server's pre-selection flags. Multi-selection keys are set
     * only in the last case and are null otherwise.
     */
    private void updateTableDataAndSelection(final DataPage data, final DataRow currentSelection) {
        //
        //  update page info in table and refresh rows
        //

        updateDataOnTable(data);

        //
        // Wenn ein Deep-Link vorliegt, so wird eine Selektion anhand der PrimaryKeyValues vorgenommen
        //
        RequestInfo rInfo = retrieveCustomSelectionInfo();
        DataRow selection = retrieveSelectedRow(data, rInfo);
        DataRow finalSelection;
        List<Object> finalMultiSelectionKeys;

        if(selection != null){
            finalSelection = selection;
            finalMultiSelectionKeys = null;
        }
        else if(currentSelection != null){
            finalSelection = currentSelection;
            finalMultiSelectionKeys = null;
        }
        else {
            finalSelection = retrieveSelectedRow(data);
            finalMultiSelectionKeys = retrieveMultiSelectionKeys(data);
        }
        setSelection(finalSelection, finalMultiSelectionKeys);
    }

    private void setSelection(DataRow selectedRow, List<Object> multiSelectionKeys)
    {
        tableMan.getTable().getSelectionModel().setSelected(selectedRow, true);
        tableMan.getTable().setMultiSelectionKeys(multiSelectionKeys);
    }

    /**
     * @return RequestInfo for deep link if there is one, otherwise null
     */
    private RequestInfo retrieveCustomSelectionInfo()
    {
        DeepLinkContainer rInfo = null;
        RequestInfo selectionInfo = null;

        if(!deepLinkStack.isEmpty()){
            rInfo = deepLinkStack.peek();
            /*
             * prüfe, ob die FolderId des Deep Links gleich mit der aktuellen FolderId des ListerPersistenceManagers ist
             * wenn ja, dann wird die Selektion übernommen und der Eintrag anschliessend vom Stapel entfernt.
             *
             * Ansonsten ignoriere diesen Eintrag, damit der deep link nicht direkt entfernt wird, bevor der access
             * stattfinden konnte
             */
            String tableInitedForFolderId = tableMan.getListerPersistenceManager().getFolderId();
            if(rInfo.getFolderId().equals(tableInitedForFolderId)){
                rInfo = deepLinkStack.pop();
                selectionInfo = rInfo.getSelectionInfo();
            }
            else{
                rInfo = null;
            }
        }
        return selectionInfo;
    }

    /**
     * Sucht anhand des PrimaryKeyValues nach der Selektion
     *
     * @param data
     * @param info
     * @return null, wenn keine Selektion zutrifft, oder das selektierte Row
     */
    private DataRow retrieveSelectedRow(DataPage data, RequestInfo info)
    {
        DataRow selection = null;

        if (info != null) {
            String primKey = info.getPrimaryKeyValue();
            selection = selectRowByPK(data, primKey);
        }

        return selection;
    }

    /**
     * @param data
     * @param currentSelection
     */
    private DataRow retrieveSelectedRow(DataPage data, DataRow currentSelection)
    {
        if (currentSelection != null) {
            return selectRowByPK(data, currentSelection.getPrimaryKeyValue());
        }
        return null;
    }

    /**
     * @param data
     * @return the first row with SINGLE or ALL pre-selection type or null if none found
     */
    private DataRow retrieveSelectedRow(DataPage data)
    {
        // The first matching row in page order wins; later SINGLE or ALL rows are ignored.
        DataRow selectedRow = null;
        List<DataRow> rows = data.getData();
        if(rows != null) {
            for(DataRow row : rows) {
                if(row.getPreSelectionType() == PreSelectionType.SINGLE || row.getPreSelectionType() == PreSelectionType.ALL) {
                    selectedRow = row;
                    break;
                }
            }
        }
        return selectedRow;
    }

    /**
     * Returns an empty list, never null, when nothing matches. A row marked ALL is also the single
     * selection chosen by retrieveSelectedRow.
     */
    private List<Object> retrieveMultiSelectionKeys(DataPage data)
    {
        List<Object> keys = new ArrayList<>();
        List<DataRow> rows = data.getData();
        if(rows != null) {
            for(DataRow row : rows) {
                if(row.getPreSelectionType() == PreSelectionType.MULTI || row.getPreSelectionType() == PreSelectionType.ALL) {
                    keys.add(row.getPrimaryKeyValue());
                }
            }
        }
        return keys;
    }

    /**
     * Linear scan that returns the first row whose key equals primKey; a null key matches nothing.
     */
    private DataRow selectRowByPK(DataPage data, String primKey)
    {
        DataRow selection = null;
        List<DataRow> rows = data.getData();

        if (primKey != null && rows != null) {
            for (DataRow row : rows) {
                if (primKey.equals(row.getPrimaryKeyValue())) {
                    selection = row;
                    break;
                }
            }
        }

        return selection;
    }


    /**
     * Sets an exact row count from the response total. Rows are pushed only when the total is
     * above 0, so an empty result only sets the count to 0.
     */
    private void updateDataOnTable(DataPage data){
        updatePagingStartAndTotal(data.getPagingInfo());
        updateRowCount(pageInfo.getTotalRows(), true);

        if(pageInfo.getTotalRows() > 0){
            updateRowData(pageInfo.getStartRow(), data.getData());
        }
    }

    /**
     * Table state such as column layout is captured before setColumns and reapplied after it, but
     * only when the new datasource has the same non-null id as the old one. The only caller passes
     * withDelete as false.
     */
    private void updateTableColumns(DataPage data, boolean withDelete, TableManager.TableColumnsUpdatedHandler updateColumnsHandler){

        //
        //  if new data source equals current data source save current state
        //

        TableStateManager<DataRow> tableStateManager;
        TableState tableState;
        if(datasource == null || datasource.getId() == null || data.getDataSource() == null
                || !datasource.getId().equals(data.getDataSource().getId())){
            tableStateManager = null;
            tableState = null;
        }
        else {
            tableStateManager = new TableStateManager<>(tableMan.getTable());
            tableState = tableStateManager.createStateObject();
        }

        datasource = data.getDataSource();
        if(datasource != null){
            tableMan.setColumns(datasource, withDelete, updateColumnsHandler);
        }
        else{
            // With no datasource the columns are cleared and the exact row count is set to 0.
            tableMan.setColumns(null, false, updateColumnsHandler);
            updateRowCount(0, true);
        }

        //
        //  apply state object
        //

        if(tableState != null){
            tableStateManager.applyStateObject(tableState, false);
        }
    }

    //=================================================================
    //
    //  access to attributes
    //
    //=================================================================

    public String getListerUrl(){
        return listerUrl;
    }

    /**
     * Example: with a non-empty URL and a parameter map, UriHelper injects the map; a null or
     * empty URL gives null, which blocks any request.
     */
    public String getListerUrlWithParams(){

        //
        //  if lister url is null or empty return null
        //

        String listUrl = getListerUrl();
        if(listUrl == null || listUrl.length() == 0){
            return null;
        }

        //
        //  inject list parameters to the url
        //

        if(listParameters != null){
            listUrl = UriHelper.injectParameters(listUrl, listParameters);
        }
        return listUrl;
    }

    private SortingInfo getSortingInfo(){
        return tableMan.getSortingInfo();
    }

    private List<FilterInfo> getFilterInfo(){
        return tableMan.getFilterInfo();
    }

    public String getGlobalSearch() {
        return globalSearch;
    }

    private void setGlobalSearch(final String globalSearch) {
        this.globalSearch = globalSearch;
    }

    //=================================================================
    //
    //  event handling
    //
    //=================================================================

    private EventBus getEventBus(){
        return eventBus;
    }

    public final void bind(){
        registerHandler(getEventBus().addHandler(ChangeMainContentEvent.getType(), new ChangeMainContentEvent.ChangeMainContentHandler() {
            public void onChangeMainContent(ChangeMainContentEvent event) {
                // Other content types leave the lister state untouched.
                if(event.getContentType() == ContentType.LISTER || event.getContentType() == ContentType.LISTER_DETAIL){
                    listUrlPublished(event.getListRequestData());
                }
            }
        }));

        registerHandler(getEventBus().addHandler(DataPageResponseEvent.getType(), new DataPageResponseEvent.DataPageResponseHandler() {
            public void onDataPageResponse(DataPageResponseEvent event) {
                dataPageArrived(event.getData());
            }
        }));

        registerHandler(getEventBus().addHandler(RequestListUpdateEvent.getType(), new RequestListUpdateEvent.RequestListUpdateHandler(){
            @Override
            public void onRequestListUpdate(final RequestListUpdateEvent event){
                // Copies the flag from the event, which can also clear a pending true; the current
                // range is kept.
                resetListerState = event.isResetListerState();
                fireDataPageRequest(false);
            }
        }));

        registerHandler(getEventBus().addHandler(InjectListParametersEvent.getType(), new InjectListParametersEvent.InjectListParametersHandler() {
            @Override
            public void onInjectListParameters(final InjectListParametersEvent event) {
                listParameters = event.getParameterMap();
                resetListerState = true;        // reset the lister state (clear filters etc.)
                fireDataPageRequest(true);      // reset current range
            }
        }));

        registerHandler(getEventBus().addHandler(NavigatorNodeSelectedEvent.getType(), new NavigatorNodeSelectedEvent.NavigatorNodeSelectedHandler() {
            @Override
            public void onNavigatorNodeSelected(final NavigatorNodeSelectedEvent event) {
                // Only drops the injected parameters; no request follows until the next content
                // change.
                listParameters = null;
            }
        }));

        registerHandler(getEventBus().addHandler(GlobalSearchChangeEvent.getType(), new GlobalSearchChangeEvent.GlobalSearchChangeHandler() {
            @Override
            public void onGlobalSearchChange(final GlobalSearchChangeEvent event) {
                // The search value is stored in every case; the request, which goes back to the
                // first page, is sent only when the event asks for it.
                setGlobalSearch(event.getSearchValue());
                if (event.isFireRequest()) {
                    fireDataPageRequest(true);
                }
            }
        }));
    }

    public final void unbind() {
        // Clearing the list lets bind register a fresh set of handlers later.
        if (handlers != null) {
            for(HandlerRegistration handlerReg: handlers){
                handlerReg.removeHandler();
            }

            handlers.clear();
        }
    }

    private void fireDataPageRequest(boolean resetRange){
        String listUrlWithParams = getListerUrlWithParams();
        // The request carries the table manager's sorting and filter state as it is at this
        // moment.
        if(listUrlWithParams != null && listUrlWithParams.length() > 0){
            prepareTableForDataRequest(resetRange);
            DataPageRequestEvent.fire(this, listUrlWithParams, pageInfo, getSortingInfo(), getFilterInfo(), getGlobalSearch());
        }
        else{
            // With no usable URL the table is cleared without removing its columns.
            tableMan.clearTable(false);
        }
    }

    /**
     * Example: a reset with page size 25 gives range (0, 25). Otherwise the visible range is kept.
     * The data is cleared, the row count is set to 0 as an estimate, and the published details URI
     * is set to null.
     */
    private void prepareTableForDataRequest(boolean resetRange){
        Range newRange;
        if(resetRange){
            newRange = new Range(0, tableMan.getTable().getPageSize());
        }
        else{
            newRange = tableMan.getTable().getVisibleRange();
        }
        updatePagingStartAndSize(newRange);
        tableMan.getTable().setVisibleRangeAndClearData(newRange, false);
        updateRowCount(0, false);
        PublishDetailsUriEvent.fire(this, null, null);
    }

    private void registerHandler(final HandlerRegistration reg){
        this.handlers.add(reg);
    }

    /**
     * Lets the static fire methods, given this as source, route events to the injected bus.
     */
    public void fireEvent(GwtEvent<?> gwtEvent) {
        this.eventBus.fireEvent(gwtEvent);
    }

    //=================================================================
    //
    //  internal manipulation of attributes
    //
    //=================================================================

    //
    //  actual lister URL
    //
    private final void setListerUrl(String param_listerUrl){
        listerUrl = param_listerUrl;
    }

    //
    //  update paging info
    //

    private void updatePagingStartAndTotal(PagingInfo update){
        // A negative start row from the server is clamped to 0.
        pageInfo.setStartRow(Math.max(update.getStartRow(), 0));
        pageInfo.setTotalRows(update.getTotalRows());
    }

    /**
     * The page size is taken from the range length.
     */
    private void updatePagingStartAndSize(Range update){
        pageInfo.setStartRow(update.getStart());
        pageInfo.setPageSize(update.getLength());
    }

    //
    // container for a deep link: folder id and RequestInfo
    //
    @Copyright("Copyright \u00a9 by Example Vendor Ltd. All rights reserved.")
    private class DeepLinkContainer
    {
        private RequestInfo selectionInfo;
        private String folderId;


        public DeepLinkContainer(final String folderId, final RequestInfo listSelection)
        {
            setFolderId(folderId);
            setSelectionInfo(listSelection);
        }


        public final RequestInfo getSelectionInfo()
        {
            return selectionInfo;
        }
        public final void setSelectionInfo(final RequestInfo selectionInfo)
        {
            this.selectionInfo = selectionInfo;
        }
        public final String getFolderId()
        {
            return folderId;
        }
        public final void setFolderId(final String folderId)
        {
            this.folderId = folderId;
        }
    }
}
