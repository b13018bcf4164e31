/*
 * Drives the portal header in a logged-in browser and checks what each control does. It covers the
 * about dialog, switching applications and returning with the logo, the overflow menu at narrow
 * widths, link menus that open dialogs, new windows or the same page, and the locale selector.
 * Every test starts from the @Before login. The helpers at the end read the application links
 * shown in the header, find the overflow button and open whichever header menu holds a given item,
 * so the tests never need to know which menu that is.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/** The header: applications, logo, link menus, about dialog, and the language selector below it. */
public class HeaderIT extends E2E
{
	@Before
	public void loggedIn()
	{
		// Runs before every test, so each one starts logged in on the main page.
		loginAs("jdoe", "Secret#1");
	}

	@Test
	public void aboutDialogShowsTheVersionsOfTheBuild()
	{
		headerMenu("About X4 Portal demo").click();
		WebElement about = dialog("About X4 Portal demo");
		// The expected version is built from the same system properties the build may set, with
		// fixed defaults when they are absent, in the form "<version> rev. <revision>".
		String v = System.getProperty("x4p.version", "1.0-SNAPSHOT") + " rev. " + System.getProperty("x4p.revision", "1");
		// skip(1) drops the dialog's title line, so the list compares the body lines and the Ok
		// button text in their order.
		assertEquals(List.of("Version: " + v, "based on", "X4 Activities " + v, "Ok"), about.getText().lines().skip(1).toList());
		press(about, "Ok");
		eventually(false, () -> isDialogShown("About"));
	}

	@Test
	public void applicationSwitchShowsItsNavigatorAndTheLogoReturnsToTheMainOne()
	{
		click("#headerPanelView-applicationsBox-entry-shop");
		eventually(true, () -> $("#headerPanelView-applicationsBox-entry-shop").getAttribute("class").contains("active"));
		assertFalse($("#headerPanelView-applicationsBox-entry-crm").getAttribute("class").contains("active"));
		// Only the first five orders are expected, which is the first page of the shop list.
		expectColumn("Order", grouped(values("orders", "no", r -> true)).subList(0, 5));
		assertEquals("All orders", $(".gwt-TreeItem-selected").getText());

		$("#x4Activities img[src$='img/logo.png']").click();
		expectColumn("Name", values("customers", "name", r -> true));
		// Once the logo has brought back the main navigator, no application button may keep the
		// active class.
		assertTrue(driver.findElements(By.cssSelector("button.active[id^=headerPanelView-applicationsBox]")).isEmpty());

		// The current handle lets otherWindowPath tell the newly opened window apart from this
		// one.
		String app = driver.getWindowHandle();
		click("#headerPanelView-applicationsBox-entry-reports");
		assertEquals("the external application opens in a new window", "/X4PSupport/x4/page/reports/overview", otherWindowPath(app));
	}

	@Test
	public void aNarrowWindowMovesApplicationsIntoTheOverflowMenuAndAWideOneBringsThemBack()
	{
		eventually(List.of("CRM", "Shop", "Reports"), HeaderIT::applicationLinks);
		// The finally restores the wide window even when an assertion fails, so later tests do not
		// run in a 640-pixel window.
		try
		{
			driver.manage().window().setSize(new Dimension(640, 800));
			// At 640 pixels only the first application fits, and the other two are expected in the
			// overflow menu opened next.
			eventually(List.of("CRM"), HeaderIT::applicationLinks);
			overflowButton().click();
			menuItem("Shop");
			menuItem("Reports");
			// The second click closes the overflow menu again before the window is widened.
			overflowButton().click();
		}
		finally
		{
			driver.manage().window().setSize(new Dimension(1400, 1000));
		}
		eventually(List.of("CRM", "Shop", "Reports"), HeaderIT::applicationLinks);
		assertFalse(overflowButton().isDisplayed());
	}

