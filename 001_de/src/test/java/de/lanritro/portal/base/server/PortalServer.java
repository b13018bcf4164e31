/*
 * Runs the portal's servlet side and the X4 replacement in one Jetty, so a test can run any action
 * through the web app's own filters and injector. The run method wraps the action in a job and
 * hands it to call, which stores it in static fields and POSTs to the dispatch path. The InRequest
 * servlet runs the job on Jetty's request thread and stores its result or exception; call then
 * reads the Set-Cookie headers into the cookie jar and returns or rethrows. The only order the
 * code requires is start, then any number of run or call invocations, then stop.
 */
package de.lanritro.portal.base.server;

import com.google.inject.Injector;
import com.gwtplatform.dispatch.rpc.server.Dispatch;
import com.gwtplatform.dispatch.rpc.shared.Action;
import com.gwtplatform.dispatch.rpc.shared.Result;

import de.lanritro.x4stub.X4Servlet;

import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The portal's server half as it runs: one Jetty on a free port of 127.0.0.1 with the demo web app
 * at {@code /} (its real WEB-INF/web.xml: GuiceFilter, X4PGuiceServletContextListener, init params)
 * and the X4 replacement's X4Servlet at {@code /X4PSupport/x4/*}; {@code /status/<code>} answers
 * with that status for the transport tests.
 * <p>
 * Actions don't travel as GWT-RPC (a Java client for it would be a project of its own). Instead the
 * test POSTs to {@code /test/dispatch/}: the request passes GuiceFilter and, as the path ends in
 * {@code /dispatch/}, X4PSecurityCookieFilter, reaches a small servlet that runs the job through
 * GWTP's {@link Dispatch} of the listener's injector (what DispatchServiceImpl calls), and returns
 * its cookies to this class, which plays the browser's cookie jar. GuiceFilter's pipeline is
 * static, so only one PortalServer may run at a time.
 */
public final class PortalServer {

	/**
	 * Static because Jetty creates the InRequest servlet itself, so these fields are the only
	 * channel between call and the request thread. They are volatile so the request thread sees
	 * the job and call sees the result or error.
	 */
	private static volatile Callable<?> job;
	private static volatile Object result;
	private static volatile Exception error;

	/**
	 * Port 0 lets the system choose a free port; start reads the chosen port back once the server
	 * is running.
	 */
	private final Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
	private final HttpClient http = HttpClient.newHttpClient();
	/** the browser's cookies */
	public final Map<String, String> cookies = new LinkedHashMap<>();
	/** the Set-Cookie headers of the last call */
	public final List<HttpCookie> setCookies = new ArrayList<>();
	public int port;
	/** the injector X4PGuiceServletContextListener built for the web app */
	public Injector injector;

	public static PortalServer start() throws Exception {
		PortalServer p = new PortalServer();
		WebAppContext portal = new WebAppContext("../002_client/src/main/webapp", "/");
		// The web app loads classes from the test class path first, so InRequest sees the same
		// static fields as this class and Guice sees the same Dispatch class.
		portal.setParentLoaderPriority(true);
		portal.addServlet(InRequest.class, "/test/dispatch/");
		ServletContextHandler x4 = new ServletContextHandler();
		x4.setContextPath("/X4PSupport");
		x4.addServlet(X4Servlet.class, "/x4/*");
		ServletContextHandler status = new ServletContextHandler();
		status.setContextPath("/status");
		status.addServlet(Status.class, "/*");
		p.server.setHandler(new ContextHandlerCollection(portal, x4, status));
		p.server.start();
		// The real port is known only after start; call uses it to build the request URL.
		p.port = ((ServerConnector) p.server.getConnectors()[0]).getLocalPort();
		// the attribute GuiceServletContextListener stores its injector under
		p.injector = (Injector) portal.getServletContext().getAttribute(Injector.class.getName());
		// These properties point the portal's X4 connection at this same Jetty, where the
		// X4Servlet is mounted. They can only be set after start, once the port is known.
		System.setProperty("x4p.x4.host", "127.0.0.1");
		System.setProperty("x4p.x4.httpPort", Integer.toString(p.port));
		return p;
	}

	public void stop() throws Exception {
		server.stop();
	}

	/** Dispatches the action as the dispatch servlet would; returns its result or throws its exception. */
	@SuppressWarnings("unchecked")
	public <R extends Result> R run(Action<R> action) throws Exception {
		// The Dispatch is taken from the web app's injector inside the request, so its
		// request-scoped objects belong to that request.
		return (R) call(() -> injector.getInstance(Dispatch.class).execute(action));
	}

	/** Runs the job inside a portal request to /test/dispatch/ that carries the cookies. */
	public synchronized Object call(Callable<?> todo) throws Exception {
		job = todo;
		// Cleared before each call so a result or exception from an earlier call is never returned
		// again.
		result = null;
		error = null;
		HttpRequest.Builder rb = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/test/dispatch/"))
				.POST(HttpRequest.BodyPublishers.noBody());
		if (!cookies.isEmpty()) {
			StringBuilder c = new StringBuilder();
			// Joins the stored cookies in insertion order; for example a=1 and b=2 give "a=1;
			// b=2".
			cookies.forEach((k, v) -> c.append(c.length() > 0 ? "; " : "").append(k).append('=').append(v));
			rb.header("Cookie", c.toString());
		}
		HttpResponse<String> resp = http.send(rb.build(), HttpResponse.BodyHandlers.ofString());
		setCookies.clear();
		for (String h : resp.headers().allValues("Set-Cookie")) {
			for (HttpCookie c : HttpCookie.parse(h)) {
				setCookies.add(c);
				// Max age 0 means the server deleted the cookie, so the jar drops it. Any other
				// value stores or overwrites it.
				if (c.getMaxAge() == 0) {
					cookies.remove(c.getName());
				} else {
					cookies.put(c.getName(), c.getValue());
				}
			}
		}
		// The job's exception is rethrown as is, so a test can catch specific types such as
		// NotAuthenticatedActionException.
		if (error != null) {
			throw error;
		}
		return result;
	}

	public HttpCookie setCookie(String name) {
		// Looks only at the last call's headers, and returns null when that call did not set the
		// named cookie.
		return setCookies.stream().filter(c -> c.getName().equals(name)).findFirst().orElse(null);
	}

	public static class InRequest extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void doPost(HttpServletRequest req, HttpServletResponse resp) {
			try {
				// Runs on Jetty's thread inside the request, after the filters, so the job sees
				// the request state they set up. No response body is written.
				result = job.call();
			} catch (Exception e) {
				error = e;
			}
		}
	}

	public static class Status extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void service(HttpServletRequest req, HttpServletResponse resp) throws java.io.IOException {
			// These login-failure and reason headers are sent with every status, so transport code
			// can be tested on how it reads them on any code.
			resp.setHeader("X-X4-Login-Failed", "USER_LOCKEDOUT");
			resp.setHeader("X-X4Reason", "maintenance");
			// The path after /status gives the code, so /status/503 answers 503. A path that is
			// not a number throws NumberFormatException.
			resp.setStatus(Integer.parseInt(req.getPathInfo().substring(1)));
			if (resp.getStatus() == 200) {
				// Only a 200 gets a body, a minimal XML document.
				resp.getWriter().write("<ok/>");
			}
		}
	}
}
