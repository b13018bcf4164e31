/*
 * Keeps a snapshot of one datasource, its rows and the surrounding application, navigator, action
 * bar and client settings in the browser's localStorage, so a lister can be served without the
 * server. The setters cache Java objects in static fields, and setOfflineData turns them into
 * JavaScript objects and writes all six storage keys together. The get* methods read those keys
 * back and rebuild Java datasource, config and page objects from them. Every stored row carries an
 * "_offlineStatus" marker, either "sync" or "changed", which setDataRow writes and getDirtyData
 * and removeOfflineData select on. All state is static, so every caller in the page shares one
 * store.
 */
package de.lanritro.portal.base.client.datasource;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.core.shared.GWT;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.regexp.shared.RegExp;
import com.google.gwt.regexp.shared.SplitResult;

import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.client.datasource.comparator.DataRowComparator;
import de.lanritro.portal.base.client.datasource.filter.OfflineListerFilter;
import de.lanritro.portal.base.client.datasource.jso.ActionButtonConfigJSO;
import de.lanritro.portal.base.client.datasource.jso.AppConifgJSO;
import de.lanritro.portal.base.client.datasource.jso.BoolenaFilterJSO;
import de.lanritro.portal.base.client.datasource.jso.ButtonJSO;
import de.lanritro.portal.base.client.datasource.jso.ClientConifgJSO;
import de.lanritro.portal.base.client.datasource.jso.DataJSO;
import de.lanritro.portal.base.client.datasource.jso.DatasourceFieldJSO;
import de.lanritro.portal.base.client.datasource.jso.DatasourceJSO;
import de.lanritro.portal.base.client.datasource.jso.EnumFilterJSO;
import de.lanritro.portal.base.client.datasource.jso.EnumItemJSO;
import de.lanritro.portal.base.client.datasource.jso.FilterJSO;
import de.lanritro.portal.base.client.datasource.jso.FilterType;
import de.lanritro.portal.base.client.datasource.jso.MinMaxFilterJSO;
import de.lanritro.portal.base.client.datasource.jso.NavConifgJSO;
import de.lanritro.portal.base.client.datasource.jso.StringFilterJSO;
import de.lanritro.portal.base.client.resource.BaseComponentsConstants;
import de.lanritro.portal.base.client.util.BaseComponentsStuff;
import de.lanritro.portal.base.client.util.NativeLogger;
import de.lanritro.portal.base.shared.config.ConfigKey;
import de.lanritro.portal.base.shared.config.action.ConfigurationResult;
import de.lanritro.portal.base.shared.datasource.BooleanField;
import de.lanritro.portal.base.shared.datasource.DataPage;
import de.lanritro.portal.base.shared.datasource.DataRow;
import de.lanritro.portal.base.shared.datasource.DataSourceField;
import de.lanritro.portal.base.shared.datasource.DataType;
import de.lanritro.portal.base.shared.datasource.Datasource;
import de.lanritro.portal.base.shared.datasource.DateField;
import de.lanritro.portal.base.shared.datasource.DatetimeField;
import de.lanritro.portal.base.shared.datasource.DecimalField;
import de.lanritro.portal.base.shared.datasource.EnumField;
import de.lanritro.portal.base.shared.datasource.EnumImageField;
import de.lanritro.portal.base.shared.datasource.EnumImageItem;
import de.lanritro.portal.base.shared.datasource.EnumTextField;
import de.lanritro.portal.base.shared.datasource.EnumTextItem;
import de.lanritro.portal.base.shared.datasource.FieldFactory;
import de.lanritro.portal.base.shared.datasource.FloatField;
import de.lanritro.portal.base.shared.datasource.ImageField;
import de.lanritro.portal.base.shared.datasource.IntegerField;
import de.lanritro.portal.base.shared.datasource.PagingInfo;
import de.lanritro.portal.base.shared.datasource.SortingInfo;
import de.lanritro.portal.base.shared.datasource.StringField;
import de.lanritro.portal.base.shared.datasource.UriField;
import de.lanritro.portal.base.shared.datasource.filter.FilterInfo;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionButtonConfig;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ActionType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.BooleanFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.ButtonType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.DateRangeFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.DecimalFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.DefaultCloseType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.DisplayType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.EnumFilterItemType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.EnumFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.FilteringEntryType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.FilteringType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.IntegerFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.actionbar.StringFilterType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationConfig;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ApplicationsType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.ExternalLinksType;
import de.lanritro.portal.base.shared.jaxb.entities.applicationConfig.MainType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorConfig;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorNodeType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NodeType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineStorage {

    /**
     * Separator used by parseURIValue to join the label words that follow the URI.
     */
    private static final String SPACE = " ";

    /**
     * Datetime pattern of four-digit year, month and day, a literal T, then hours, minutes and
     * seconds. It is used both to store and to parse datetime filters and datetime cell values, so
     * both sides must keep the same pattern; milliseconds are not kept.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Date-only pattern used when parsing DATE cell values in assignValue.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static final DateTimeFormat dateFormatter = DateTimeFormat.getFormat(DATE_FORMAT);

    private static final DateTimeFormat datetimeFormatter = DateTimeFormat.getFormat(DATE_TIME_FORMAT);

    /**
     * Source of the labels for the synthetic offline status field built in createStatusField.
     */
    private static final BaseComponentsConstants constants = BaseComponentsStuff.CONSTANTS;


    /**
     * Cached datasource. getDatasource builds it from storage on first use, and createDatasource
     * replaces it on every call. setOfflineData reads this field directly, so it must be set
     * through setDatasource before saving.
     */
    private static Datasource datasource = null;

    /**
     * Application that createNativeAppConfig serializes; null stores an empty object.
     */
    private static ApplicationType activeApplication = null;

    /**
     * Client settings that createNativeClientConfig reads the application name and logo URL from;
     * null stores an empty object.
     */
    private static ClientConfiguration clientConfig = null;

    /**
     * Navigator node that createNativeNavConfig serializes; null stores an empty object.
     */
    private static NavigatorNodeType activeNavigator = null;

    /**
     * Action bar that createNativeButtonConfig serializes with its buttons and filters; null
     * stores an empty object.
     */
    private static ActionButtonConfig activeActionbar = null;

    /**
     * Writes each argument as a JSON string under its own localStorage key, replacing any earlier
     * snapshot key by key. The indirect eval yields the global object, and the writes happen only
     * when it is present. The six key names must match the ones the readers below use.
     */
    private native static void setDataToStorage(DatasourceJSO ds,
                                                JsArray<DataJSO> data,
                                                AppConifgJSO appConfig,
                                                NavConifgJSO navConfig,
                                                ActionButtonConfigJSO buttonConfig,
                                                ClientConifgJSO clientConfig) /*-{
        var root = (1, eval)('this');
        if(root) {
            window.localStorage.setItem("datasource", JSON.stringify(ds));
            window.localStorage.setItem("offlineData", JSON.stringify(data));
            window.localStorage.setItem("appConfig", JSON.stringify(appConfig));
            window.localStorage.setItem("navConfig", JSON.stringify(navConfig));
            window.localStorage.setItem("buttonConfig", JSON.stringify(buttonConfig));
            window.localStorage.setItem("clientConfig", JSON.stringify(clientConfig));
        }
    }-*/;

    /**
     * Returns the parsed "datasource" entry, or null when the key is missing or empty. isOffline
     * and createDatasource both depend on this result.
     */
    private native static DatasourceJSO getDatasourceNative() /*-{
        var root = (1, eval)('this');
        if(root) {
            ds =  window.localStorage.getItem("datasource");
            if(ds)
                return JSON.parse(ds);
            return null;
        }
        return null;

    }-*/;

    /**
     * Returns the parsed "appConfig" entry, or null when it is absent. getApplicationConfig uses
     * the result without a null check, so it must run only after a snapshot has been saved.
     */
    public native static AppConifgJSO getAppConfigNative() /*-{
        var root = (1, eval)('this');
        if(root) {
            conf =  window.localStorage.getItem("appConfig");
            if(conf)
                return JSON.parse(conf);
            return null;
        }
        return null;
    }-*/;

    /**
     * Returns the parsed "clientConfig" entry, or null when it is absent. getClientConfig
     * dereferences the result directly.
     */
    public native static ClientConifgJSO getClientConfigNative() /*-{
        var root = (1, eval)('this');
        if(root) {
            conf =  window.localStorage.getItem("clientConfig");
            if(conf)
                    return JSON.parse(conf);
                return null;
        }
        return null;
    }-*/;

    /**
     * Returns the parsed "navConfig" entry, or null when it is absent. getNavConfig dereferences
     * the result directly.
     */
    public native static NavConifgJSO getNavConfigNative() /*-{
        var root = (1, eval)('this');
        if(root) {
            conf = window.localStorage.getItem("navConfig");
            if (conf)
                return JSON.parse(conf);
            return null;
        }
        return null;
    }-*/;

    /**
     * Returns the parsed "buttonConfig" entry, or null when it is absent. getButtonConfig
     * dereferences the result and its button array directly.
     */
    public native static ActionButtonConfigJSO getButtonConfigNative() /*-{
        var root = (1, eval)('this');
        if(root) {
            conf = window.localStorage.getItem("buttonConfig");
            if (conf)
                return JSON.parse(conf);
            return null;
        }
        return null;
    }-*/;

    /**
     * Returns all stored rows, or an empty array when nothing is stored, so callers can loop over
     * the result without a null check.
     */
    public native static JsArray<DataJSO> getData() /*-{
        var root = (1, eval)('this');
        if(root) {
            data = window.localStorage.getItem("offlineData");
            if (data)
                return JSON.parse(data);
            return [];
        }
        return [];
    }-*/;

    /**
     * Returns only rows whose "_offlineStatus" is exactly "changed" by strict comparison. Rows
     * marked "sync" or carrying no marker are left out, and the result is empty when no data is
     * stored.
     */
    public native static JsArray<DataJSO> getDirtyData() /*-{
        var root = (1, eval)('this');
        if(root) {
            data = window.localStorage.getItem("offlineData");
                if (data) {
                    data = JSON.parse(data);
                    var dirtyData = [];
                    function getDirty(element, index, array) {
                        if(element["_offlineStatus"] === "changed")
                        dirtyData.push(element);
                    }
                    data.forEach(getDirty);
                    return dirtyData;
                }
            return [];
        }
        return [];
    }-*/;

    /**
     * Looks at the rendered document, not at localStorage. It reports true when some element has
     * the attribute data="changed", and it always reports true when the document has no
     * querySelector.
     */
    public native static boolean hasDirtyData() /*-{
        return $doc.querySelector ? !!$doc.querySelector('[data="changed"]') : true;
    }-*/;

    /**
     * Scans the stored rows in order and returns the first row whose key column strictly equals
     * pk, or null. Because the comparison is strict, a stored number 5 does not match the string
     * "5".
     */
    public native static DataJSO getDataRow(String primaryKeyId, String pk) /*-{
        var root = (1, eval)('this');
        if(root) {
            data = window.localStorage.getItem("offlineData");
            if (data) {
                data = JSON.parse(data);
                    for(var i = 0; i < data.length; i ++) {
                        if(data[i][primaryKeyId] === pk)
                            return data[i];
                    }
            }
            return null;
        }
        return null;
    }-*/;

    /**
     * Replaces a matching stored row with rowData and writes the whole array back. Before storing,
     * it stamps "changed" or "sync" onto the passed object itself. It returns false when nothing
     * is stored or no row matches, so it never inserts a new row.
     */
    public native static boolean setDataRow(String primaryKeyId, String pk, DataJSO rowData, boolean isDirty) /*-{
        var root = (1, eval)('this');
        if(root) {
            data = window.localStorage.getItem("offlineData");
            if (data) {
                data = JSON.parse(data);
                    for(var i = 0; i < data.length; i ++) {
                        if(data[i][primaryKeyId] === pk) {
                            rowData["_offlineStatus"] = isDirty ? "changed" : "sync";
                            data[i] = rowData;
                            window.localStorage.setItem("offlineData", JSON.stringify(data));
                            return true;
                        }
                    }
            }
            return false;
        }
        return false;
    }-*/;

    /**
     * With false, the whole "offlineData" key is dropped. With true, only rows marked "changed"
     * are removed, and the i-- after each splice rechecks the row that moved into the freed slot.
     * For example, with statuses [changed, changed, sync], index 0 is removed twice and the sync
     * row is kept. Every branch returns true.
     */
    public native static boolean removeOfflineData(boolean onlyDirty) /*-{
        if(onlyDirty === false) {
            window.localStorage.removeItem("offlineData");
            return true;
        } else {
            data = window.localStorage.getItem("offlineData");
            if (data) {
                data = JSON.parse(data);
            }
            else
                return true;
        }

        for(var i = 0; i < data.length; i ++) {
            if(data[i]["_offlineStatus"]  === "changed") {
                data.splice(i, 1);
                i--;
            }
        }
        window.localStorage.setItem("offlineData", JSON.stringify(data));
        return true;
    }-*/;

    /**
     * Reports whether a datasource snapshot exists in localStorage; it does not look at the
     * network.
     */
    public static boolean isOffline() {
        return getDatasourceNative() != null;
    }

    /**
     * Resolves the key column through getPrimaryKeyId, which may build the datasource from storage
     * first.
     */
    public static DataJSO getDataRow(String pk) {
        return getDataRow(getPrimaryKeyId(), pk);
    }

    /**
     * Resolves the key column the same way as the lookup above, then updates the stored row in
     * place.
     */
    public static boolean setDataRow(String pk, DataJSO rowData, boolean isDirty) {
        return setDataRow(getPrimaryKeyId(), pk, rowData, isDirty);
    }

    /**
     * Returns the id of the first field flagged as primary key that has a non-null id, following
     * the order of getFields, or null when there is no such field.
     */
    public static String getPrimaryKeyId() {
        Datasource ds = getDatasource();
        if(ds != null) {
            for(DataSourceField<?> field : ds.getFields()) {
               if(field.isPrimaryKey() && field.getId() != null)
                   return field.getId().toString();
            }
        }
        return null;
    }

    /**
     * Only cached here; the value reaches storage at the next setOfflineData.
     */
    public static void setActiveApplication(ApplicationType app) {
        activeApplication = app;
    }

    /**
     * Only cached here; the value reaches storage at the next setOfflineData. The argument must be
     * non-null, because the log call reads the application name from it at once.
     */
    public static void setClientConfiguration(ClientConfiguration clientConfiguration) {
        clientConfig = clientConfiguration;
        NativeLogger.log(clientConfig.getConfig(ConfigKey.X4P_APPLICATION_NAME));

    }

    /**
     * Only cached here; the value reaches storage at the next setOfflineData.
     */
    public static void setActiveNavigator(NavigatorNodeType nav) {
        activeNavigator = nav;
    }

    /**
     * Only cached here; the value reaches storage at the next setOfflineData.
     */
    public static void setActiveButtonConfig(ActionButtonConfig actionbar) {
        activeActionbar = actionbar;
    }

    /**
     * Must be called before setOfflineData, which serializes this field without the lazy load done
     * by getDatasource.
     */
    public static void setDatasource(Datasource ds) {
        datasource = ds;
    }

    /**
     * Builds the datasource from localStorage only when nothing is cached. That build needs a
     * stored snapshot, because createDatasource reads the stored datasource without a null check.
     */
    public static Datasource getDatasource() {
        if(datasource == null) {
            createDatasource();
        }
        return datasource;
    }

    /**
     * Marks every given row "sync" before storing, so a fresh snapshot starts with no dirty rows;
     * the passed row objects themselves are changed. It then converts all cached settings and
     * stores all six keys in one call.
     */
    public static void setOfflineData(JsArray<DataJSO> data) {
        DatasourceJSO nativeDS = createNativeDatasource(datasource);
        for(int i = 0; i < data.length(); i++) {
            data.get(i).setValue("_offlineStatus", "sync");
        }
        AppConifgJSO nativeAppConifg = createNativeAppConfig();
        NavConifgJSO nativeNavConfig = createNativeNavConfig();
        ActionButtonConfigJSO nativeButtonConfig = createNativeButtonConfig();
        ClientConifgJSO nativeClientConfig = createNativeClientConfig();
        setDataToStorage(nativeDS, data, nativeAppConifg, nativeNavConfig, nativeButtonConfig, nativeClientConfig);
    }

    private static AppConifgJSO createNativeAppConfig() {
        // Without an active application, the stored object stays empty. getApplicationConfig then
        // finds no app id and returns a config with no application.
        AppConifgJSO nativeAppConifg = JavaScriptObject.createObject().cast();
        if(activeApplication != null) {
            nativeAppConifg.setAppId(activeApplication.getAppId());
            nativeAppConifg.setBaseUrl(activeApplication.getBaseUrl());
            nativeAppConifg.setDisplayName(activeApplication.getDisplayName());
            nativeAppConifg.setIconUrl(activeApplication.getIconUrl());
        }
        return nativeAppConifg;
    }

    private static ClientConifgJSO createNativeClientConfig() {
        // Only the application name and logo URL are kept; getClientConfig reads back exactly
        // these two keys.
        ClientConifgJSO nativeClientConifg = JavaScriptObject.createObject().cast();
        if(clientConfig != null) {
            nativeClientConifg.setApplicationName(clientConfig.getConfig(ConfigKey.X4P_APPLICATION_NAME));
            nativeClientConifg.setLogoUrl(clientConfig.getConfig(ConfigKey.X4P_LOGO_ICON_URL));
        }
        return nativeClientConifg;
    }

    private static NavConifgJSO createNativeNavConfig() {
        // Only the node id, name, content URL and button URL are kept; getNavConfig rebuilds a
        // single root node from them.
        NavConifgJSO nativeNavConifg = JavaScriptObject.createObject().cast();
        if(activeNavigator != null) {
            nativeNavConifg.setNodeId(activeNavigator.getNodeId());
            nativeNavConifg.setNodeName(activeNavigator.getNodeName());
            nativeNavConifg.setNodeContentUrl(activeNavigator.getNodeContentUrl());
            nativeNavConifg.setNodeButtonUrl(activeNavigator.getNodeButtonUrl());
        }
        return nativeNavConifg;
    }

    /**
     * Serializes the cached action bar with each button and its optional filters. getButtonConfig
     * parses action type, display type and default close with valueOf, so the stored strings must
     * be the constant names.
     */
    private static ActionButtonConfigJSO createNativeButtonConfig() {
        ActionButtonConfigJSO nativeButtonConifg = JavaScriptObject.createObject().cast();
        if(activeActionbar != null) {
            nativeButtonConifg.setIconSize(activeActionbar.getIconSize());

            JsArray<ButtonJSO>nativeButtons = JavaScriptObject.createArray().cast();
            for(ButtonType button : activeActionbar.getButton()) {
                ButtonJSO nativeButton = JavaScriptObject.createObject().cast();
                nativeButton.setButtonId(button.getButtonId());
                nativeButton.setDisplayName(button.getDisplayName());
                nativeButton.setToolTip(button.getToolTip());
                nativeButton.setIconUrl(button.getIconURL());
                nativeButton.setProcessUrl(button.getProcessURL());
                nativeButton.setSelectionNeeded(button.isSelectionNeeded());
                nativeButton.setActionType(button.getActionType().toString());
                nativeButton.setDisplayType(button.getDisplayType().toString());
                nativeButton.setWidth(button.getWidth());
                nativeButton.setHeight(button.getHeight());
                nativeButton.setDefaultClose(button.getDefaultClose().toString());

                // Display filtering is optional; when it is absent, the native button gets no
                // filter array, and getButtonConfig checks for that null.
                if(button.getDisplayFiltering() != null) {
                    List<FilteringEntryType> displayFilter = button.getDisplayFiltering().getFilterEntry();
                    JsArray<FilterJSO> nativeDisplayFilters = JavaScriptObject.createArray().cast();

                    createNativeButtonFilter(displayFilter, nativeDisplayFilters);

                    nativeButton.setDisplayFiltering(nativeDisplayFilters);
                }

                // Activation filtering is handled the same way as display filtering, with its own
                // native array.
                if(button.getActivationFiltering() != null) {
                    List<FilteringEntryType> activationFilter = button.getActivationFiltering().getFilterEntry();
                    JsArray<FilterJSO> nativeActivationFilters = JavaScriptObject.createArray().cast();

                    createNativeButtonFilter(activationFilter, nativeActivationFilters);

                    nativeButton.setActivationFiltering(nativeActivationFilters);
                }

                nativeButtons.push(nativeButton);
            }
            nativeButtonConifg.setButtons(nativeButtons);
        }
        return nativeButtonConifg;
    }

    /**
     * Flattens filter entries into native filters, each tagged with its FilterType name. One entry
     * with several kinds set yields one native filter per kind, and createButtonFilter later
     * rebuilds one entry per native filter. For example, an entry holding a string and a boolean
     * filter comes back as two entries.
     */
    private static void createNativeButtonFilter(List<FilteringEntryType> filterEntries, JsArray<FilterJSO> nativeFilters) {
        for (FilteringEntryType filteringEntryType : filterEntries) {
            if(filteringEntryType.getStringFilter() != null) {
                StringFilterJSO nativeStringFilter = JavaScriptObject.createObject().cast();
                nativeStringFilter.setId(filteringEntryType.getStringFilter().getId());
                nativeStringFilter.setValue(filteringEntryType.getStringFilter().getValue());
                nativeStringFilter.setType(FilterType.STRING_FILTER.name());
                nativeFilters.push(nativeStringFilter);
            }

            if(filteringEntryType.getBooleanFilter() != null) {
                BoolenaFilterJSO nativeBooleanFilter = JavaScriptObject.createObject().cast();
                nativeBooleanFilter.setId(filteringEntryType.getBooleanFilter().getId());
                nativeBooleanFilter.setValue(filteringEntryType.getBooleanFilter().isValue());
                nativeBooleanFilter.setType(FilterType.BOOLEAN_FILTER.name());
                nativeFilters.push(nativeBooleanFilter);
            }

            if(filteringEntryType.getIntegerFilter() != null) {
                MinMaxFilterJSO nativeIntegerFilter = JavaScriptObject.createObject().cast();
                nativeIntegerFilter.setId(filteringEntryType.getIntegerFilter().getId());
                // Min and max are stored as strings and parsed back with Integer.valueOf. Both
                // bounds must be non-null, because toString is called on them.
                nativeIntegerFilter.setMin(filteringEntryType.getIntegerFilter().getMin().toString());
                nativeIntegerFilter.setMax(filteringEntryType.getIntegerFilter().getMax().toString());
                nativeIntegerFilter.setType(FilterType.INTEGER_FILTER.name());
                nativeFilters.push(nativeIntegerFilter);
            }

            if(filteringEntryType.getDecimalFilter() != null) {
                MinMaxFilterJSO nativeDecimalFilter = JavaScriptObject.createObject().cast();
                nativeDecimalFilter.setId(filteringEntryType.getDecimalFilter().getId());
                // Decimal bounds stored as strings keep their exact digits for the BigDecimal
                // constructor on the way back.
                nativeDecimalFilter.setMin(filteringEntryType.getDecimalFilter().getMin().toString());
                nativeDecimalFilter.setMax(filteringEntryType.getDecimalFilter().getMax().toString());
                nativeDecimalFilter.setType(FilterType.DECIMAL_FILTER.name());
                nativeFilters.push(nativeDecimalFilter);
            }

            if(filteringEntryType.getDatetimeFilter() != null) {
                MinMaxFilterJSO nativeDateFilter = JavaScriptObject.createObject().cast();
                nativeDateFilter.setId(filteringEntryType.getDatetimeFilter().getId());
                // Bounds are formatted with the datetime pattern, so anything finer than seconds
                // is dropped when the filter is read back.
                nativeDateFilter.setMin(datetimeFormatter.format(filteringEntryType.getDatetimeFilter().getMin()));
                nativeDateFilter.setMax(datetimeFormatter.format(filteringEntryType.getDatetimeFilter().getMax()));
                nativeDateFilter.setType(FilterType.DATETIME_FILTER.name());
                nativeFilters.push(nativeDateFilter);
            }

            if(filteringEntryType.getEnumFilter() != null) {
                EnumFilterJSO nativeEnumFilter = JavaScriptObject.createObject().cast();
                nativeEnumFilter.setId(filteringEntryType.getEnumFilter().getId());
                // Only the item ids are kept for enum filter items.
                JsArray<FilterJSO> nativeEnumItems = JavaScriptObject.createArray().cast();

                for(EnumFilterItemType enumFilterItem : filteringEntryType.getEnumFilter().getEnumFilterItem()) {
                    FilterJSO nativeEnumItem = JavaScriptObject.createObject().cast();
                    nativeEnumItem.setId(enumFilterItem.getId());
                    nativeEnumItems.push(nativeEnumItem);
                }
                nativeEnumFilter.setEnumFilterItem(nativeEnumItems);
                nativeEnumFilter.setType(FilterType.ENUM_FILTER.name());
                nativeFilters.push(nativeEnumFilter);
            }
        }
    }

    /**
     * Copies the datasource id, source and each field's settings into plain JavaScript objects.
     * createFieldsFromNative reverses this. The data type goes in as a string and is compared with
     * DataType constants through the native getter.
     */
    private static DatasourceJSO createNativeDatasource(Datasource ds) {
        DatasourceJSO nativeDatasource = JavaScriptObject.createObject().cast();
        nativeDatasource.setId(ds.getId());
        nativeDatasource.setSource(ds.getSource());

        JsArray<DatasourceFieldJSO> nativeFields = JavaScriptObject.createArray().cast();
        for (DataSourceField<?> field : ds.getFields()) {
            DatasourceFieldJSO nativeField = JavaScriptObject.createObject().cast();
            nativeField.setId(field.getId());
            nativeField.setDisplayName(field.getDisplayName());
            nativeField.setLength(field.getLength());
            nativeField.setOrder(field.getOrder());
            nativeField.setDataType(field.getType().toString());

            nativeField.setRequired(field.isRequired());
            nativeField.setHidden(field.isHidden());
            nativeField.setPrimaryKey(field.isPrimaryKey());
            nativeField.setFilterable(field.isFilterable());
            nativeField.setSortable(field.isSortable());
            nativeField.setTitleColumn(field.isTitleColumn());

            // Only enum fields carry an item list. The casts depend on the field object matching
            // its declared type: image items keep their image URI, and text items keep their
            // colours.
            if(nativeField.getDataType().equals(DataType.ENUM_IMAGE) ||
                    nativeField.getDataType().equals(DataType.ENUM_TEXT)) {

                JsArray<EnumItemJSO> nativeItems = JavaScriptObject.createArray().cast();
                if(nativeField.getDataType().equals(DataType.ENUM_IMAGE)) {
                    for (EnumImageItem item : ((EnumField<EnumImageItem>)field).getItemList()) {
                        EnumItemJSO nativeImageItem = JavaScriptObject.createObject().cast();
                        nativeImageItem.setId(item.getId());
                        nativeImageItem.setDisplayName(item.getDisplayName());
                        nativeImageItem.setImageUri(item.getImageUri());
                        nativeItems.push(nativeImageItem);
                    }
                } else if(nativeField.getDataType().equals(DataType.ENUM_TEXT)) {
                    for (EnumTextItem item : ((EnumField<EnumTextItem>)field).getItemList()) {
                        EnumItemJSO nativeTextItem = JavaScriptObject.createObject().cast();
                        nativeTextItem.setId(item.getId());
                        nativeTextItem.setDisplayName(item.getDisplayName());
                        nativeTextItem.setFgColor(item.getFgColor());
                        nativeTextItem.setBgColor(item.getBgColor());
                        nativeItems.push(nativeTextItem);
                    }
                }
                nativeField.setEnumItems(nativeItems);
            }
            nativeFields.push(nativeField);
        }
        nativeDatasource.setFieldDefinitions(nativeFields);
        return nativeDatasource;
    }

    /**
     * Always rebuilds the cached datasource from storage, discarding whatever was cached. It needs
     * a stored datasource, because the result of getDatasourceNative is used without a null check.
     */
    private static void createDatasource(){
        DatasourceJSO datasourceJSO = getDatasourceNative();

        datasource = new Datasource(datasourceJSO.getId(), datasourceJSO.getSource());

        JsArray<DatasourceFieldJSO> nativeFields = datasourceJSO.getFieldDefinitions();

        // The synthetic status field is added before the stored fields, so it comes first in the
        // field list.
        datasource.addField(createStatusField());
        createFieldsFromNative(datasource, nativeFields);
    }

    /**
     * Serves one page of stored rows. It rebuilds the datasource, turns each stored row into a
     * DataRow, keeps the rows that pass every filter, sorts them and cuts out the requested page.
     * filterInfo must be non-null, and each filter id must name a field of the row.
     */
    public static DataPage getDataPage(PagingInfo pageInfo, SortingInfo sortInfo, List<FilterInfo> filterInfo) {
        // Rebuilding on each call picks up field definitions saved since the last request.
        createDatasource();

        List<DataRow> dataRows = new ArrayList<>();

        JsArray<DataJSO> nativeData = getData();

        for(int i = 0; i < nativeData.length(); i++) {
            DataRow dataRow = new DataRow();

            Map<String, DataSourceField<?>> fieldMap = datasource.getFieldMap();
            dataRow.setFields(fieldMap);
            // The detail URI travels in the stored row under "_detailUri" rather than as a
            // datasource field.
            dataRow.setDetailUri(nativeData.get(i).getValue("_detailUri"));

            // Parses each stored cell into its field through assignValue, including
            // "_offlineStatus" through the synthetic enum field.
            for(DataSourceField<?> f : fieldMap.values()) {
                assignValue(f, nativeData.get(i));
            }

            boolean filtersValid = true;
            for(FilterInfo filter: filterInfo) {
                // Filters combine with AND; once one fails, && skips checkFilterEntry for the
                // remaining filters of that row.
                filtersValid = filtersValid && OfflineListerFilter.checkFilterEntry(filter, dataRow.getFieldForName(filter.getId()).getValue());
            }
            if(filtersValid)
                dataRows.add(dataRow);
        }

        // Without sort info, rows keep their stored order.
        if(sortInfo != null) {
            Collections.sort(dataRows, new DataRowComparator(sortInfo.getFieldId(), sortInfo.getDir()));
        }

        // The end row is capped at the number of matches. For example, with start 20, size 10 and
        // 25 matches, calcEndRow is 30, endRow is 25 and rows 20 to 24 are returned. A start past
        // the end gives an empty page.
        int calcEndRow = pageInfo.getStartRow()+pageInfo.getPageSize();
        int endRow = calcEndRow > dataRows.size() ? dataRows.size(): calcEndRow;
        List<DataRow> pageDataRows = new ArrayList<>();

        for(int i=pageInfo.getStartRow(); i<endRow; i++) {
            pageDataRows.add(dataRows.get(i));
        }
        // The total is the filtered count, not the stored count, and it is written into the
        // caller's PagingInfo.
        pageInfo.setTotalRows(dataRows.size());

        return new DataPage(datasource, pageInfo, sortInfo, pageDataRows);
    }

    /**
     * Builds an application config holding at most the single stored application, with "
     * (Offline)" appended to its display name. The logo is always null and external links are
     * always empty.
     */
    public static ApplicationConfig getApplicationConfig() {
        ApplicationConfig applicationConfig = new ApplicationConfig();
        ApplicationsType apps = new ApplicationsType();
        MainType main = new MainType();
        AppConifgJSO nativeAppConfig = getAppConfigNative();

        if(nativeAppConfig.getAppId() != null) {
            ApplicationType app = new ApplicationType();
            app.setAppId(nativeAppConfig.getAppId());
            app.setBaseUrl(nativeAppConfig.getBaseUrl());
            app.setDisplayName(nativeAppConfig.getDisplayName()+" (Offline)");
            app.setIconUrl(nativeAppConfig.getIconUrl());
            apps.getApplication().add(app);
            main.setBaseUrl(nativeAppConfig.getBaseUrl());
        } else
            main.setBaseUrl(null);

        main.setLogoUrl(null);
        applicationConfig.setMain(main);
        applicationConfig.setExternalLinks(new ExternalLinksType());
        applicationConfig.setApplications(apps);
        return applicationConfig;
    }

    /**
     * Rebuilds a configuration result holding only the application name and logo URL stored at
     * save time.
     */
    public static ConfigurationResult getClientConfig() {
        ClientConifgJSO nativeClientConfig = getClientConfigNative();
        HashMap<ConfigKey, String> configMap = new HashMap<>();
        configMap.put(ConfigKey.X4P_APPLICATION_NAME, nativeClientConfig.getApplicationName());
        configMap.put(ConfigKey.X4P_LOGO_ICON_URL, nativeClientConfig.getLogoUrl());
        return new ConfigurationResult(configMap);
    }

    /**
     * Returns a navigator with the fixed id "navConfig" and a single ROOT node rebuilt from the
     * stored node fields.
     */
    public static NavigatorConfig getNavConfig() {
        NavigatorConfig navConfig = new NavigatorConfig();
        navConfig.setNavigatorId("navConfig");

        NavConifgJSO nativeNavConfig = getNavConfigNative();

        NavigatorNodeType rootNode = new NavigatorNodeType();
        rootNode.setNodeType(NodeType.ROOT);
        rootNode.setNodeId(nativeNavConfig.getNodeId());
        rootNode.setNodeName(nativeNavConfig.getNodeName());
        rootNode.setNodeContentUrl(nativeNavConfig.getNodeContentUrl());
        rootNode.setNodeButtonUrl(nativeNavConfig.getNodeButtonUrl());

        navConfig.setNavigatorNode(rootNode);
        return navConfig;
    }

    /**
     * Reverses createNativeButtonConfig. valueOf throws IllegalArgumentException when a stored
     * action type, display type or default close string is not a constant name.
     */
    public static ActionButtonConfig getButtonConfig() {
        ActionButtonConfig buttonConfig = new ActionButtonConfig();

        ActionButtonConfigJSO nativeButtonConifg = getButtonConfigNative();

        buttonConfig.setIconSize(nativeButtonConifg.getIconSize());

        JsArray<ButtonJSO>nativeButtons = nativeButtonConifg.getButtons();

        List<ButtonType> buttons = new ArrayList<>();
        for(int i = 0; i < nativeButtons.length(); i++) {
            ButtonType button = new ButtonType();

            button.setButtonId(nativeButtons.get(i).getButtonId());
            button.setDisplayName(nativeButtons.get(i).getDisplayName());
            button.setToolTip(nativeButtons.get(i).getToolTip());
            button.setIconURL(nativeButtons.get(i).getIconUrl());
            button.setProcessURL(nativeButtons.get(i).getProcessUrl());
            button.setSelectionNeeded(nativeButtons.get(i).IsSelectionNeeded());
            button.setActionType(ActionType.valueOf(nativeButtons.get(i).getActionType()));
            button.setDisplayType(DisplayType.valueOf(nativeButtons.get(i).getDisplayType()));
            button.setWidth(nativeButtons.get(i).getWidth());
            button.setHeight(nativeButtons.get(i).getHeight());
            button.setDefaultClose(DefaultCloseType.valueOf(nativeButtons.get(i).getDefaultClose()));

            if(nativeButtons.get(i).getDisplayFiltering() != null) {
                JsArray<FilterJSO> nativeDisplayFilters = nativeButtons.get(i).getDisplayFiltering();
                button.setDisplayFiltering(createButtonFilter(nativeDisplayFilters));
            }

            if(nativeButtons.get(i).getActivationFiltering() != null) {
                JsArray<FilterJSO> nativeActivationFilters = nativeButtons.get(i).getActivationFiltering();
                button.setActivationFiltering(createButtonFilter(nativeActivationFilters));
            }
            buttons.add(button);
        }
        buttonConfig.getButton().addAll(buttons);

        return buttonConfig;
    }

    /**
     * Creates one filtering entry per native filter, choosing the kind from the stored type tag.
     * The casts to the specific JSO types only reinterpret the same JavaScript object, so the tag
     * must match the stored fields. An unknown tag makes FilterType.valueOf throw.
     */
    private static FilteringType createButtonFilter(JsArray<FilterJSO> nativeDisplayFilters) {
        FilteringType displayFilter = new FilteringType();

        for(int j = 0; j < nativeDisplayFilters.length(); j ++) {
            FilteringEntryType filteringEntry = new FilteringEntryType();

            FilterType filterType = FilterType.valueOf(nativeDisplayFilters.get(j).getType());
            switch (filterType) {
                case BOOLEAN_FILTER:
                    BooleanFilterType booleanFilter = new BooleanFilterType();
                    booleanFilter.setId(nativeDisplayFilters.get(j).getId());
                    booleanFilter.setValue(((BoolenaFilterJSO)nativeDisplayFilters.get(j)).getValue());
                    filteringEntry.setBooleanFilter(booleanFilter);
                    displayFilter.getFilterEntry().add(filteringEntry);
                    break;

                case STRING_FILTER:
                    StringFilterType stringFilter = new StringFilterType();
                    stringFilter.setId(nativeDisplayFilters.get(j).getId());
                    stringFilter.setValue(((StringFilterJSO)nativeDisplayFilters.get(j)).getValue());
                    filteringEntry.setStringFilter(stringFilter);
                    displayFilter.getFilterEntry().add(filteringEntry);
                    break;

                case INTEGER_FILTER:
                    IntegerFilterType integerFilter = new IntegerFilterType();
                    integerFilter.setId(nativeDisplayFilters.get(j).getId());
                    // Integer.valueOf throws NumberFormatException when the stored bound is not a
                    // whole number.
                    integerFilter.setMin(Integer.valueOf(((MinMaxFilterJSO) nativeDisplayFilters.get(j)).getMin()));
                    integerFilter.setMax(Integer.valueOf(((MinMaxFilterJSO) nativeDisplayFilters.get(j)).getMax()));
                    filteringEntry.setIntegerFilter(integerFilter);
                    displayFilter.getFilterEntry().add(filteringEntry);
                    break;

                case DECIMAL_FILTER:
                    DecimalFilterType decimalFilter = new DecimalFilterType();
                    decimalFilter.setId(nativeDisplayFilters.get(j).getId());
                    decimalFilter.setMin(new BigDecimal(((MinMaxFilterJSO) nativeDisplayFilters.get(j)).getMin()));
                    decimalFilter.setMax(new BigDecimal(((MinMaxFilterJSO) nativeDisplayFilters.get(j)).getMax()));
                    filteringEntry.setDecimalFilter(decimalFilter);
                    displayFilter.getFilterEntry().add(filteringEntry);
                    break;

                case DATETIME_FILTER:
                    DateRangeFilterType dateFilter = new DateRangeFilterType();
                    dateFilter.setId(nativeDisplayFilters.get(j).getId());
                    // parse throws when the stored text does not match the datetime pattern used
                    // on save.
                    dateFilter.setMin(datetimeFormatter.parse(((MinMaxFilterJSO) nativeDisplayFilters.get(j)).getMin()));
                    dateFilter.setMax(datetimeFormatter.parse(((MinMaxFilterJSO) nativeDisplayFilters.get(j)).getMax()));
                    filteringEntry.setDatetimeFilter(dateFilter);
                    displayFilter.getFilterEntry().add(filteringEntry);
                    break;

                case ENUM_FILTER:
                    EnumFilterType enumFilter = new EnumFilterType();
                    enumFilter.setId(nativeDisplayFilters.get(j).getId());
                    JsArray<FilterJSO> enumItems = ((EnumFilterJSO) nativeDisplayFilters.get(j)).getEnumFilterItem();
                    for(int k = 0; k < enumItems.length(); k ++) {
                        EnumFilterItemType enumItem = new EnumFilterItemType();
                        enumItem.setId(enumItems.get(k).getId());
                        enumFilter.getEnumFilterItem().add(enumItem);
                    }
                    filteringEntry.setEnumFilter(enumFilter);
                    displayFilter.getFilterEntry().add(filteringEntry);
                    break;
            }
        }
        return displayFilter;
    }

    /**
     * Builds the synthetic "_offlineStatus" column: an enum text field with the members "sync" and
     * "changed", labelled from constants. It is filterable and sortable like any stored column,
     * and it defaults to "sync".
     */
    private static EnumTextField createStatusField() {
        EnumTextField offlineStatus = (EnumTextField)FieldFactory.getFieldForType("_offlineStatus", DataType.ENUM_TEXT);

        offlineStatus.setDisplayName(constants.synchronizedLabel());
        offlineStatus.setLength(20);
        offlineStatus.setPrimaryKey(false);
        offlineStatus.setRequired(true);
        offlineStatus.setHidden(false);
        offlineStatus.setFilterable(true);
        offlineStatus.setSortable(true);
        offlineStatus.setTitleColumn(false);

        offlineStatus.addMember(new EnumTextItem("sync", constants.synchronizedYes(), null, null));
        offlineStatus.addMember(new EnumTextItem("changed", constants.synchronizedNo(), null, null));

        offlineStatus.setValue("sync");
        return offlineStatus;
    }

    /**
     * Rebuilds each stored field through FieldFactory using its stored data type, then copies the
     * flags. Only the two enum types need an extra step, to restore their item lists; every other
     * type falls through the switch.
     */
    private static void createFieldsFromNative(Datasource datasource, JsArray<DatasourceFieldJSO> nativeFields) {
        for(int i = 0; i < nativeFields.length(); i++) {
            DataSourceField<?> f = FieldFactory.getFieldForType(nativeFields.get(i).getId(), nativeFields.get(i).getDataType());
            f.setDisplayName(nativeFields.get(i).getDisplayName());
            f.setLength(nativeFields.get(i).getLength());
            f.setOrder(nativeFields.get(i).getOrder());
            f.setPrimaryKey(nativeFields.get(i).isPrimaryKey());
            f.setRequired(nativeFields.get(i).isRequired());
            f.setHidden(nativeFields.get(i).isHidden());

            f.setFilterable(nativeFields.get(i).isFilterable());
            f.setSortable(nativeFields.get(i).isSortable());
            f.setTitleColumn(nativeFields.get(i).isTitleColumn());

            switch (nativeFields.get(i).getDataType()) {
                case ENUM_TEXT:
                    processEnumTextElements(nativeFields.get(i), (EnumTextField) f);
                    break;

                case ENUM_IMAGE:
                    processEnumImageElements(nativeFields.get(i), (EnumImageField) f);
                    break;
            }

            datasource.addField(f);
        }
    }

    /**
     * Restores text enum members with their id, label and foreground and background colours, in
     * stored order.
     */
    private static void processEnumTextElements(DatasourceFieldJSO field, EnumTextField enumField) {
        JsArray<EnumItemJSO> items = field.getEnumItems();
        for (int i = 0; i < items.length(); i++) {
            EnumItemJSO item = items.get(i);
            enumField.addMember(new EnumTextItem(item.getId(), item.getDisplayName(), item.getFgColor(), item.getBgColor()));
        }
    }

    /**
     * Restores image enum members with their id, label and image URI, in stored order.
     */
    private static void processEnumImageElements(DatasourceFieldJSO field, EnumImageField enumField) {
        JsArray<EnumItemJSO> items = field.getEnumItems();
        for (int i = 0; i < items.length(); i++) {
            EnumItemJSO item = items.get(i);
            enumField.addMember(new EnumImageItem(item.getId(), item.getDisplayName(), item.getImageUri()));
        }
    }

    /**
     * Parses one stored cell into the field according to the field type. Enum, integer, date,
     * decimal and float cells are skipped when absent. Date and datetime parse errors are logged,
     * and the field keeps its earlier value. Number parse errors are not caught and propagate, and
     * an unhandled type throws IllegalArgumentException.
     */
    private static void assignValue(DataSourceField<?> f, DataJSO dataJSO) {
        if(f == null) {
            return;
        } else {
            switch (f.getType()) {
                case ENUM_TEXT:
                    if(dataJSO.hasValue(f.getId())) {
                        ((EnumTextField)f).setValue(dataJSO.getValue(f.getId()));
                        // An id that is not a member of the enum leaves the value null, which is
                        // only logged.
                        if (f.getValue() == null) {
                            GWT.log("Received unknown enum member " + dataJSO.getValue(f.getId()) + " for enum field " + f.getId() + " . Check datasource definition.");
                        }
                    }
                    break;
                case ENUM_IMAGE:
                    if(dataJSO.hasValue(f.getId())) {
                        ((EnumImageField)f).setValue(dataJSO.getValue(f.getId()));
                        // An unknown image enum id is handled the same way as an unknown text enum
                        // id: the value stays null and a log line is written.
                        if (f.getValue() == null) {
                            GWT.log("Received unknown enum member " + dataJSO.getValue(f.getId()) + " for enum field " + f.getId() + " . Check datasource definition.");
                        }
                    }
                    break;
                case BOOLEAN:
                    ((BooleanField)f).setValue(dataJSO.getBooleanValue(f.getId()));
                    break;
                case STRING:
                    ((StringField)f).setValue(dataJSO.getValue(f.getId()));
                    break;
                case URI:
                    parseURIValue((UriField) f, dataJSO.getValue(f.getId()));
                    break;
                case IMAGE:
                    ((ImageField)f).setValue(dataJSO.getValue(f.getId()));
                    break;
                case INTEGER:
                    if(dataJSO.hasValue(f.getId()))
                        ((IntegerField)f).setValue(Long.parseLong(dataJSO.getValue(f.getId())));
                    break;
                case DATETIME:
                    // An empty string is treated as no value, and no parse is attempted.
                    if(!dataJSO.getValue(f.getId()).isEmpty()) {
                        try {
                            ((DatetimeField)f).setValue(datetimeFormatter.parse(dataJSO.getValue(f.getId())));
                        } catch (Exception e) {
                            GWT.log("Illegal date value " + dataJSO.getValue(f.getId()) + " for datasource field " + f.getId() + " . Check datasource definition.", e);
                        }
                    }
                    break;
                case DATE:
                    if (dataJSO.hasValue(f.getId())) {
                        try {
                            ((DateField)f).setValue(dateFormatter.parse(dataJSO.getValue(f.getId())));
                        } catch (Exception e) {
                            GWT.log("Illegal date value " + dataJSO.getValue(f.getId()) + " for datasource field " + f.getId() + " . Check datasource definition.", e);
                        }
                    }
                    break;
                case DECIMAL:
                    if(dataJSO.hasValue(f.getId()))
                        ((DecimalField)f).setValue(new BigDecimal(dataJSO.getValue(f.getId())));
                    break;
                case FLOAT:
                    if(dataJSO.hasValue(f.getId()))
                        ((FloatField)f).setValue(new Double(dataJSO.getValue(f.getId())));
                    break;
                default:
                    throw new IllegalArgumentException("Cannot handle type " + f.getType() + ". DataRowParser needs extension.");
            }
        }
    }

    /**
     * Splits the stored text on single whitespace characters: the first part becomes the URI, and
     * the remaining parts, joined by single spaces, become the label. For example, "doc.pdf Annual
     * report" gives the URI "doc.pdf" and the parts "Annual", "" and "report", so the label is
     * rebuilt as "Annual  report". The field's value object must already exist.
     */
    private static void parseURIValue(UriField field, String value) {
        SplitResult parts= RegExp.compile("\\s").split(value);

        field.getValue().setUri(parts.get(0));
        // Text without whitespace sets only the URI and leaves the label unchanged.
        if (parts.length() > 1) {
            StringBuilder label = new StringBuilder(value.length() - parts.get(0).length());
            label.append(parts.get(1));
            for (int i =2; i< parts.length();i++) {
                label.append(SPACE);
                label.append(parts.get(i));
            }
            field.getValue().setLabelValue(label.toString());
        }
    }
}
