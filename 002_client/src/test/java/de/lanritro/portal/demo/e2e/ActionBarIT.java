/*
 * Browser tests of the lists' action bar: which buttons are hidden, disabled or enabled for the
 * current selection, where each button's target opens, and what the CSV download and the open
 * button act on. Each test logs in first, and the expected button states come from the same stub
 * data files the X4 replacement serves. states() reads a button's state from its visibility and
 * GWT's disabled menu item class; check() ticks multi-selection boxes so rules over several rows
 * can be tested.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.WebElement;

/**
 * The action bar of the customers and orders lists: buttons shown and enabled by the selection and the
 * buttons' filters (portal.xml of the X4 replacement), each display type, and the download.
 */
public class ActionBarIT extends E2E
{
	@Before
	public void loggedIn()
	{
		loginAs("jdoe", "Secret#1");
	}

	@Test
	public void buttonsFollowTheSelectionAndTheirFilters()
	{
		// Waiting for the show button means the action bar is drawn before states() looks up
		// buttons without waiting.
		$("#actionBarButton_show");
		// With nothing selected only the buttons that need no row (new, csv) are enabled.
		assertEquals(Map.of("show", "disabled", "edit", "disabled", "mail", "disabled", "new", "enabled", "open", "disabled", "csv", "enabled"),
				states("show", "edit", "mail", "new", "open", "csv"));
		for (String id : List.of("3", "4"))
		{
			// Customers 3 and 4 are taken from the data file, so the expected states follow the
			// data instead of fixed values.
			Map<String, String> c = data("customers").stream().filter(r -> r.get("id").equals(id)).findFirst().get();
			select(c.get("name"));
			Map<String, String> expected = new LinkedHashMap<>();
			expected.put("show", "enabled");
			// Edit is enabled only for states A and I; unblock only exists for B, otherwise it is
			// hidden rather than disabled.
			expected.put("edit", "AI".contains(c.get("state")) ? "enabled" : "disabled");
			expected.put("unblock", c.get("state").equals("B") ? "enabled" : "hidden");
			// lastVisit is compared as a string, which orders ISO dates correctly; mail needs an
			// active customer with a recent enough visit.
			expected.put("mail", c.get("active").equals("true") && c.get("lastVisit").compareTo("2024-01-01") >= 0 ? "enabled" : "disabled");
			expected.put("invite", c.get("city").startsWith("Berlin") ? "enabled" : "hidden");
			expected.put("new", "enabled");
			// eventually retries because the buttons are updated after the selection event, not
			// within the click.
			eventually(c.get("name"), expected, () -> states(expected.keySet().toArray(new String[0])));
		}

		click("#headerPanelView-applicationsBox-entry-shop");
		// The order list shows numbers with grouping, so the first five order numbers in file
		// order are converted by grouped(), e.g. "1005" to "1,005".
		expectColumn("Order", grouped(values("orders", "no", r -> true)).subList(0, 5));
		assertEquals("disabled", states("ship").get("ship"));
		check("1,005");
		eventually("an open, paid order can be shipped", "enabled", () -> states("ship").get("ship"));
		// Ship is enabled only while every checked order qualifies; adding 1,003 turns it off
		// again.
		check("1,003");
		eventually("not all checked orders are paid", "disabled", () -> states("ship").get("ship"));
		// The multi-selection keeps raw keys without grouping; the copy is sorted because the
		// selection order is not part of the rule.
		assertEquals(List.of("1003", "1005"), js("return x4p.lister.api.getMultiSelectionKeys().slice().sort()"));
	}

