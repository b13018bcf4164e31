/*
 * Calls the portal's script API from the page through js and checks the effect in the browser. It
 * covers dialogs opened and closed by their ids, the lister API and ListUpdate on the shown list,
 * and the animated loading image. Setup logs in and waits for the full customer list, so the
 * lister calls have rows to act on.
 */
package de.lanritro.portal.demo.e2e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** What page scripts get from the portal: x4p.dialogs, x4p.lister.api, ListUpdate and getLoadingIndicatorImage. */
public class PageScriptIT extends E2E
{
	@Before
	public void loggedIn()
	{
		loginAs("jdoe", "Secret#1");
		expectColumn("Name", values("customers", "name", r -> true));
	}

	@Test
	public void dialogsOpenAndCloseByTheirIds()
	{
		// Script numbers arrive in Java as long, and the id is turned into a string before it is
		// passed to close.
		long message = js("return x4p.dialogs.open.message('INFO', 'Note', 'Saved.')");
		assertTrue(dialog("Note").getText().contains("Saved."));
		assertEquals(true, js("return x4p.dialogs.close(arguments[0] + '', false)", message));
		eventually(false, () -> isDialogShown("Note"));
		// Closing the same id a second time returns false.
		assertEquals("a closed dialog is gone", false, js("return x4p.dialogs.close(arguments[0] + '', false)", message));

		for (boolean ok : new boolean[] { true, false })
		{
			// The callback is registered under the returned dialog id, so the button pressed sets
			// window.answer to true for Ok and false for Cancel.
			js("var id = x4p.dialogs.open.confirm('Sure?', 'Delete it?'); x4pCallbacks[id] = {cb: function (r) { window.answer = r; }};");
			press(dialog("Sure?"), ok ? "Ok" : "Cancel");
			eventually(ok, () -> js("return window.answer"));
			eventually(false, () -> isDialogShown("Sure?"));
		}

		// The last argument asks for a modal dialog, which the glass check below confirms.
		long frame = js("return x4p.dialogs.open.iframe('Help', '/X4PSupport/x4/page/help/index', '300px', '200px', true)");
		WebElement help = dialog("Help");
		assertEquals(String.valueOf(frame), help.findElement(By.tagName("iframe")).getAttribute("dialogId"));
		assertTrue(frameText("/help/index").startsWith("help / index"));
		assertTrue("a modal frame dialog covers the page", glass());
		assertEquals(true, js("return x4p.dialogs.close(arguments[0] + '', true)", frame));
		eventually(false, () -> isDialogShown("Help"));
	}

	@Test
	public void listerApiAndListUpdateWorkOnTheShownList()
	{
		// There is no key before a row is selected; after selection the key is the customer's id
		// as a string.
		assertEquals(null, js("return x4p.lister.api.getSelectedKey()"));
		select("Anna Berg");
		eventually("2", () -> js("return x4p.lister.api.getSelectedKey()"));
		assertEquals(false, js("return x4p.lister.api.isMultiSelectionEnabled()"));
		assertEquals("object", js("var d = x4p.lister.api.getDatasource(); return d === null ? null : typeof d"));

		// The city parameter filters the list, and the unknown key leaves the result unchanged.
		js("ListUpdate.injectListParameters({city: 'Berlin', ignored: 5})");
		expectColumn("Name", values("customers", "name", r -> r.get("city").equals("Berlin")));
		// The DOM edit before each call means only a fresh fetch can show the name again, for both
		// reload and list.
		js("[...document.querySelectorAll('tr[__gwt_row] td')].filter(t => t.innerText.trim() == 'Jo Smith')[0].innerText = 'changed'");
		js("ListUpdate.reload()");
		expectColumn("Name", values("customers", "name", r -> r.get("city").equals("Berlin")));
		js("[...document.querySelectorAll('tr[__gwt_row] td')].filter(t => t.innerText.trim() == 'Jo Smith')[0].innerText = 'changed'");
		js("ListUpdate.list()");
		expectColumn("Name", values("customers", "name", r -> r.get("city").equals("Berlin")));
	}

	@Test
	public void loadingIndicatorImageAnimatesUntilReleased() throws InterruptedException
	{
		js("window.img = getLoadingIndicatorImage().imageProvider.createImage(); document.body.appendChild(img);");
		// The path is looked for in the background image and src together, so either way of
		// showing the image passes.
		assertTrue(js("return getComputedStyle(img).backgroundImage + img.src").toString().contains("static/img/loading_48px.png"));
		java.util.Set<String> positions = new java.util.HashSet<>();
		// Eight samples taken 60 ms apart must give more than one background position while the
		// image animates.
		for (int i = 0; i < 8; i++, Thread.sleep(60))
			positions.add(js("return getComputedStyle(img).backgroundPosition"));
		assertNotEquals("the image moves through its frames", 1, positions.size());
		js("getLoadingIndicatorImage().imageProvider.releaseImage(img)");
		String stopped = js("return getComputedStyle(img).backgroundPosition");
		// After release, the position must stay as it was over 400 ms.
		Thread.sleep(400);
		assertEquals(stopped, js("return getComputedStyle(img).backgroundPosition"));
	}
}
