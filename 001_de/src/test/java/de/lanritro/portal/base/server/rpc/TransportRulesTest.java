/*
 * Checks the transport rules behind every call to the X4 server against one portal started for the
 * whole class: how HTTP statuses become results or exceptions, how the X-X4Token cookie is set,
 * sent and deleted, and which paths the URL builder accepts. Each request runs through portal.call
 * or portal.run, so the request-bound filter state is present. portal.cookies acts as the
 * browser's cookie jar; it is emptied before every test so each one starts logged out.
 */
package de.lanritro.portal.base.server.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.portal.base.server.PortalServer;
import de.lanritro.portal.base.server.rpc.filter.X4PSecurityCookieFilter;
import de.lanritro.portal.base.server.rpc.util.X4URLBuilder;
import de.lanritro.portal.base.shared.applicationConfig.action.RequestApplicationConfigAction;
import de.lanritro.portal.base.shared.exception.MethodNotAllowedException;
import de.lanritro.portal.base.shared.exception.NotAuthenticatedActionException;
import de.lanritro.portal.base.shared.exception.NotAuthorizedActionException;
import de.lanritro.portal.base.shared.exception.NotFoundException;
import de.lanritro.portal.base.shared.exception.RestServiceUnavailableException;
import de.lanritro.portal.base.shared.login.action.LoginAction;

import java.io.InputStream;
import java.net.HttpCookie;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules every X4 call rests on: HttpExecutor's status mapping, SecurityLogic's token cookie
 * and X4URLBuilder's host check, each inside a real portal request (see PortalServer).
 */
public class TransportRulesTest {

	private static PortalServer portal;

	/**
	 * Starting the server once per class keeps the tests fast; the tests still must not depend on
	 * each other's cookies, which newBrowser enforces.
	 */
	@BeforeClass
	public static void startPortal() throws Exception {
		portal = PortalServer.start();
	}

	@AfterClass
	public static void stopPortal() throws Exception {
		portal.stop();
	}

	@Before
	public void newBrowser() {
		portal.cookies.clear();
	}

	/** GET /status/{code} through a new HttpExecutor and X4URLBuilder, as the handlers do */
	private Object get(int status) throws Exception {
		// Runs inside portal.call because X4PSecurityCookieFilter.getHttpRequest() needs a request
		// in progress to supply the servlet context that HttpExecutor is given.
		return portal.call(() -> {
			HttpExecutor<String> http = new HttpExecutor<>(new HttpResponseParser<String>() {
				@Override
				public String parse(InputStream in) throws Exception {
					// The parser reads the whole body as UTF-8, so a 200 answer of "<ok/>" comes
					// back as that exact string.
					return new String(in.readAllBytes(), "UTF-8");
				}
			}, X4PSecurityCookieFilter.getHttpRequest().getServletContext());
			return http.get(urlBuilder().createX4Url("/status/" + status));
		});
	}

	private static X4URLBuilder urlBuilder() {
		return portal.injector.getInstance(X4URLBuilder.class);
	}

	private void assertFails(int status, Class<? extends ActionException> type, String message) throws Exception {
		try {
			get(status);
			fail("HTTP " + status + " gave a result");
		} catch (ActionException e) {
			// Compares the exact class, not assignability, so for 500 a subclass of
			// ActionException would fail the test just as a wrong type would.
			assertEquals("HTTP " + status, type, e.getClass());
			// A null message skips the message check, for statuses whose text is not part of the
			// rule.
			if (message != null) {
				assertEquals(message, e.getMessage());
			}
		}
	}

	@Test
	public void statusMapping() throws Exception {
		assertEquals("<ok/>", get(200));
		// 204 carries no body, so the executor gives null instead of calling the parser.
		assertNull(get(204));
		try {
			get(401);
			fail();
		} catch (NotAuthenticatedActionException e) {
			// The 401 answer carries a reason, which must reach the caller as getReason().
			assertEquals("USER_LOCKEDOUT", e.getReason());
		}
		assertFails(403, NotAuthorizedActionException.class, null);
		assertFails(404, NotFoundException.class, null);
		assertFails(405, MethodNotAllowedException.class, null);
		assertFails(500, ActionException.class, "internal server error occured");
		assertFails(503, RestServiceUnavailableException.class, "maintenance");
		// Any status without its own mapping falls back to a plain ActionException whose message
		// names the status, as 418 shows.
		assertFails(418, ActionException.class, "HTTP418 occured.");
	}

	@Test
	public void tokenCookie() throws Exception {
		portal.run(new LoginAction("jdoe", "Secret#1", false));
		// setCookie returns the Set-Cookie the last call sent for that name, so each login is
		// checked on its own answer.
		HttpCookie token = portal.setCookie("X-X4Token");
		assertTrue(token.isHttpOnly());
		assertEquals("/", token.getPath());
		// the cookie lives as long as the token: 30 minutes for whoami, 14 days for whoamiLT
		assertTrue(token.getMaxAge() + "", Math.abs(token.getMaxAge() - 30 * 60) < 60);
		// The third LoginAction argument asks for the long-lived token, which must give a cookie
		// of about 1209600 seconds.
		portal.run(new LoginAction("jdoe", "Secret#1", true));
		assertTrue(Math.abs(portal.setCookie("X-X4Token").getMaxAge() - 14 * 24 * 3600) < 60);

		// the cookie goes to the X4 server as X-X4Token header; without it the X4 server says 401
		portal.run(new RequestApplicationConfigAction(null));
		// Removing the cookie from the jar stands in for a browser without the token, so the next
		// call reaches the X4 server without the header.
		portal.cookies.remove("X-X4Token");
		try {
			portal.run(new RequestApplicationConfigAction(null));
			fail("application config without token");
		} catch (NotAuthenticatedActionException expected) {
		}
	}

	@Test
	public void wrongPasswordDeletesToken() throws Exception {
		portal.run(new LoginAction("jdoe", "Secret#1", false));
		try {
			portal.run(new LoginAction("jdoe", "wrong", false));
			fail("logged in with a wrong password");
		} catch (NotAuthenticatedActionException e) {
			assertEquals("PASSWORD_WRONG", e.getReason());
		}
		// A failed login answers with Max-Age 0, which makes the browser drop the old token; the
		// jar then holds none.
		assertEquals(0, portal.setCookie("X-X4Token").getMaxAge());
		assertNull(portal.cookies.get("X-X4Token"));
	}

	@Test
	public void hostCheck() throws Exception {
		String base = "http://127.0.0.1:" + portal.port;
		// A path starting with "/" is appended to the configured host and port unchanged.
		assertEquals(base + "/X4PSupport/x4/applicationConfig", urlBuilder().createX4Url("/X4PSupport/x4/applicationConfig"));
		// Each of these would, appended to the base, either move the host (the "@" form turns the
		// base into user info) or not start a path; null must fail as well.
		for (String bad : new String[] { "@example.org/x", ".example.org/x", "x", null }) {
			try {
				urlBuilder().createX4Url(bad);
				fail(bad + " was accepted");
			} catch (ActionException expected) {
			}
		}
		// Clearing the host property shows that no URL is built without a configured host; finally
		// puts the old value back so later tests keep their host.
		String host = System.clearProperty("x4p.x4.host");
		try {
			urlBuilder().createX4Url("/x");
			fail("no X4 host configured, yet an URL");
		} catch (ActionException expected) {
		} finally {
			System.setProperty("x4p.x4.host", host);
		}
	}
}