	@Test
	public void displayTypesOpenWhereConfigured()
	{
		select("Anna Berg");
		click("#actionBarButton_show");
		// Show opens its page in a frame of the current view, found by the part of its decoded
		// src.
		String show = frameText("/customers/show/id/2");
		assertTrue(show, show.startsWith("Customers: show") && show.contains("Hamburg"));

		click("#actionBarButton_edit");
		// Edit opens a new tab named after the customer, beside the list's tab; the list tab is
		// clicked again so later buttons act on the list.
		eventually(List.of("All customers", "Name: Anna Berg (Edit)"), E2E::tabs);
		assertTrue(frameText("/customers/edit/id/2").startsWith("Customers: edit"));
		driver.findElement(By.xpath("//*[contains(@class,'gwt-TabLayoutPanelTab')][normalize-space(.)='All customers']")).click();

		String app = driver.getWindowHandle();
		click("#actionBarButton_mail");
		// Mail opens a second window; otherWindowPath closes it and returns to the app, leaving
		// only the path to compare.
		assertEquals("/X4PSupport/x4/page/customers/mail/id/2", otherWindowPath(app));

		select("Dora Klein");
		click("#actionBarButton_unblock");
		WebElement unblock = dialog("Name: Dora Klein (Unblock)");
		// Unblock opens a modal dialog, so the glass must cover the page; invite below is
		// non-modal and shows none.
		assertTrue(glass());
		assertEquals("the configured size", new Dimension(400, 250), unblock.findElement(By.tagName("iframe")).getSize());
		// The trailing space in the expected text shows that nothing, not even the key, follows
		// the URL in the posted request line.
		assertTrue("a POST button posts to its URL without the key", frameText("/customers/unblock").contains("POST /X4PSupport/x4/page/customers/unblock "));
		unblock.findElement(By.cssSelector("[role=button]")).click();
		// Closing the modal dialog must also remove the glass.
		eventually(false, E2E::glass);

		click("#actionBarButton_invite");
		WebElement invite = dialog("Name: Dora Klein (Invite to the Berlin event)");
		assertFalse(glass());
		invite.findElement(By.cssSelector("[role=button]")).click();
		eventually(false, () -> isDialogShown("Name: Dora Klein (Invite"));
		click("#actionBarButton_new");
		WebElement created = dialog("New customer");
		assertTrue(frameText("/customers/new").startsWith("Customers: new"));
		created.findElement(By.cssSelector("[role=button]")).click();
		eventually(false, () -> isDialogShown("New customer"));
	}

	@Test
	public void doubleClickButtonAndDownloadActOnTheListAsShown()
	{
		// Filtering City to Berlin before the download checks that the CSV holds the filtered
		// list, not the whole data file.
		enter(columnMenu("City").findElement(By.tagName("input")), "Berlin");
		List<String> berlin = values("customers", "name", r -> r.get("city").equals("Berlin"));
		expectColumn("Name", berlin);
		click("#actionBarButton_csv");
		File csv = downloads.resolve("customers.csv").toFile();
		// The file grows while it is written, so the lines are read only once it is not empty.
		waitUntil(d -> csv.length() > 0);
		// Returning null on a read failure makes waitUntil try again until the download can be
		// read.
		List<String> lines = waitUntil(d -> {
			try
			{
				return Files.readAllLines(csv.toPath());
			}
			catch (java.io.IOException e)
			{
				return null;
			}
		});
		assertTrue(lines.get(0), lines.get(0).startsWith("\"No.\";\"Name\";\"City\""));
		// The second semicolon-separated cell of each data row is the name; removing the quotes
		// gives the names expected in list order.
		assertEquals(berlin, lines.stream().skip(1).map(l -> l.split(";")[1].replace("\"", "")).collect(Collectors.toList()));

		select("Jo Smith");
		// Open shows the orders of the selected customer, so only Jo Smith's order numbers may be
		// listed.
		click("#actionBarButton_open");
		expectColumn("Order", grouped(values("orders", "no", r -> r.get("customer").equals("Jo Smith"))));
	}

	/** "enabled", "disabled" or "hidden" for each action bar button id. */
	private static Map<String, String> states(String... ids)
	{
		Map<String, String> out = new LinkedHashMap<>();
		for (String id : ids)
		{
			WebElement b = driver.findElement(By.id("actionBarButton_" + id));
			// A button that is not displayed counts as hidden before its class is checked; among
			// the displayed ones GWT's disabled menu item class decides.
			out.put(id, !b.isDisplayed() ? "hidden" : b.getAttribute("class").contains("gwt-MenuItem-disabled") ? "disabled" : "enabled");
		}
		return out;
	}

	/** Ticks the multi-selection check box of the lister row showing {@code text}. */
	private static void check(String text)
	{
		// The check box sits in the same row as the text, so row() finds it by a cell whose text
		// matches exactly.
		row(text).findElement(By.cssSelector("input[type=checkbox]")).click();
	}
}
