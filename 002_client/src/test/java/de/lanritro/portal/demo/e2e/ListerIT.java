/*
 * Checks the lister that shows customer and order rows. It covers paging and page size, sorting by
 * header clicks, hiding and showing columns through the table menu, reload, the text, number,
 * choice and date filter editors, the global search box, and the separate lister example page.
 * Expected rows come from values(...), filtered by a predicate over each row map, so every
 * assertion states in Java the same rule the browser applies. Each test starts logged in.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/** The lister: paging, page size, sorting, table menu, reload, the column filter editors and the global search. */
public class ListerIT extends E2E
{
	/**
	 * Predicate that accepts every row, used wherever no filter is applied.
	 */
	private static final Predicate<Map<String, String>> ALL = r -> true;

	@Before
	public void loggedIn()
	{
		loginAs("jdoe", "Secret#1");
	}

	@Test
	public void pagingAndPageSizeWalkThroughTheRows()
	{
		click("#headerPanelView-applicationsBox-entry-shop");
		// The page size is five here, so the first page holds orders 0 to 4; with 12 orders the
		// pager would read "1-5 of 12".
		List<String> orders = grouped(values("orders", "no", ALL));
		expectColumn("Order", orders.subList(0, 5));
		assertEquals("1-5 of " + orders.size(), pager());
		click("img[aria-label='Next page']");
		expectColumn("Order", orders.subList(5, 10));
		assertEquals("6-10 of " + orders.size(), pager());
		// The paging state of the second page must appear in the URL.
		assertTrue(driver.getCurrentUrl().contains(";s=5;p=5"));

		// A page size of ten starts again from the top and shows the first ten orders.
		new Select($("#listerPageSizePager-listBox")).selectByVisibleText("10");
		expectColumn("Order", orders.subList(0, 10));
		assertEquals("1-10 of " + orders.size(), pager());
	}

	@Test
	public void headerClicksSortAndTheTableMenuHidesShowsAndResets()
	{
		List<String> names = values("customers", "name", ALL);
		expectColumn("Name", names);
		header("Name").click();
		List<String> sorted = new ArrayList<>(names);
		// The first header click sorts ascending and ignores case, and the second reverses that
		// order, which Collections.reverse reproduces.
		sorted.sort(String.CASE_INSENSITIVE_ORDER);
		expectColumn("Name", sorted);
		header("Name").click();
		Collections.reverse(sorted);
		expectColumn("Name", sorted);

		// Picking the column's name in the table menu hides that column, and column then yields
		// null.
		tableMenu("City");
		eventually(null, () -> column("City"));
		tableMenu("Show all columns");
		// Each name, in the current sort order, is mapped to its customer's city, so the shown
		// City column must follow the name sort. get(0) takes the first match, so names are taken
		// to be unique.
		eventually(sorted.stream().map(n -> values("customers", "city", r -> r.get("name").equals(n)).get(0)).toList(), () -> column("City"));

		tableMenu("Reset filter/sorting");
		expectColumn("Name", names);
	}

	@Test
	public void reloadFetchesTheRowsAgain()
	{
		expectColumn("Name", values("customers", "name", ALL));
		// The cell text is changed only in the browser's DOM, so the reload button must fetch the
		// rows from the server again to bring the name back.
		js("[...document.querySelectorAll('tr[__gwt_row] td')].filter(t => t.innerText.trim() == 'Jo Smith')[0].innerText = 'changed'");
		assertFalse(column("Name").contains("Jo Smith"));
		click("#listerReloadButton-push");
		expectColumn("Name", values("customers", "name", ALL));
	}

	@Test
	public void textAndNumberFiltersNarrowTheRows()
	{
		enter(columnMenu("City").findElement(By.tagName("input")), "Berlin");
		expectColumn("Name", values("customers", "name", r -> r.get("city").startsWith("Berlin")));
		// A column with an active filter marks its header's parent element with the filtered
		// class.
		assertTrue(header("City").findElement(By.xpath("..")).getAttribute("class").contains("filtered"));
		press(columnMenu("City"), "Remove");
		expectColumn("Name", values("customers", "name", ALL));

		WebElement no = columnMenu("No.");
		// The No. filter has three inputs: equals at index 0, from at index 1 and to at index 2.
		List<WebElement> fields = no.findElements(By.tagName("input"));
		type(fields.get(1), "3");
		type(fields.get(2), "5");
		assertFalse("from/to disable equals", fields.get(0).isEnabled());
		press(no, "Apply");
		// From and to are both inclusive, so 3 and 5 keep ids 3, 4 and 5.
		expectColumn("Name", values("customers", "name", r -> Integer.parseInt(r.get("id")) >= 3 && Integer.parseInt(r.get("id")) <= 5));
		no = columnMenu("No.");
		press(no, "Remove");
		no = columnMenu("No.");
		type(no.findElements(By.tagName("input")).get(0), "x");
		// The class attribute must hold at least two words, meaning a class is added when the
		// input is not a number.
		assertTrue("a number filter marks a wrong number", no.findElements(By.tagName("input")).get(0).getAttribute("class").matches(".*\\S+\\s+\\S+.*"));
		type(no.findElements(By.tagName("input")).get(0), "7");
		press(no, "Apply");
		expectColumn("Name", values("customers", "name", r -> r.get("id").equals("7")));

		click("#headerPanelView-applicationsBox-entry-shop");
		new Select($("#listerPageSizePager-listBox")).selectByVisibleText("10");
		WebElement amount = columnMenu("Amount");
		// Index 1 is the from value, so only amounts of at least 100 remain. compareTo is used
		// because BigDecimal.equals also compares scale.
		type(amount.findElements(By.tagName("input")).get(1), "100");
		press(amount, "Apply");
		expectColumn("Order", grouped(values("orders", "no", r -> new BigDecimal(r.get("amount")).compareTo(new BigDecimal(100)) >= 0)));
	}

