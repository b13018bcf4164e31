/*
 * Checks the navigator beside the lister. It covers node texts with row counts, leaves that load a
 * list or a page, the periodic redraw of the counts, and double-clicks that open a customer's
 * navigator with breadcrumbs or an order tab. It also checks the detail frame of a selected row
 * after a reload. Counts and expected rows are computed from the same data the lister shows, and
 * crumbs reads the visible breadcrumb trail by script.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;

/** Navigator tree, its periodic update, double-clicks on rows, breadcrumbs, tabs and the detail pane. */
public class NavigatorIT extends E2E
{
	@Before
	public void loggedIn()
	{
		loginAs("jdoe", "Secret#1");
	}

	@Test
	public void leavesLoadTheirContentAndMarkersCountTheRows()
	{
		// The Customers node counts active customers, and Blocked counts customers in state B.
		assertEquals("Customers " + count("customers", r -> r.get("active").equals("true")), nodeText("cust"));
		assertEquals("Blocked " + count("customers", r -> r.get("state").equals("B")), nodeText("cust.blocked"));
		node("cust.blocked");
		expectColumn("Name", values("customers", "name", r -> r.get("state").equals("B")));
		eventually(List.of("Blocked"), E2E::tabs);
		assertTrue(driver.getCurrentUrl().contains("fld=cust.blocked"));

		node("crm.info");
		assertTrue(frameText("/page/crm/info").startsWith("crm / info"));
		// column returns null when the node shows a page instead of a list.
		assertTrue("a page node shows no list", column("Name") == null);
	}

	@Test
	public void periodicUpdateRedrawsTheMarkers()
	{
		// The badge count is overwritten only in the DOM, so only the periodic update can restore
		// the true count.
		js("document.getElementById('navigatorNode_cust.blocked-content').querySelector('.badge').textContent = '?'");
		assertEquals("Blocked ?", nodeText("cust.blocked"));
		// The wait gets 45 instead of the usual timeout so that one update period can pass.
		waitUntil(45, d -> nodeText("cust.blocked").equals("Blocked " + count("customers", r -> r.get("state").equals("B"))));
	}

	@Test
	public void doubleClickOnACustomerOpensItsNavigatorWithBreadcrumbs()
	{
		doubleClickRow("Jo Smith");
		expectColumn("Order", grouped(values("orders", "no", r -> r.get("customer").equals("Jo Smith"))));
		// The URL, including its fragment, identifies this customer's navigator and is used again
		// at the end.
		String jo = driver.getCurrentUrl();
		// In the customer's navigator, the Orders node counts only that customer's open orders.
		assertEquals("Orders " + count("orders", r -> r.get("customer").equals("Jo Smith") && r.get("status").equals("OPEN")), nodeText("orders"));
		eventually(List.of("X4 Portal demo", "Name Jo Smith"), NavigatorIT::crumbs);

		driver.findElement(By.linkText("X4 Portal demo")).click();
		expectColumn("Name", values("customers", "name", r -> true));
		eventually(List.of(), NavigatorIT::crumbs);

		doubleClickRow("Hanna Wolf");
		expectColumn("Order", grouped(values("orders", "no", r -> r.get("customer").equals("Hanna Wolf"))));
		// Setting the saved fragment as location.hash must bring back the first customer's orders
		// without a page load.
		js("location.hash = arguments[0]", jo.substring(jo.indexOf('#')));
		expectColumn("Order", grouped(values("orders", "no", r -> r.get("customer").equals("Jo Smith"))));
	}

	@Test
	public void doubleClickOnAnOrderOpensAClosableTab()
	{
		click("#headerPanelView-applicationsBox-entry-shop");
		// Order numbers are shown with a grouping separator, while the tab title and frame path
		// use the plain number.
		doubleClickRow("1,001");
		eventually(List.of("All orders", "Order: 1001"), E2E::tabs);
		assertTrue(frameText("/page/orders/edit/no/1001").startsWith("Orders: edit"));
		// Each tab's frame carries a numeric x4pDialogId parameter.
		assertTrue(frames().stream().anyMatch(f -> f.matches(".*/orders/edit/no/1001\\?x4pDialogId=\\d+")));
		driver.findElement(By.xpath("//*[contains(@class,'gwt-TabLayoutPanelTab')][normalize-space(.)='All orders']")).click();

		// This cancelled order is double-clicked as well, but it must not add a tab.
		doubleClickRow("1,004");
		driver.findElement(By.xpath("//*[contains(@class,'gwt-TabLayoutPanelTab')][normalize-space(.)='All orders']")).click();
		doubleClickRow("1,002");
		eventually("a cancelled order has no double-click", List.of("All orders", "Order: 1001", "Order: 1002"), E2E::tabs);
		assertTrue(frameText("/page/orders/edit/no/1002").startsWith("Orders: edit"));
		// Closing the second tab removes the first order's tab and keeps the later one.
		$$(".gwt-TabLayoutPanelTab").get(1).findElement(By.cssSelector("[role=button]")).click();
		eventually(List.of("All orders", "Order: 1002"), E2E::tabs);
		click("#headerPanelView-applicationsBox-entry-crm");
		eventually("an application change closes the tabs", List.of("All customers"), E2E::tabs);
	}

	@Test
	public void selectingARowShowsItsDetailBelowTheListAlsoAfterAReload()
	{
		select("Anna Berg");
		assertTrue(frameText("/customers/detail/id/2").contains("Hamburg"));
		driver.navigate().refresh();
		assertTrue(frameText("/customers/detail/id/2").contains("anna.berg@example.org"));
		// After the reload, only the selected row's detail frame is shown.
		assertFalse(frames().stream().anyMatch(f -> f.contains("/detail/id/1")));
	}

	private static List<String> crumbs()
	{
		// Takes the first visible anchor that points at #main; hidden anchors have a null
		// offsetParent. It returns the trimmed texts of all children of that anchor's grandparent,
		// which is the whole trail, or an empty list when there is no such anchor.
		return js("var a = [...document.querySelectorAll('a.gwt-Anchor[href^=\\'#main\\']')].filter(a => a.offsetParent)[0];"
				+ "return a ? [...a.parentElement.parentElement.children].map(c => c.innerText.trim()) : [];");
	}
}
