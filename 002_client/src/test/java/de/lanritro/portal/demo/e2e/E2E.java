/*
 * Base class of the browser tests: it starts a headless Chromium with a temporary profile and
 * download directory once per test class, and removes both afterwards. All helpers share the
 * static driver and poll through waitUntil, which ignores runtime exceptions so that stale or not
 * yet drawn GWT elements are simply looked up again. Login helpers first reset the origin's
 * cookies and storage, then drive the login dialog. The list helpers read lister columns, rows and
 * frames through JavaScript, and data() reads the stub CSV files so tests can compute their
 * expectations from the same rows the X4 replacement serves.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Comparator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Shared base of the browser tests: one headless Chromium per test class, the running web app at
 * the system property {@code x4p.baseUrl} (set by failsafe), and small helpers for waits, clicks
 * and the login.
 */
public abstract class E2E
{
	/**
	 * The default expects the app on the local port when the system property is missing.
	 */
	protected static final String BASE = System.getProperty("x4p.baseUrl", "http://127.0.0.1:8888/");
	/**
	 * Static so that every helper and subclass test uses the one browser started in startBrowser;
	 * it is null after stopBrowser.
	 */
	protected static WebDriver driver;
	/**
	 * Set as Chromium's download directory, so tests find downloaded files here under their served
	 * names.
	 */
	protected static Path downloads;
	private static Path profile;

