/*
 * Exercises the login dialog, its error messages, the password change, the logout and the password
 * request against the server's user accounts. The tests share account state. The first test in
 * name order changes one account's password. The last one requests a new password for that account
 * and expects the changed password to be refused. loginError, okButton and menuItems read the
 * dialog's message, the Ok button of the change dialog and the items of the open user menu.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Login dialog, its messages, the password request, the password change and the logout, against the users
 * of the X4 replacement. The password request runs last: it gives anna a new, unknown password.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginIT extends E2E
{
	@Test
	public void changePasswordRejectsABrokenRuleThenChangesIt()
	{
		loginAs("jdoe", "Secret#1");
		click("#userMenu_button");
		click("#userMenu_changePassword");
		List<WebElement> typed = dialog("Change password").findElements(By.cssSelector("input.gwt-PasswordTextBox"));
		type(typed.get(0), "Secret#1");
		type(typed.get(1), "Secret#2!");
		type(typed.get(2), "Secret#2!");
		// Ok becomes enabled once the old password and two matching new ones meet the rules.
		// Cancel is pressed next, so this account's password is not changed.
		eventually(true, () -> okButton().isEnabled());
		press(dialog("Change password"), "Cancel");
		eventually(false, () -> isDialogShown("Change password"));
		assertTrue(isShown("#userMenu_button"));
		click("#userMenu_button");
		click("#userMenu_changePassword");
		// A cancelled change empties its fields, so a reopened dialog starts with Ok disabled.
		assertFalse("the emptied fields of a cancelled change offer no OK", okButton().isEnabled());
		press(dialog("Change password"), "Cancel");

		reset();
		// This account has to change its password at login, so the change dialog opens by itself.
		login("anna", "Anna#2024");
		WebElement dialog = dialog("Change password");
		List<WebElement> fields = dialog.findElements(By.cssSelector("input.gwt-PasswordTextBox"));
		WebElement ok = okButton();
		type(fields.get(0), "Anna#2024");
		type(fields.get(1), "short1");
		type(fields.get(2), "short1");
		// Each broken rule adds one line to the policy text.
		eventually("Password too short\nNeeds a special character", () -> $(".x4pPasswordPolicy").getText());
		assertFalse(ok.isEnabled());

		// A wrong old password passes the checks in the browser and enables Ok; only the server
		// rejects it.
		type(fields.get(0), "Wrong#2024");
		type(fields.get(1), "Anna#2025!");
		type(fields.get(2), "Anna#2025!");
		eventually(true, ok::isEnabled);
		ok.click();
		eventually("Old password wrong", () -> $(".x4pPasswordPolicy").getText());

		// The new-password field still holds the value typed earlier, so only the old password and
		// the confirmation are typed again.
		type(fields.get(0), "Anna#2024");
		type(fields.get(2), "Anna#2025!");
		eventually(true, ok::isEnabled);
		ok.click();
		// The old password must now fail and the new one must succeed.
		login("anna", "Anna#2024");
		eventually("Incorrect password.", LoginIT::loginError);
		login("anna", "Anna#2025!");
		click("#userMenu_button");
		// The first item of the user menu is the user's display name.
		eventually("Anna Berg", () -> menuItems().get(0));
		assertFalse(isDialogShown("Change password"));
	}

	@Test
	public void loginShowsTheUserAndLogoutFromTheUserMenuAsksAgain() throws Exception
	{
		loginAs("jdoe", "Secret#1");
		$("#navigatorNode_cust-content");
		click("#userMenu_button");
		assertEquals(List.of("Jo Doe", "My profile", "Change password", "Logout"), menuItems());
		// The session token is kept before logout so the server can be asked directly with it
		// afterwards.
		String token = driver.manage().getCookieNamed("X-X4Token").getValue();
		click("#userMenu_logout");
		dialog("Login");
		assertFalse(isShown("#userMenu_button"));
		open("");
		dialog("Login");
		HttpRequest config = HttpRequest.newBuilder(URI.create(BASE + "X4PSupport/x4/applicationConfig")).header("X-X4Token", token).build();
		// A direct request with the old token must get 401. This shows that logout ended the
		// session on the server and not only in the browser.
		assertEquals("the X4 server ended the session too", 401,
				HttpClient.newHttpClient().send(config, HttpResponse.BodyHandlers.discarding()).statusCode());

		loginAs("guest", "Guest#123");
		click("#userMenu_button");
		assertEquals("a user who may not change the password is not offered it", List.of("Guest", "My profile", "Logout"), menuItems());
	}

	@Test
	public void loginTellsWhatIsWrong()
	{
		reset();
		login("jdoe", "Secret#2");
		eventually("Incorrect password.", LoginIT::loginError);
		login("nobody", "Secret#1");
		eventually("User not found.", LoginIT::loginError);
		login("jdoe", "");
		eventually("Please insert your Username and Password.", LoginIT::loginError);
		assertFalse(isShown("#userMenu_button"));
	}

	@Test
	public void requestingAPasswordNeedsAnAddressAndResetsThePassword()
	{
		reset();
		clickText("Can't access your account?");
		WebElement dialog = dialog("Request password");
		// Pressing the request button with an empty address must show the address message.
		press(dialog, "Request password");
		eventually(true, () -> dialog.getText().contains("Please enter a valid email address."));
		type(dialog.findElement(By.cssSelector("input.gwt-TextBox")), "anna@example.org");
		assertFalse(dialog.getText().contains("Please enter a valid email address."));
		press(dialog, "Request password");
		dialog("Login");
		login("anna", "Anna#2025!");
		eventually("anna's password was replaced by the X4 replacement", "Incorrect password.", LoginIT::loginError);
	}

	/** The message of the login dialog (empty if none). */
	private static String loginError()
	{
		String text = dialog("Login").getText();
		// The message is the first line of the dialog that ends in a full stop or exclamation
		// mark, which skips labels and button texts. When no line qualifies, the result is empty.
		return text.lines().filter(l -> l.endsWith(".") || l.endsWith("!")).findFirst().orElse("");
	}

	private static WebElement okButton()
	{
		return dialog("Change password").findElement(By.xpath(".//button[normalize-space(.)='Ok']"));
	}

	private static List<String> menuItems()
	{
		// Only items inside a popup panel count, which is where the open user menu appears.
		return $$(".gwt-PopupPanel .gwt-MenuItem").stream().map(e -> e.getText().trim()).collect(Collectors.toList());
	}
}