	@Test
	public void linkMenusOpenTheirLinksAsConfigured()
	{
		String app = driver.getWindowHandle();
		headerMenu("Help").click();
		WebElement help = dialog("Help");
		// BASE loses its trailing slash before it is cut from the iframe source, which leaves a
		// path that begins with a slash.
		assertEquals("/X4PSupport/x4/page/help/index", help.findElement(By.tagName("iframe")).getAttribute("src").replace(BASE.replaceAll("/$", ""), ""));
		assertFalse("a dialog link is not modal", glass());
		assertEquals("the configured size", new Dimension(600, 400), help.findElement(By.tagName("iframe")).getSize());
		// The dialog's close control is the element with role button.
		help.findElement(By.cssSelector("[role=button]")).click();
		eventually(false, () -> isDialogShown("Help"));

		headerMenu("About the data").click();
		assertTrue(frameText("/help/data").startsWith("help / data"));
		assertTrue("a modal dialog link covers the page", glass());
		dialog("About the data").findElement(By.cssSelector("[role=button]")).click();
		eventually(false, HeaderIT::glass);

		click("#userMenu_button");
		click("#userMenu_userLink_0");
		assertTrue(frameText("/user/profile").startsWith("user / profile"));
		dialog("My profile").findElement(By.cssSelector("[role=button]")).click();
		eventually(false, () -> isDialogShown("My profile"));

		headerMenu("Company site").click();
		assertEquals("/X4PSupport/x4/page/links/company", otherWindowPath(app));

		// This link replaces the current page instead of opening a window, so the test waits for
		// the URL of the same window.
		headerMenu("Partner portal").click();
		waitUntil(d -> d.getCurrentUrl().endsWith("/X4PSupport/x4/page/links/partners"));
		assertTrue(pageText().startsWith("links / partners"));
	}

	@Test
	public void localeSwitchReloadsInTheChosenLanguageAndIsRemembered()
	{
		new Select($("#mainAppView-localePanel select")).selectByVisibleText("Deutsch");
		// Choosing a language reloads the page with a locale parameter, and "Zeilen" then confirms
		// that the lister's texts are German.
		waitUntil(d -> d.getCurrentUrl().contains("locale=de"));
		waitForText("Zeilen");
		click("#userMenu_button");
		assertTrue(isShown("#userMenu_logout") && $("#userMenu_logout").getText().equals("Abmelden"));

		// Loading BASE without any parameter must come back with locale=de, which shows that the
		// choice was stored.
		driver.get(BASE);
		waitUntil(d -> d.getCurrentUrl().contains("locale=de"));
		new Select($("#mainAppView-localePanel select")).selectByVisibleText("English");
		// English is sent as locale=default rather than as a language code.
		waitUntil(d -> d.getCurrentUrl().contains("locale=default"));
		waitForText("rows");
		assertEquals("English", new Select($("#mainAppView-localePanel select")).getFirstSelectedOption().getText());
	}

	/** The texts of the application links shown in the header (not those in its overflow menu). */
	private static List<String> applicationLinks()
	{
		return $$("[id^=headerPanelView-applicationsBox-entry]").stream().map(e -> e.getText().trim()).toList();
	}

	/** The applications' overflow button. */
	private static WebElement overflowButton()
	{
		return driver.findElement(By.xpath("//button[@id='headerMenu_button'][.='>>']"));
	}

	/** Clicks through the visible header menu buttons until one shows a menu item with that text. */
	private static WebElement headerMenu(String item)
	{
		// Each header menu button is opened in turn and searched for a visible menu item with the
		// exact whitespace-normalised text. A match is returned with its menu still open;
		// otherwise the button is clicked again to close its menu. The text is placed in a
		// single-quoted XPath literal, so it must not contain an apostrophe. Returning null when
		// no button offers the item lets the wait try all buttons again.
		return waitUntil(d -> {
			for (WebElement button : $$("#headerMenu_button"))
			{
				button.click();
				List<WebElement> found = new ArrayList<>(d.findElements(By.xpath("//*[contains(@class,'gwt-MenuItem')][normalize-space(.)='" + item + "']")));
				// Items of closed menus can match the XPath too, so only displayed items count.
				found.removeIf(e -> !e.isDisplayed());
				if (!found.isEmpty())
					return found.get(0);
				button.click();
			}
			return null;
		});
	}
}