	@BeforeClass
	public static void startBrowser() throws Exception
	{
		Logger.getLogger("org.openqa.selenium").setLevel(Level.SEVERE);
		// A fresh profile per class keeps cookies, storage and caches of one class out of the
		// next.
		profile = Files.createTempDirectory("e2e-profile");
		downloads = Files.createTempDirectory("e2e-downloads");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-quic", "--no-first-run",
				"--disable-background-networking", "--disable-component-update", "--disable-sync", "--disable-dev-shm-usage",
				"--window-size=1400,1000", "--user-data-dir=" + profile);
		Map<String, Object> prefs = new HashMap<>();
		prefs.put("download.default_directory", downloads.toString());
		// Without the prompt disabled, a headless browser would not save downloads into the
		// directory.
		prefs.put("download.prompt_for_download", false);
		options.setExperimentalOption("prefs", prefs);
		ChromeDriverService service = new ChromeDriverService.Builder()
				.usingDriverExecutable(new File(System.getProperty("webdriver.chrome.driver", "/usr/bin/chromedriver"))).build();
		driver = new ChromeDriver(service, options);
	}

	@AfterClass
	public static void stopBrowser() throws Exception
	{
		if (driver != null)
			driver.quit();
		driver = null;
		for (Path dir : new Path[] { profile, downloads })
			try (Stream<Path> files = Files.walk(dir))
			{
				// Sorting the paths in reverse order puts every file before the directory holding
				// it, so each directory is empty by the time it is deleted.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
	}

	/** Loads the app in English at the given suffix (query parameters and/or {@code #token}). */
	protected static void open(String suffix)
	{
		// Extra parameters are joined to locale=default with "&" unless they already start with
		// one; an empty suffix or a bare "#token" is kept as it is, e.g. "x=1#t" gives
		// "?locale=default&x=1#t".
		String query = suffix.startsWith("&") ? suffix : suffix.isEmpty() || suffix.startsWith("#") ? suffix : "&" + suffix;
		int hash = query.indexOf('#');
		String params = hash < 0 ? query : query.substring(0, hash);
		String token = hash < 0 ? "" : query.substring(hash);
		driver.get(BASE + "?locale=default" + params + token);
	}

	protected static <T> T waitUntil(Function<WebDriver, T> condition)
	{
		return waitUntil(20, condition);
	}

	protected static <T> T waitUntil(int seconds, Function<WebDriver, T> condition)
	{
		// Polling goes on while the condition gives null or false, and thrown runtime exceptions
		// such as stale elements count as a failed try; after the timeout a TimeoutException is
		// thrown.
		return new WebDriverWait(driver, Duration.ofSeconds(seconds)).ignoring(RuntimeException.class).until(condition);
	}

	/** The first visible element matching the CSS selector, waited for. */
	protected static WebElement $(String css)
	{
		return waitUntil(d -> d.findElements(By.cssSelector(css)).stream().filter(WebElement::isDisplayed).findFirst().orElse(null));
	}

	/** All visible elements matching the CSS selector (no wait). */
	protected static List<WebElement> $$(String css)
	{
		return driver.findElements(By.cssSelector(css)).stream().filter(WebElement::isDisplayed).collect(Collectors.toList());
	}

	/** The visible element whose own trimmed text is exactly {@code text}, waited for. */
	protected static WebElement text(String text)
	{
		By by = By.xpath("//*[normalize-space(text())=" + xpathLiteral(text) + "]");
		// Of several visible matches the last in document order is taken.
		return waitUntil(d -> d.findElements(by).stream().filter(WebElement::isDisplayed).reduce((a, b) -> b).orElse(null));
	}

	protected static boolean isShown(String css)
	{
		return !$$(css).isEmpty();
	}

	protected static void click(String css)
	{
		$(css).click();
	}

	protected static void clickText(String label)
	{
		text(label).click();
	}

	protected static void doubleClick(WebElement element)
	{
		new Actions(driver).doubleClick(element).perform();
	}

	/** Replaces the content of a text field and optionally presses Enter. */
	protected static void type(WebElement field, String value)
	{
		field.clear();
		field.sendKeys(value);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T js(String script, Object... args)
	{
		return (T) ((JavascriptExecutor) driver).executeScript(script, args);
	}

	/** The visible text of the page body. */
	protected static String pageText()
	{
		return driver.findElement(By.tagName("body")).getText();
	}

	protected static void waitForText(String expected)
	{
		waitUntil(d -> pageText().contains(expected));
	}

	/** Waits until {@code actual} gives {@code expected}, then asserts it (so a failure shows the last value). */
	protected static <T> void eventually(T expected, Supplier<T> actual)
	{
		try
		{
			// A timeout is caught so that the assertion below fails with the last value seen
			// rather than a bare timeout.
			waitUntil(d -> expected.equals(actual.get()));
		}
		catch (TimeoutException e)
		{
			// reported by the assertion below
		}
		assertEquals(expected, actual.get());
	}

	protected static <T> void eventually(String message, T expected, Supplier<T> actual)
	{
		try
		{
			eventually(expected, actual);
		}
		catch (AssertionError e)
		{
			// The message is put before the assertion's own text, so the failure names which case
			// went wrong.
			throw new AssertionError(message + ": " + e.getMessage(), e);
		}
	}

	/** Drops cookies and storage of the app's origin and loads the app (not logged in). */
	protected static void reset()
	{
		// Loading a page of the app first makes its origin current; deleting cookies and clearing
		// localStorage only reach the origin of the loaded page.
		driver.get(BASE + "?locale=default#none");
		driver.manage().deleteAllCookies();
		js("localStorage.clear()");
		open("");
	}

	/** From a fresh start, logs in and waits for the user menu. */
	protected static void loginAs(String user, String password)
	{
		reset();
		login(user, password);
		// The user menu shows only after a successful login, so waiting for it marks the end of
		// the login.
		$("#userMenu_button");
	}

	/** Fills in and submits the login dialog. */
	protected static void login(String user, String password)
	{
		WebElement dialog = dialog("Login");
		type(dialog.findElement(By.cssSelector("input.gwt-TextBox")), user);
		type(dialog.findElement(By.cssSelector("input.gwt-PasswordTextBox")), password);
		dialog.findElement(By.cssSelector("button.gwt-SubmitButton")).click();
	}

	/** The visible dialog box whose caption starts with {@code caption}, waited for. */
	protected static WebElement dialog(String caption)
	{
		// The caption is matched as a prefix, so "HTTP-404 object not found" also finds the dialog
		// once its caption gains a repeat count.
		return waitUntil(d -> d.findElements(By.cssSelector(".gwt-DialogBox")).stream()
				.filter(e -> e.isDisplayed() && e.findElement(By.cssSelector(".Caption")).getText().startsWith(caption)).findFirst().orElse(null));
	}

	protected static boolean isDialogShown(String caption)
	{
		return driver.findElements(By.cssSelector(".gwt-DialogBox")).stream()
				.anyMatch(e -> e.isDisplayed() && e.findElement(By.cssSelector(".Caption")).getText().startsWith(caption));
	}

	/** Clicks the button with that text inside the element. */
	protected static void press(WebElement within, String label)
	{
		within.findElement(By.xpath(".//button[normalize-space(.)=" + xpathLiteral(label) + "]")).click();
	}

	/** Whether a modal glass (a body child of class gwt-PopupPanelGlass) is shown. */
	protected static boolean glass()
	{
		// The glass counts as shown if it is rendered, judged by offsetParent or by a computed
		// display other than none.
		return js("return [...document.body.children].some(e => e.classList.contains('gwt-PopupPanelGlass') && e.offsetParent !== null"
				+ " || e.classList.contains('gwt-PopupPanelGlass') && getComputedStyle(e).display !== 'none')");
	}

	/** Clicks a navigator node by its node id. */
	protected static void node(String nodeId)
	{
		// waitUntil both waits for the node and retries a lookup that fails while the navigator is
		// redrawn.
		waitUntil(d -> d.findElement(By.id("navigatorNode_" + nodeId + "-content"))).click();
	}

	protected static String nodeText(String nodeId)
	{
		return driver.findElement(By.id("navigatorNode_" + nodeId + "-content")).getText().trim();
	}

	/** The texts of the lister's rows in the column with that header title (null if no such column). */
	protected static List<String> column(String title)
	{
		// The title box is found by its title attribute, its cell's index in the header row gives
		// the column, and up to eight ancestors are searched for the table holding the GWT rows;
		// no such title gives null, no rows an empty list.
		return js("var t = [...document.querySelectorAll('[id$=_titleBox]')].filter(e => e.offsetParent && e.title === arguments[0])[0];"
				+ "if (!t) return null; var th = t.closest('th'), i = [...th.parentElement.children].indexOf(th), g = th;"
				+ "for (var n = 0; n < 8 && g && !g.querySelector('tr[__gwt_row]'); n++) g = g.parentElement;"
				+ "return g && g.querySelector('tr[__gwt_row]') ? [...g.querySelectorAll('tr[__gwt_row]')].map(r => r.children[i].innerText.trim()) : [];", title);
	}

	/** Waits until the column shows exactly these texts, in this order. */
	protected static void expectColumn(String title, List<String> expected)
	{
		eventually(expected, () -> column(title));
	}

	protected static void expectColumn(String title, String... expected)
	{
		expectColumn(title, Arrays.asList(expected));
	}

	/** The header cell (title box) of a lister column. */
	protected static WebElement header(String title)
	{
		return $("[id$=_titleBox][title=" + cssLiteral(title) + "]");
	}

	/** Opens the column menu (filter editor) of a lister column and returns its popup. */
	protected static WebElement columnMenu(String title)
	{
		// The click happens inside the wait so that a header replaced between lookup and click is
		// looked up again instead of failing.
		waitUntil(d -> { // the header may be redrawn under the lookup
			header(title).findElement(By.xpath("..")).findElement(By.cssSelector("[id$=_columnPopupTrigger]")).click();
			return true;
		});
		// Any visible button or input in a popup panel leads to that panel, which is returned as
		// the menu.
		return $(".gwt-PopupPanel .gwt-Button, .gwt-PopupPanel input").findElement(By.xpath("ancestor::div[contains(@class,'gwt-PopupPanel')]"));
	}

	/** Opens the lister's table menu and clicks the item with that text. */
	protected static void tableMenu(String item)
	{
		// The trigger is clicked only when the item is not visible yet, so a menu already open is
		// not toggled shut.
		if (driver.findElements(By.cssSelector(".gwt-MenuItem")).stream().noneMatch(e -> e.isDisplayed() && e.getText().trim().equals(item)))
			$("[id$=_tablePopupTrigger]").click();
		menuItem(item).click();
	}

	/** A visible menu item whose text is (or, for column toggles, ends with) {@code text}. */
	protected static WebElement menuItem(String text)
	{
		return waitUntil(d -> d.findElements(By.cssSelector(".gwt-MenuItem")).stream()
				.filter(e -> e.isDisplayed() && e.getText().trim().equals(text)).findFirst().orElse(null));
	}

	/** The first visible lister row with a cell showing exactly {@code text}. */
	protected static WebElement row(String text)
	{
		// Rows are GWT table rows carrying the __gwt_row attribute; the row must have one cell
		// whose normalized text equals the text exactly.
		return waitUntil(d -> d.findElements(By.xpath("//tr[@__gwt_row][td[normalize-space(.)=" + xpathLiteral(text) + "]]"))
				.stream().filter(WebElement::isDisplayed).findFirst().orElse(null));
	}

	/** Selects the lister row showing {@code text} (clicks its cell). */
	protected static void select(String text)
	{
		// Clicking the matching cell rather than the row hits a spot the list handles as a click
		// on that row.
		row(text).findElement(By.xpath("td[normalize-space(.)=" + xpathLiteral(text) + "]")).click();
	}

	/**
	 * Double-clicks the lister row showing {@code text}, after selecting it: the selection redraws the list, so
	 * a double-click on an unselected row can land on a replaced row.
	 */
	protected static void doubleClickRow(String text)
	{
		String before = driver.getCurrentUrl();
		select(text);
		try
		{
			// Selecting changes the URL; if it stays unchanged for three seconds the row was
			// selected before and no redraw follows.
			waitUntil(3, d -> !d.getCurrentUrl().equals(before));
		}
		catch (TimeoutException e)
		{
			// the row was selected already
		}
		// The row is looked up again after the redraw, so the double-click lands on the row now
		// shown.
		doubleClick(row(text).findElement(By.xpath("td[normalize-space(.)=" + xpathLiteral(text) + "]")));
	}

	/** The pager's "from-to of total" text. */
	protected static String pager()
	{
		// A leaf element whose text matches digits-digits of digits, such as "1-5 of 12", is the
		// pager.
		return js("var e = [...document.querySelectorAll('div,span,td')].filter(e => e.offsetParent && e.children.length == 0"
				+ " && /^\\d+-\\d+ of \\d+$/.test(e.innerText.trim()))[0]; return e ? e.innerText.trim() : null;");
	}

	/** The src of the visible iframes, in document order. */
	protected static List<String> frames()
	{
		return js("return [...document.querySelectorAll('iframe')].filter(f => f.offsetParent).map(f => decodeURIComponent(f.src));");
	}

	/** The body text of the visible iframe whose src contains {@code part} (waits for it to load). */
	protected static String frameText(String part)
	{
		return waitUntil(d -> {
			String text = js("var f = [...document.querySelectorAll('iframe')].filter(f => f.offsetParent"
					+ " && decodeURIComponent(f.src).indexOf(arguments[0]) >= 0)[0];"
					+ "return f && f.contentDocument && f.contentDocument.body ? f.contentDocument.body.innerText : null;", part);
			// An iframe body that is missing, empty or still shows "Loading" gives null, so the
			// wait goes on until the page is there.
			return text == null || text.isEmpty() || text.startsWith("Loading") ? null : text;
		});
	}

	/** The visible texts of the tab labels. */
	protected static List<String> tabs()
	{
		return js("return [...document.querySelectorAll('.gwt-TabLayoutPanelTab')].filter(e => e.offsetParent).map(e => e.innerText.trim());");
	}

	/** Rows of a list of the X4 replacement, read from its data file (field id to cell text). */
	protected static List<Map<String, String>> data(String list)
	{
		try
		{
			// Lines starting with # and blank lines are skipped, and the directory can be moved
			// through the x4p.stubData property.
			List<String> lines = Files.readAllLines(Paths.get(System.getProperty("x4p.stubData", "../stubs/src/main/resources/x4stub"), list + ".csv"))
					.stream().filter(l -> !l.startsWith("#") && !l.isBlank()).collect(Collectors.toList());
			// Splitting with limit -1 keeps trailing empty cells, so "4;Dora;" still gives three
			// cells with an empty last field.
			String[] head = lines.get(0).split(";", -1);
			return lines.subList(1, lines.size()).stream().map(l -> {
				String[] cells = l.split(";", -1);
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < head.length; i++)
					row.put(head[i], cells[i]);
				return row;
			}).collect(Collectors.toList());
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** One field of the rows of a list that pass the condition, in file order. */
	protected static List<String> values(String list, String field, Predicate<Map<String, String>> where)
	{
		return data(list).stream().filter(where).map(r -> r.get(field)).collect(Collectors.toList());
	}

	protected static void enter(WebElement field, String value)
	{
		type(field, value);
		field.sendKeys(Keys.ENTER);
	}

	/** Whole numbers as the lister shows them (with grouping, e.g. 1,001). */
	protected static List<String> grouped(List<String> numbers)
	{
		// ENGLISH grouping inserts commas, e.g. "1005" becomes "1,005", as the lister shows whole
		// numbers.
		return numbers.stream().map(n -> String.format(java.util.Locale.ENGLISH, "%,d", Long.parseLong(n))).collect(Collectors.toList());
	}

	/** Number of rows of a list of the X4 replacement that pass the condition. */
	protected static int count(String list, Predicate<Map<String, String>> where)
	{
		// Orders are keyed by "no", every other list by "id".
		return values(list, list.equals("orders") ? "no" : "id", where).size();
	}

	/** Waits for a second window, returns the path of its URL, closes it and returns to the app. */
	protected static String otherWindowPath(String app)
	{
		String other = waitUntil(d -> d.getWindowHandles().stream().filter(h -> !h.equals(app)).findFirst().orElse(null));
		driver.switchTo().window(other);
		// The new window starts on about:blank, so the path is read only after its real URL has
		// loaded.
		waitUntil(d -> !d.getCurrentUrl().equals("about:blank"));
		// BASE loses its trailing slash before being removed, so the returned path keeps its
		// leading slash, e.g. "/X4PSupport/x4/page/...".
		String path = driver.getCurrentUrl().replace(BASE.replaceAll("/$", ""), "");
		driver.close();
		driver.switchTo().window(app);
		return path;
	}

	private static String cssLiteral(String s)
	{
		// Single quotes are escaped with a backslash so the title can sit inside a quoted CSS
		// attribute value.
		return "'" + s.replace("'", "\\'") + "'";
	}

	private static String xpathLiteral(String s)
	{
		// XPath string literals have no escape, so a text with a single quote is built with
		// concat, e.g. O'Neil becomes concat('O',"'",'Neil').
		return s.contains("'") ? "concat('" + s.replace("'", "',\"'\",'") + "')" : "'" + s + "'";
	}
}
