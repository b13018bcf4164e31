/*
 * Declares the portal's localized UI texts as GWT constants, and GWT generates the implementation
 * at compile time. Each method returns the value stored under its @Key in the properties file of
 * the active locale, or its @DefaultStringValue when that file lacks the key. Because the
 * interface extends ConstantsWithLookup, a text can also be fetched at runtime by passing its
 * method name as a string, so callers can choose a text dynamically instead of calling the method
 * directly.
 */
package de.lanritro.portal.base.client.resource;

import com.google.gwt.i18n.client.ConstantsWithLookup;

/**
 * Interface BaseComponentsConstants wird benutzt um Zugriff auf die vorhanden Angaben
 * in den properties Texte zu bekommen. Der vom GWT-Generator erzeugte Code implementiert dieses Interface.
 */
public interface BaseComponentsConstants extends ConstantsWithLookup {

  @Key("baseComponentsName")
  @DefaultStringValue("X4 Activities:")
  String baseComponentsName();
  
  @Key("object")
  @DefaultStringValue("Object")
  String object();
  
  /**
   * The key and its default differ here: "table" defaults to "Main", so the shown text cannot be
   * inferred from the key name alone.
   */
  @Key("table")
  @DefaultStringValue("Main")
  String table();
  
  @Key("hideColumn")
  @DefaultStringValue("Hide column")
  String hideColumn();

  @Key("uniformColumnWidth")
  @DefaultStringValue("Uniform Column Widths")
  String uniformColumnWidth();

  @Key("autoColumnWidths")
  @DefaultStringValue("Automatic Widths")
  String autoColumnWidths();

  @Key("showAllColumns")
  @DefaultStringValue("Show all columns")
  String showAllColumns();

  @Key("listerRows")
  @DefaultStringValue("rows")
  String listerRows();

  @Key("listerPager_of")
  @DefaultStringValue("of")
  String listerPager_of();

  @Key("revision")
  @DefaultStringValue("rev.")
  String revision();

  @Key("based")
  @DefaultStringValue("based on")
  String based();

  @Key("at")
  @DefaultStringValue("At")
  String at();
  
  @Key("version")
  @DefaultStringValue("ver.")
  String version();
  
  /**
   * Timeout, general error, HTTP-405 and HTTP-404 texts come as a short caption plus a longer
   * message. Each caption key has a matching message key, so a translation should change both
   * together.
   */
  @Key("timeout")
  @DefaultStringValue("Timeout")
  String timeout();
  
  @Key("timeoutOccurredMsg")
  @DefaultStringValue("A timeout occurred for server request.")
  String timeoutOccurredMsg();
  
  @Key("generalErrorCaption")
  @DefaultStringValue("Internal server error")
  String generalErrorCaption();

  @Key("generalErrorMsg")
  @DefaultStringValue("A server error occurred. Check server log or contact your administrator.")
  String generalErrorMsg();

  /**
   * The status codes exist only inside the default wording. Nothing here supplies them separately,
   * so a translation that drops them loses that detail.
   */
  @Key("methodNotAllowedErrorCaption")
  @DefaultStringValue("HTTP-405 method not allowed")
  String methodNotAllowedErrorCaption();

  @Key("methodNotAllowedErrorMsg")
  @DefaultStringValue("The HTTP method is not allowed. Check restConfig.xml if operation is available.")
  String methodNotAllowedErrorMsg();

  @Key("notFoundErrorCaption")
  @DefaultStringValue("HTTP-404 object not found")
  String notFoundErrorCaption();

  @Key("notFoundErrorMsg")
  @DefaultStringValue("The object was not found on the server.")
  String notFoundErrorMsg();

  @Key("filter")
  @DefaultStringValue("Filter")
  String filter();
  
  /**
   * This takes no parameter and returns a text, so it is an overload and does not override
   * Object.equals(Object), which keeps its usual meaning on the generated object.
   */
  @Key("equals")
  @DefaultStringValue("Equals")
  String equals();
  
  /**
   * From and To are separate texts rather than one phrase. Constants methods take no arguments, so
   * any joining with actual values has to happen in the caller.
   */
  @Key("from")
  @DefaultStringValue("From")
  String from();
  
  @Key("to")
  @DefaultStringValue("To")
  String to();
  
  @Key("applyFilter")
  @DefaultStringValue("Apply")
  String applyFilter();
  
  @Key("removeFilter")
  @DefaultStringValue("Remove")
  String removeFilter();
 
  /**
   * A single shared caption. Judged by their default wording, the five messages that follow cover
   * the portal, action bar, application, process and data levels.
   */
  @Key("notAuthorized")
  @DefaultStringValue("Not Authorized")
  String notAuthorized();

  @Key("notAuthorizedApplicationAccessErrorMsg")
  @DefaultStringValue("You are not privileged to use this portal.")
  String notAuthorizedApplicationAccessErrorMsg();

  @Key("notAuthorizedActionbarAccessErrorMsg")
  @DefaultStringValue("You are not privileged to use this action bar.")
  String notAuthorizedActionbarAccessErrorMsg();
  
  @Key("notAuthorizedNavigationAccessErrorMsg")
  @DefaultStringValue("You are not privileged to use this application.")
  String notAuthorizedNavigationAccessErrorMsg();
  
  @Key("notAuthorizedErrorMsg")
  @DefaultStringValue("You are not privileged to use this process.")
  String notAuthorizedErrorMsg();

  @Key("notAuthorizedListerAccessErrorMsg")
  @DefaultStringValue("You are not privileged to access this data.")
  String notAuthorizedListerAccessErrorMsg();