	@Test
	public void choiceAndDateFiltersNarrowTheRows()
	{
		columnMenu("Active").findElement(By.xpath(".//label[.='False']")).click();
		// The choice filter takes effect as soon as the label is clicked, without an Apply button.
		expectColumn("Name", values("customers", "name", r -> r.get("active").equals("false")));
		press(columnMenu("Active"), "Remove");

		WebElement state = columnMenu("State");
		state.findElement(By.xpath(".//label[.='Blocked']")).click();
		press(state, "Apply");
		// The label Blocked stands for the stored state value B.
		expectColumn("Name", values("customers", "name", r -> r.get("state").equals("B")));
		press(columnMenu("State"), "Remove");

		WebElement rating = columnMenu("Rating");
		rating.findElement(By.xpath(".//img[@title='High']/ancestor::tr[1]//input")).click();
		press(rating, "Apply");
		expectColumn("Name", values("customers", "name", r -> r.get("rating").equals("3")));
		press(columnMenu("Rating"), "Remove");

		WebElement visit = columnMenu("Last visit");
		// The first date box is the from date.
		type(visit.findElements(By.cssSelector("input.gwt-DateBox")).get(0), "Mar 1, 2024");
		press(visit, "Apply");
		// ISO date strings sort in the same order as the dates they hold, so a string compare
		// gives the inclusive from bound.
		expectColumn("Name", values("customers", "name", r -> r.get("lastVisit").compareTo("2024-03-01") >= 0));
		press(columnMenu("Last visit"), "Remove");

		WebElement born = columnMenu("Born");
		// The second date box is the to date. It includes its whole day, so the expected bound is
		// strictly before the following day.
		type(born.findElements(By.cssSelector("input.gwt-DateBox")).get(1), "Nov 30, 1965");
		press(born, "Apply");
		expectColumn("Name", values("customers", "name", r -> r.get("born").compareTo("1965-12-01") < 0));
	}

	@Test
	public void globalSearchFindsTheTermInAnyColumn()
	{
		WebElement search = $("#x4Activities input.gwt-TextBox");
		assertEquals("Name, city or e-mail", search.getAttribute("title"));
		enter(search, "berlin");
		// The term matches any column, ignoring case.
		expectColumn("Name", values("customers", "name", r -> r.values().stream().anyMatch(v -> v.toLowerCase().contains("berlin"))));
		enter(search, "blocked");
		// The search matches the shown state label, while the row map holds the code B, so the
		// expectation is written against the state.
		expectColumn("Name", values("customers", "name", r -> r.get("state").equals("B")));
		enter(search, "");
		expectColumn("Name", values("customers", "name", ALL));
	}

	@Test
	public void listerExamplePageFiltersByRegexSortsItsOwnRowsAndSavesTheChosenScope()
	{
		open("#listerexample");
		List<String> first = List.of("Hans", "Olaf", "Oscar", "Petra", "Rolf", "Dietmar", "Else", "R\u00fcdiger");
		expectColumn("Vorname", first);
		enter(columnMenu("Vorname").findElement(By.tagName("input")), "R.*");
		expectColumn("Vorname", "Rolf", "R\u00fcdiger");
		enter(columnMenu("Vorname").findElement(By.tagName("input")), "R");
		// R alone matches no name, because the regular expression has to cover the whole value.
		eventually("a regular expression matches the whole name", List.of(), () -> column("Vorname"));
		press(columnMenu("Vorname"), "Remove");
		expectColumn("Vorname", first);

		header("Nachname").click();
		// Names with umlauts sort by their base letters here.
		expectColumn("Nachname", "D\u00e4mlich", "Ehrlich", "Meier", "M\u00fcller", "Peter", "Peter", "Reinlich", "Rolfes");
		clickText("Conf Speichern");
		// Conf Speichern writes the lister's state as JSON into the page's textarea, which must
		// now hold the name sort.
		String state = $("textarea").getAttribute("value");
		assertTrue(state, state.contains("\"id\":\"name\"") && state.contains("ASC"));
		clickText("L");
		clickText("Conf Speichern");
		// With only L ticked, the saved text may contain neither a sort direction nor a filter
		// key.
		eventually("with only L ticked, the layout alone is saved", false, () -> {
			String layout = $("textarea").getAttribute("value");
			return layout.contains("ASC") || layout.contains("\"filter\"");
		});
		clickText("Fit to 100%");
		assertTrue("the last column's filter opens beside the table menu", columnMenu("Ist Mitarbeiter").isDisplayed());
		// Three Show Less clicks shrink the page so that seven of the eight rows are shown.
		for (int click = 0; click < 3; click++)
			clickText("Show Less");
		assertEquals("the page size pager is on the page, below the check boxes", "1-7 of 8", pager());
	}
}
