/*
 * Saves a customer sort as a named preset, loads it back and removes it. This runs once on the
 * page where the server keeps presets and once on the local copy where the browser keeps them.
 * saveSortedPreset logs in at the given context, saves the descending name sort and resets the
 * table. load and organiseAway then work through the table menu's dialogs, and presetNames reads
 * the names offered in a dialog's select.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * Saving, loading and organising lister presets: at /, where x4p.listerPref.remoteStorageEnabled is set, the
 * X4 replacement keeps them; at /local/ (the tests' second copy of the demo, see the pom) the browser does.
 */
public class PresetsIT extends E2E
{
	@Test
	public void theX4ReplacementKeepsThePresets()
	{
		List<String> names = saveSortedPreset("", "Names Z-A (X4)");
		// Clearing the browser's storage and reloading shows that the preset is kept elsewhere;
		// after the reload the reset, unsorted list is shown.
		js("localStorage.clear()");
		driver.navigate().refresh();
		expectColumn("Name", names);
		// The load dialog must list this preset alone.
		assertEquals("presets of the X4 replacement survive the browser's storage", List.of("Names Z-A (X4)"), load("Names Z-A (X4)"));
		expectColumn("Name", descending(names));
		organiseAway("Names Z-A (X4)");
	}

	@Test
	public void withoutRemoteStorageTheBrowserKeepsThePresets()
	{
		List<String> names = saveSortedPreset("local/", "Names Z-A (browser)");
		// A localStorage key containing this prefix must hold the preset's name.
		assertTrue(js("return Object.keys(localStorage).some(k => k.indexOf('lpd.jdoe.crm.persistent.') >= 0 && localStorage[k].indexOf('Names Z-A (browser)') >= 0)"));
		doubleClickRow("Jo Smith");
		driver.findElement(By.linkText("X4 Portal demo")).click();
		eventually("selecting the home crumb drops the stored trail", null, () -> js("return localStorage.getItem('crumb-0')"));
		assertTrue(load("Names Z-A (browser)").contains("Names Z-A (browser)"));
		expectColumn("Name", descending(names));
		organiseAway("Names Z-A (browser)");

		// Back at the server-kept page, the load dialog must not list the preset that was stored
		// only in the browser.
		driver.get(BASE + "?locale=default");
		tableMenu("Load Filters and Sorting");
		assertTrue("the X4 replacement never saw the local preset", !presetNames(dialog("Load Filters and Sorting")).contains("Names Z-A (browser)"));
	}

	/** Logs in at the context, sorts customers by name descending, saves that as a preset and resets the table. */
	private static List<String> saveSortedPreset(String context, String preset)
	{
		// reset comes first so that the login happens on the page of the given context.
		reset();
		driver.get(BASE + context + "?locale=default");
		login("jdoe", "Secret#1");
		List<String> names = values("customers", "name", r -> true);
		expectColumn("Name", names);
		// Two header clicks give ascending and then descending order, which matches
		// descending(names).
		header("Name").click();
		header("Name").click();
		expectColumn("Name", descending(names));

		tableMenu("Save Filters and Sorting");
		WebElement save = dialog("Save Filters and Sorting");
		// The name field must start out as "default" before the preset name replaces it.
		assertEquals("the default name is offered", "default", save.findElement(By.cssSelector("input.gwt-TextBox")).getAttribute("value"));
		type(save.findElement(By.cssSelector("input.gwt-TextBox")), preset);
		press(save, "Save");
		eventually(false, () -> isDialogShown("Save Filters and Sorting"));
		// Resetting after the save proves that the later load is what restores the sort.
		tableMenu("Reset filter/sorting");
		expectColumn("Name", names);
		return names;
	}

	/** Opens the load dialog, loads the preset and returns the names the dialog listed. */
	private static List<String> load(String preset)
	{
		tableMenu("Load Filters and Sorting");
		WebElement load = dialog("Load Filters and Sorting");
		// The options fill in asynchronously. Returning null while the list is empty keeps the
		// wait going, and the names listed are returned.
		List<String> listed = waitUntil(d -> presetNames(load).isEmpty() ? null : presetNames(load));
		new Select(load.findElement(By.tagName("select"))).selectByVisibleText(preset);
		press(load, "Load");
		eventually(false, () -> isDialogShown("Load Filters and Sorting"));
		return listed;
	}

	/** Removes the preset in the organise dialog and checks the load dialog no longer lists it. */
	private static void organiseAway(String preset)
	{
		tableMenu("Organize Filters and Sorting");
		WebElement organise = dialog("Organize Filters and Sorting");
		waitUntil(d -> presetNames(organise).contains(preset));
		new Select(organise.findElement(By.tagName("select"))).selectByVisibleText(preset);
		press(organise, "Remove");
		eventually(false, () -> isDialogShown("Organize Filters and Sorting"));
		tableMenu("Load Filters and Sorting");
		WebElement load = dialog("Load Filters and Sorting");
		// The load dialog is reopened to confirm that the removed name has gone from its list.
		eventually(false, () -> presetNames(load).contains(preset));
		press(load, "Cancel");
		assertFalse(isDialogShown("Load Filters and Sorting"));
	}

	private static List<String> presetNames(WebElement dialog)
	{
		return dialog.findElements(By.cssSelector("select option")).stream().map(WebElement::getText).collect(Collectors.toList());
	}

	private static List<String> descending(List<String> names)
	{
		// Sorting while ignoring case and then reversing gives the order produced by two Name
		// header clicks.
		List<String> sorted = new ArrayList<>(names);
		sorted.sort(String.CASE_INSENSITIVE_ORDER);
		Collections.reverse(sorted);
		return sorted;
	}
}