  @Key("allRights")
  @DefaultStringValue("All rights reserved to Example Vendor")
  String allRights();

  @Key("cancel")
  @DefaultStringValue("Cancel")
  String cancel();

  @Key("ok")
  @DefaultStringValue("Ok")
  String ok();

  @Key("infoTitle")
  @DefaultStringValue("Information")
  String infoTitle();

  @Key("errorTitle")
  @DefaultStringValue("Error")
  String errorTitle();

  @Key("confirmTitle")
  @DefaultStringValue("Confirmation")
  String confirmTitle();
  
  @Key("listerPagerLoading")
  @DefaultStringValue("Loading...")
  String listerPagerLoading();
  
  /**
   * The ascending and descending labels are independent keys, so each locale must supply both.
   */
  @Key("sortAscending")
  @DefaultStringValue("Sort ascending")
  String sortAscending();

  @Key("sortDescending")
  @DefaultStringValue("Sort descending")
  String sortDescending();
  
  /**
   * Synchronized Yes/No are kept apart from trueValue/falseValue below, so translating one pair
   * never changes the other even though their meanings look alike.
   */
  @Key("synchronizedLabel")
  @DefaultStringValue("Synchronized")
  String synchronizedLabel();
  
  @Key("synchronizedYes")
  @DefaultStringValue("Yes")
  String synchronizedYes();
  
  @Key("synchronizedNo")
  @DefaultStringValue("No")
  String synchronizedNo();
  
  @Key("trueValue")
  @DefaultStringValue("True")
  String trueValue();
  
  @Key("falseValue")
  @DefaultStringValue("False")
  String falseValue();
  
  @Key("mainTabLabel")
  @DefaultStringValue("Maintab")
  String mainTabLabel();
  
  @Key("about")
  @DefaultStringValue("About")
  String about();

  @Key("resetTable")
  @DefaultStringValue("Reset filter/sorting")
  String resetTable();
  
  @Key("reloadListerData")
  @DefaultStringValue("Reload")
  String reloadListerData();

  /**
   * A no-arg text, so it cannot include a count of entries.
   */
  @Key("menuTableNoEntriesFound")
  @DefaultStringValue("No entries were found.")
  String menuTableNoEntriesFound(); 

  /**
   * From here through persistenceRequestFailedMsg, the default texts cover saving, loading,
   * organizing and removing stored filter and sorting settings. This covers button labels, dialog
   * titles, confirmation questions and failure messages.
   */
  @Key("persistenceDataNameWidgetLabel")
  @DefaultStringValue("New entry")
  String persistenceDataNameWidgetLabel();
  
  @Key("persistenceDataNameListLabel")
  @DefaultStringValue("Existing entries")
  String persistenceDataNameListLabel();
  
  @Key("savePersistenceButtonLabel")
  @DefaultStringValue("Save")
  String savePersistenceButtonLabel();
  
  @Key("removePersistenceButtonLabel")
  @DefaultStringValue("Remove")
  String removePersistenceButtonLabel();
   
  @Key("loadPersistenceButtonLabel")
  @DefaultStringValue("Load")
  String loadPersistenceButtonLabel();
   
  @Key("removeAllPersistenceButtonLabel")
  @DefaultStringValue("Remove All")
  String removeAllPersistenceButtonLabel();
   
  @Key("cancelPersistenceDialog")
  @DefaultStringValue("Cancel")
  String cancelPersistenceDialog();
  
  @Key("hidePersistenceDialog")
  @DefaultStringValue("Hide dialog")
  String hidePersistenceDialog();
  
  @Key("savePersistenceDialogLabel")
  @DefaultStringValue("Save Filters and Sorting")
  String savePersistenceDialogLabel();
  
  @Key("organizePersistenceDialogLabel")
  @DefaultStringValue("Organize Filters and Sorting")
  String organizePersistenceDialogLabel();
  
  @Key("loadPersistenceDialogLabel")
  @DefaultStringValue("Load Filters and Sorting")
  String loadPersistenceDialogLabel();
   
  /**
   * Both confirmation texts are phrased as questions, and their wording must still fit the confirm
   * dialog's buttons in every locale.
   */
  @Key("persistenceReallyRemoveAllData")
  @DefaultStringValue("Really remove all data?")
  String persistenceReallyRemoveAllData();
  
  @Key("persistenceReallyOverwirteData")
  @DefaultStringValue("Really overwrite existing data?")
  String persistenceReallyOverwirteData();
  
  @Key("waitForPersistenceResponse")
  @DefaultStringValue("Please wait")
  String waitForPersistenceResponse();
  
  /**
   * The parse failure and the generic request failure are kept apart so callers can report them
   * differently.
   */
  @Key("persistenceInvalidStateDataMsg")
  @DefaultStringValue("The responded data couldn't be parsed correctly.")
  String persistenceInvalidStateDataMsg();
  
  @Key("persistenceRequestFailed")
  @DefaultStringValue("Action failed")
  String persistenceRequestFailed();
  
  @Key("persistenceRequestFailedMsg")
  @DefaultStringValue("The requested action did fail.")
  String persistenceRequestFailedMsg();
  
  /**
   * Labels for the user actions; the password dialog's own texts come from a different constants
   * interface.
   */
  @Key("changePasswordLabel")
  @DefaultStringValue("Change password")
  String changePasswordLabel();
  
  @Key("logoutLabel")
  @DefaultStringValue("Logout")
  String logoutLabel();


}
