/*
 * Browser tests of how the app reports failing server answers, of the busy mask, and of the
 * offline mode. The error test swaps the list path inside the current place URL for paths the X4
 * replacement answers with 404, 405 or 500, and then checks dialog captions, texts and the repeat
 * count. The mask test records the glass being added and removed with a MutationObserver, and the
 * offline test writes a complete snapshot into localStorage before a reload.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.openqa.selenium.WebElement;

/** Error dialogs for the X4 replacement's answers, the busy mask, and the offline mode from a localStorage snapshot. */
public class ErrorsIT extends E2E
{
	@Test
	public void failingListCallsShowTheirErrorOnceAndCountRepeats()
	{
		loginAs("jdoe", "Secret#1");
		expectColumn("Name", values("customers", "name", r -> true));
		String url = driver.getCurrentUrl();

		// The customers list segment in the URL is swapped for a list the X4 replacement does not
		// know, which must end in a 404 dialog.
		reload(url.replace("list%255C0customers", "list%255C0nosuch"));
		WebElement notFound = dialog("HTTP-404 object not found");
		assertTrue(notFound.getText().contains("The object was not found on the server."));
		// Calling the list update again repeats the failing request; the open dialog must count
		// the repeat in its caption instead of opening a second one.
		js("ListUpdate.list()");
		dialog("HTTP-404 object not found (2)");
		assertEquals("a repeated error raises the count of the open dialog", 1, $$(".gwt-DialogBox").size());
		press(dialog("HTTP-404 object not found"), "Ok");

		reload(url.replace("list%255C0customers", "applicationConfig"));
		assertTrue(dialog("HTTP-405 method not allowed").getText().contains("The HTTP method is not allowed."));
		press(dialog("HTTP-405 method not allowed"), "Ok");

		reload(url.replace("list%255C0customers", "listerState"));
		assertTrue(dialog("Internal server error").getText().contains("A server error occurred."));
		press(dialog("Internal server error"), "Ok");

		reload(url);
		expectColumn("Name", values("customers", "name", r -> true));
		// Without cookies the token is gone, so the next list request fails as not logged in and
		// the login dialog must appear; after logging in the list loads again.
		driver.manage().deleteAllCookies();
		click("#listerReloadButton-push");
		dialog("Login");
		login("jdoe", "Secret#1");
		expectColumn("Name", values("customers", "name", r -> true));
	}

	@Test
	public void busyMaskCoversThePageWhileTheServerAnswers()
	{
		loginAs("jdoe", "Secret#1");
		expectColumn("Name", values("customers", "name", r -> true));
		// The observer is installed after the list has loaded, so it only records masks for the
		// reload that follows; each glass added to the body logs "on", each removed one "off".
		js("window.masks = []; new MutationObserver(ms => ms.forEach(m => {"
				+ " m.addedNodes.forEach(n => n.classList && n.classList.contains('gwt-PopupPanelGlass') && masks.push('on'));"
				+ " m.removedNodes.forEach(n => n.classList && n.classList.contains('gwt-PopupPanelGlass') && masks.push('off'));"
				+ " })).observe(document.body, {childList: true});");
		click("#listerReloadButton-push");
		// A final "off" marks the end of the reload, but earlier masks may still be counted, hence
		// the equal-count check that follows.
		waitUntil(d -> js("return masks.length > 0 && masks[masks.length - 1] == 'off'"));
		List<String> masks = js("return masks");
		assertEquals("each mask request is undone", masks.stream().filter("on"::equals).count(), masks.stream().filter("off"::equals).count());
		assertFalse(glass());
	}

	@Test
	public void offlineModeShowsTheStoredSnapshot()
	{
		loginAs("jdoe", "Secret#1");
		List<Map<String, String>> rows = data("customers").subList(0, 3);
		// Only the first three customers make up the snapshot, so the offline list can be told
		// apart from the served one.
		String data = rows.stream().map(r -> "{\"id\": \"" + r.get("id") + "\", \"name\": \"" + r.get("name") + "\", \"city\": \"" + r.get("city") + "\"}")
				.collect(Collectors.joining(",", "[", "]"));
		// The data source, rows, app, navigation, buttons and client settings are all written, so
		// after the refresh the app can draw the list from storage alone.
		js("localStorage.datasource = JSON.stringify({id: 'customers', source: 'customers', fieldDefition: ["
				+ "{id: 'id', displayName: 'No.', dataType: 'INTEGER', length: 6, order: 3, primaryKey: true, filterable: true, sortable: true},"
				+ "{id: 'name', displayName: 'Name', dataType: 'STRING', length: 40, order: 2, titleColumn: true, filterable: true, sortable: true},"
				+ "{id: 'city', displayName: 'City', dataType: 'STRING', length: 30, order: 1, filterable: true, sortable: true}]});"
				+ "localStorage.offlineData = arguments[0];"
				+ "localStorage.appConfig = JSON.stringify({appId: 'crm', baseUrl: '/X4PSupport/x4/nav/crm', displayName: 'CRM'});"
				+ "localStorage.navConfig = JSON.stringify({nodeId: 'cust.all', nodeName: 'All customers', nodeContentUrl: '/X4PSupport/x4/list/customers'});"
				+ "localStorage.buttonConfig = JSON.stringify({iconSize: 16, buttons: []});"
				+ "localStorage.clientConfig = JSON.stringify({applicationName: 'X4 Portal demo', logoUrl: 'static/img/logo.png'});", data);
		driver.navigate().refresh();
		List<String> names = rows.stream().map(r -> r.get("name")).collect(Collectors.toList());
		expectColumn("Name", names);
		// Rows taken from the snapshot are reported as synchronized.
		assertEquals(Collections.nCopies(3, "Yes"), column("Synchronized"));
		assertEquals("CRM (Offline)", $("#headerPanelView-applicationsBox-entry-crm").getText());

		// Clicking the Name header sorts ascending, which must work on the stored rows as well.
		header("Name").click();
		List<String> sorted = new ArrayList<>(names);
		Collections.sort(sorted);
		expectColumn("Name", sorted);
		enter(columnMenu("City").findElement(org.openqa.selenium.By.tagName("input")), rows.get(1).get("city"));
		expectColumn("Name", List.of(rows.get(1).get("name")));
		// Clearing storage keeps the snapshot from putting the next page load of this origin into
		// offline mode.
		js("localStorage.clear()");
	}

	/** Loads the app anew at that URL (a changed place token alone keeps the list it shows). */
	private static void reload(String url)
	{
		driver.get(url);
		driver.navigate().refresh();
	}
}
