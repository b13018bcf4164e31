package de.lanritro.portal.demo.e2e;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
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
	protected static final String BASE = System.getProperty("x4p.baseUrl", "http://127.0.0.1:8888/");
	protected static WebDriver driver;
	protected static Path downloads;
	private static Path profile;

	@BeforeClass
	public static void startBrowser() throws Exception
	{
		profile = Files.createTempDirectory("e2e-profile");
		downloads = Files.createTempDirectory("e2e-downloads");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless=new", "--no-sandbox", "--disable-gpu", "--disable-quic", "--no-first-run",
				"--disable-background-networking", "--disable-component-update", "--disable-sync", "--disable-dev-shm-usage",
				"--window-size=1400,1000", "--user-data-dir=" + profile);
		Map<String, Object> prefs = new HashMap<>();
		prefs.put("download.default_directory", downloads.toString());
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
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
	}

	/** Loads the app in English at the given suffix (query parameters and/or {@code #token}). */
	protected static void open(String suffix)
	{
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

	private static String xpathLiteral(String s)
	{
		return s.contains("'") ? "concat('" + s.replace("'", "',\"'\",'") + "')" : "'" + s + "'";
	}
}
