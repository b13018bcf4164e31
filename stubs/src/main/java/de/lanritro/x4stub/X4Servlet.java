/*
 * Stand-in for the X4 server, which can't be had here (see stubs/README.md). Written from the portal's server
 * code (what it sends and parses, ../shared/notes/X4-PROTOCOL.md calls B1-B11) and the client code that opens
 * X4 pages itself. Mapped at /x4/* of the context /X4PSupport; works on the data of X4Data; changed passwords,
 * issued tokens (ValidTokenList) and saved lister states live in memory.
 */
package de.lanritro.x4stub;

import de.lanritro.jaas_support.ValidTokenList;
import de.lanritro.jaas_support.X4Token;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** The X4 calls: login, password, application config, navigators, buttons, lists, lister states, pages. */
public class X4Servlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static final String TOKEN = "X-X4Token";
	private static final long SHORT_MILLIS = 30L * 60 * 1000;
	private static final long LONG_MILLIS = 14L * 24 * 60 * 60 * 1000;
	private static final String[][] FILTERS = { { "string", "StringFilter" }, { "boolean", "BooleanFilter" },
			{ "integer", "IntegerFilter" }, { "decimal", "DecimalFilter" }, { "datetime", "DatetimeFilter" },
			{ "enum", "EnumFilter" } };

	private transient X4Data data;
	/** Saved lister states: "user\nnavigator\nfolder" to (name to data) in access order (guarded by itself). */
	private final Map<String, LinkedHashMap<String, String>> states = new HashMap<String, LinkedHashMap<String, String>>();

	/** A request the replacement can't read. */
	private static final class BadRequest extends Exception {
		private static final long serialVersionUID = 1L;

		BadRequest(String msg) {
			super(msg);
		}
	}

	@Override
	public void init() throws ServletException {
		try {
			data = new X4Data();
		} catch (Exception e) {
			throw new ServletException("X4 replacement: data files unreadable", e);
		}
	}

	/**
	 * Replaces HttpServlet's own dispatch to doGet, doPost and the others, so HEAD, OPTIONS and
	 * TRACE get no built-in answer: every HTTP method reaches the path routing below, and the
	 * calls that need GET or POST check it through method(), which answers 405.
	 */
	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String path = req.getPathInfo() == null ? "" : req.getPathInfo();
		String[] seg = path.replaceFirst("^/", "").split("/", -1);
		resp.setHeader("Cache-Control", "no-cache, no-store");
		try {
			if (seg.length == 2 && "login".equals(seg[0]) && !"changePassword".equals(seg[1])) {
				if ("cantAccess".equals(seg[1])) {
					if (method(req, resp, "POST")) {
						cantAccess(req, resp);
					}
				} else if ("whoami".equals(seg[1]) || "whoamiLT".equals(seg[1])) {
					if (method(req, resp, "GET")) {
						login(req, resp, "whoamiLT".equals(seg[1]));
					}
				} else {
					status(resp, 404, "unknown login call");
				}
				return;
			}
			X4Data.User user = user(req);
			if (user == null) {
				boolean html = "page".equals(seg[0]) || "download".equals(seg[0]);
				send(resp, 401, html ? "text/html" : "text/plain", html ? page("Not logged in", "<p>Please log in to the portal first.</p>") : "no valid token");
				return;
			}
			route(req, resp, seg, user);
		} catch (BadRequest e) {
			status(resp, 400, e.getMessage());
		}
	}

	private void route(HttpServletRequest req, HttpServletResponse resp, String[] seg, X4Data.User user)
			throws IOException, BadRequest {
		String ctx = req.getContextPath();
		switch (seg[0]) {
		case "login":
			if (seg.length != 2) {
				status(resp, 404, "unknown login call");
			} else if (method(req, resp, "POST")) {
				changePassword(req, resp, user);
			}
			break;
		case "applicationConfig":
			if (method(req, resp, "GET")) {
				xml(resp, applicationConfig(ctx));
			}
			break;
		case "nav":
			if (method(req, resp, "GET")) {
				navigator(resp, seg, ctx);
			}
			break;
		case "buttons":
			Xml.El buttons = seg.length == 2 ? data.find("buttons", seg[1]) : null;
			if (buttons == null) {
				status(resp, 404, "no such button config");
			} else if (method(req, resp, "GET")) {
				xml(resp, buttons(buttons, ctx));
			}
			break;
		case "list":
			Lister list = seg.length == 2 ? data.lists.get(seg[1]) : null;
			if (list == null) {
				status(resp, 404, "no such list");
			} else if (method(req, resp, "POST")) {
				Xml.El request = parse(req.getInputStream().readAllBytes(), "PageRequest");
				Xml x = new Xml();
				list.writePage(x, request, X4Data.query(req.getQueryString()), data, ctx);
				xml(resp, x);
			}
			break;
		case "listerState":
			if (method(req, resp, "POST")) {
				listerState(req, resp, user);
			}
			break;
		case "download":
			if (method(req, resp, "POST")) {
				download(req, resp, seg);
			}
			break;
		case "page":
			send(resp, 200, "text/html", page(req, seg, user));
			break;
		default:
			status(resp, 404, "unknown X4 call");
		}
	}

	// ---------------------------------------------------------------- login (B1, B2, B3)

	private void login(HttpServletRequest req, HttpServletResponse resp, boolean longTerm) throws IOException {
		String auth = req.getHeader("Authorization");
		X4Data.User user;
		if (auth == null) {
			user = user(req);
			if (user == null) {
				status(resp, 401, "no credentials");
				return;
			}
		} else {
			String pair;
			try {
				if (!auth.regionMatches(true, 0, "Basic ", 0, 6)) {
					throw new IllegalArgumentException();
				}
				pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				loginFailed(resp, "TECHNICAL");
				return;
			}
			int colon = pair.indexOf(':');
			user = colon < 0 ? null : data.users.get(pair.substring(0, colon));
			if (user == null) {
				loginFailed(resp, "USER_NOT_FOUND");
				return;
			}
			synchronized (user) {
				if (!same(pair.substring(colon + 1), user.password)) {
					loginFailed(resp, "PASSWORD_WRONG");
					return;
				}
			}
			X4Token token = X4Token.create(user.login, longTerm ? LONG_MILLIS : SHORT_MILLIS);
			ValidTokenList.getInstance().add(token);
			resp.setHeader(TOKEN, token.toString());
		}
		Xml x = new Xml().start("Subject");
		x.start("Principal").attr("class", "x4stub.DisplayNamePrincipal").attr("name", user.displayName).end();
		x.start("Principal").attr("class", "x4stub.LoginPrincipal").attr("name", user.login).end();
		synchronized (user) {
			x.start("UserState").leaf("password_change_required", String.valueOf(user.changeRequired))
					.leaf("password_change_forbidden", String.valueOf(user.changeForbidden)).end();
		}
		xml(resp, x.end());
	}

	private static void loginFailed(HttpServletResponse resp, String key) throws IOException {
		resp.setHeader("X-X4-Login-Failed", key);
		status(resp, 401, key);
	}

	private void changePassword(HttpServletRequest req, HttpServletResponse resp, X4Data.User user)
			throws IOException, BadRequest {
		Xml.El body = parse(req.getInputStream().readAllBytes(), "ChangePassword");
		String oldPw = body.kid("oldPassword") == null ? "" : body.kid("oldPassword").text;
		String newPw = body.kid("newPassword") == null ? "" : body.kid("newPassword").text;
		if (user.changeForbidden) {
			status(resp, 403, "password change forbidden");
			return;
		}
		List<String> msgs = new ArrayList<String>();
		synchronized (user) {
			if (!same(oldPw, user.password)) {
				msgs.add("Old password wrong");
			}
			msgs.addAll(X4Data.passwordRuleErrors(newPw));
			if (newPw.equals(oldPw)) {
				msgs.add("New password equals the old one");
			}
			if (msgs.isEmpty()) {
				user.password = newPw;
				user.changeRequired = false;
			}
		}
		if (msgs.isEmpty()) {
			// the portal logs out after a change: every session of the user ends here too
			ValidTokenList.getInstance().removeTokens(user.login);
			resp.setStatus(204);
			return;
		}
		// a failed change keeps the session: the portal dropped its token cookie before asking
		resp.setHeader(TOKEN, req.getHeader(TOKEN));
		Xml x = new Xml().start("ErrorResponse").start("messages");
		for (String msg : msgs) {
			x.leaf("msg", msg);
		}
		xml(resp, x.end().end());
	}

	private void cantAccess(HttpServletRequest req, HttpServletResponse resp) throws IOException, BadRequest {
		Xml.El body = parse(req.getInputStream().readAllBytes(), "CantAccess");
		String newPw = body.kid("newPasswd") == null ? "" : body.kid("newPasswd").text;
		if (newPw.isEmpty()) {
			throw new BadRequest("no new password");
		}
		X4Data.User user = data.userByEmail(body.kidText("email"));
		// the answer is the same whether the address is known or not
		if (user != null && !user.changeForbidden) {
			synchronized (user) {
				user.password = newPw;
				user.changeRequired = true;
			}
			ValidTokenList.getInstance().removeTokens(user.login);
			// stands in for the e-mail that would carry the new password
			log("cantAccess: new password of " + user.login + " for " + user.email + ": " + newPw);
		}
		resp.setStatus(204);
	}

	private static boolean same(String given, String stored) {
		return MessageDigest.isEqual(given.getBytes(StandardCharsets.UTF_8), stored.getBytes(StandardCharsets.UTF_8));
	}

	/** @return the user of a valid X-X4Token header, else of the browser's X-X4Token cookie, or null */
	private X4Data.User user(HttpServletRequest req) {
		String value = req.getHeader(TOKEN);
		if ((value == null || value.isEmpty()) && req.getCookies() != null) {
			for (Cookie c : req.getCookies()) {
				if (TOKEN.equals(c.getName()) && value == null) {
					value = c.getValue();
				}
			}
		}
		X4Token token = ValidTokenList.getInstance().get(value);
		return token == null ? null : data.users.get(token.getLogin());
	}

	// ---------------------------------------------------------------- application config, navigators, buttons (B4-B7)

	private Xml applicationConfig(String ctx) {
		Xml x = new Xml().start("ApplicationConfig");
		Xml.El main = data.portal.kid("main");
		x.start("Main").attr("baseUrl", ctx + "/x4/nav/" + main.attr("navigator"))
				.attr("logoUrl", data.url(ctx, main.attr("logo"))).end();
		x.start("Applications");
		for (Xml.El app : data.portal.kids("application")) {
			String nav = app.attr("navigator");
			x.start("Application").attr("appId", app.attr("id")).attr("displayName", app.attr("name"))
					.attr("default", app.attr("default")).attr("iconUrl", data.url(ctx, app.attr("icon")))
					.attr("baseUrl", nav != null ? ctx + "/x4/nav/" + nav : data.url(ctx, app.attr("url")))
					.attr("contentType", nav != null ? "NAVIGATOR" : "EXTERNAL_LINK").end();
		}
		x.end();
		for (String[] kind : new String[][] { { "external", "ExternalLinks" }, { "help", "HelpLinks" }, { "user", "UserLinks" } }) {
			x.start(kind[1]);
			for (Xml.El link : data.portal.kids("link")) {
				if (kind[0].equals(link.attr("kind"))) {
					x.start("Link").attr("url", data.url(ctx, link.attr("url"))).attr("displayName", link.attr("name"))
							.attr("iconUrl", data.url(ctx, link.attr("icon"))).attr("target", link.attr("target"))
							.attr("width", link.attr("width")).attr("height", link.attr("height")).end();
				}
			}
			x.end();
		}
		return x.end();
	}

	/** nav/<id>[/<key of the scope row>][/update]: a navigator config or its update. */
	private void navigator(HttpServletResponse resp, String[] seg, String ctx) throws IOException {
		Xml.El nav = seg.length > 1 ? data.find("navigator", seg[1]) : null;
		Lister scope = nav == null || nav.attr("scope") == null ? null : data.lists.get(nav.attr("scope"));
		int n = scope == null ? 2 : 3;
		boolean update = seg.length == n + 1 && "update".equals(seg[n]);
		Map<String, String> row = scope == null || seg.length < n ? null : scope.find(scope.key, seg[2]);
		if (nav == null || seg.length < n || seg.length > n + 1 || seg.length == n + 1 && !update || scope != null && row == null) {
			status(resp, 404, "no such navigator");
			return;
		}
		// a scoped navigator (one per customer) gets an id of its own per row
		String id = nav.attr("id") + (row == null ? "" : "-" + seg[2]);
		Xml x = new Xml();
		if (update) {
			x.start("NavigatorUpdate").attr("targetNavigator", id);
			List<Xml.El> marked = new ArrayList<Xml.El>();
			collectMarked(nav, marked);
			if (!marked.isEmpty()) {
				x.start("UpdateNodes");
				for (Xml.El node : marked) {
					x.start("UpdateNode").attr("targetNode", node.attr("id"));
					marker(x, node, row);
					x.end();
				}
				x.end();
			}
		} else {
			x.start("NavigatorConfig").attr("navigatorId", id);
			if (nav.attr("update") != null) {
				String base = ctx + "/x4/nav/" + nav.attr("id") + (row == null ? "" : "/" + X4Data.encode(seg[2], true));
				x.start("NavigatorUpdates").start("NavigatorUpdate").attr("url", base + "/update")
						.attr("interval", nav.attr("update")).end().end();
			}
			x.start("NavigatorNode").attr("nodeType", "ROOT").attr("nodeId", "root")
					.attr("nodeName", X4Data.fill(nav.attr("name"), row, false));
			for (Xml.El node : nav.kids) {
				node(x, node, row, ctx);
			}
			x.end();
		}
		xml(resp, x.end());
	}

	private static void collectMarked(Xml.El parent, List<Xml.El> out) {
		for (Xml.El node : parent.kids) {
			if (node.attr("marker") != null) {
				out.add(node);
			}
			collectMarked(node, out);
		}
	}

	private void node(Xml x, Xml.El node, Map<String, String> row, String ctx) {
		boolean leaf = "leaf".equals(node.name);
		x.start("NavigatorNode").attr("nodeType", leaf ? "LEAF" : "NODE").attr("nodeId", node.attr("id"))
				.attr("nodeName", X4Data.fill(node.attr("name"), row, false))
				.attr("nodeIconUrl", data.url(ctx, node.attr("icon")));
		if (leaf) {
			String list = node.attr("list");
			String content = list != null ? "x4/list/" + list : node.attr("page") != null ? "x4/page/" + node.attr("page") : null;
			x.attr("nodeContentUrl", data.url(ctx, X4Data.fill(content, row, true)))
					.attr("nodeButtonUrl", node.attr("buttons") == null ? null : ctx + "/x4/buttons/" + node.attr("buttons"))
					.attr("contentType", node.attr("type", list != null ? "LISTER_DETAIL" : "NONE"))
					.attr("isDefaultNode", node.attr("default")).attr("defaultListerPageSize", node.attr("pageSize"));
		}
		marker(x, node, row);
		for (Xml.El kid : node.kids) {
			node(x, kid, row, ctx);
		}
		if (node.attr("search") != null) {
			x.start("GlobalSearch").attr("enabled", "true").leaf("helpText", node.attr("search")).end();
		}
		if (node.attr("header") != null) {
			x.start("ContentHeader").attr("url", ctx + "/x4/page/" + node.attr("header"))
					.attr("height", node.attr("headerHeight")).end();
		}
		x.end();
	}

	/** The marker of a node: the count of rows of its list reference (none shown for 0). */
	private void marker(Xml x, Xml.El node, Map<String, String> row) {
		if (node.attr("marker") != null) {
			int count = data.count(node.attr("marker"), row);
			x.start("Marker").attr("value", count == 0 ? "" : String.valueOf(count))
					.attr("fgColor", node.attr("markerFg")).attr("bgColor", node.attr("markerBg")).end();
		}
	}

	private Xml buttons(Xml.El config, String ctx) {
		Xml x = new Xml().start("ActionButtonConfig").attr("iconSize", config.attr("iconSize"));
		for (Xml.El b : config.kids("button")) {
			x.start("Button").attr("buttonId", b.attr("id")).attr("displayName", b.attr("name"))
					.attr("toolTip", b.attr("tooltip")).attr("selectionNeeded", b.attr("selection"))
					.attr("actionType", b.attr("action")).attr("iconURL", data.url(ctx, b.attr("icon")))
					.attr("processURL", data.url(ctx, b.attr("url"))).attr("displayType", b.attr("display"))
					.attr("width", b.attr("width")).attr("height", b.attr("height"))
					.attr("defaultClose", b.attr("defaultClose"));
			filtering(x, "DisplayFiltering", b.kid("display"));
			filtering(x, "ActivationFiltering", b.kid("activation"));
			x.end();
		}
		return x.end();
	}

	private static void filtering(Xml x, String name, Xml.El filters) {
		if (filters == null) {
			return;
		}
		x.start(name);
		for (Xml.El f : filters.kids) {
			for (String[] kind : FILTERS) {
				if (kind[0].equals(f.name)) {
					x.start("FilterEntry").start(kind[1]).attr("id", f.attr("id")).attr("min", f.attr("min"))
							.attr("max", f.attr("max"));
					if ("boolean".equals(f.name)) {
						x.attr("value", f.attr("value"));
					} else if ("string".equals(f.name)) {
						x.text(f.attr("value"));
					} else if ("enum".equals(f.name)) {
						for (String item : f.attr("items").split(" ")) {
							x.start("EnumFilterItem").attr("id", item).end();
						}
					}
					x.end().end();
				}
			}
		}
		x.end();
	}

	// ---------------------------------------------------------------- lister states (B9-B11)

	private void listerState(HttpServletRequest req, HttpServletResponse resp, X4Data.User user)
			throws IOException, BadRequest {
		Xml.El s = parse(req.getInputStream().readAllBytes(), "EditListerState");
		String action = String.valueOf(s.kidText("actionType"));
		String name = s.kidText("dataName");
		String key = user.login + "\n" + s.kidText("navigatorId") + "\n" + s.kidText("folderId");
		Xml x = null;
		synchronized (states) {
			LinkedHashMap<String, String> folder = states.get(key);
			switch (action) {
			case "LOAD":
				String value = folder == null || name == null ? null : folder.get(name);
				if (value == null) {
					status(resp, 404, "no such lister state");
					return;
				}
				x = new Xml().start("ListerState").leaf("data", value).end();
				break;
			case "LOAD_NAMES":
				List<String> names = folder == null ? new ArrayList<String>() : new ArrayList<String>(folder.keySet());
				Collections.reverse(names);
				x = new Xml().start("ListerStateNames");
				for (String n : names) {
					x.leaf("name", n);
				}
				x.end();
				break;
			case "SAVE":
				if (name == null) {
					throw new BadRequest("no dataName");
				}
				if (folder == null) {
					folder = new LinkedHashMap<String, String>(16, 0.75f, true);
					states.put(key, folder);
				}
				folder.put(name, s.kid("data") == null ? "" : s.kid("data").text);
				// like the portal's local storage: the least recently used names beyond maxEntries go
				int max = Lister.intOf(s.kidText("maxEntries"));
				while (max > 0 && folder.size() > max) {
					folder.remove(folder.keySet().iterator().next());
				}
				break;
			case "REMOVE":
				if (folder != null) {
					folder.remove(name);
				}
				break;
			case "REMOVE_ALL_OF_FOLDER":
				states.remove(key);
				break;
			default:
				throw new BadRequest("unknown actionType " + action);
			}
		}
		if (x == null) {
			resp.setStatus(204);
		} else {
			xml(resp, x);
		}
	}

	// ---------------------------------------------------------------- pages the browser opens

	/**
	 * The CSV of a DownloadRequest: from the loading view's form field x4pPayload (base64) or an XML body. The
	 * list and its query parameters come from ListerURI (else the download URL's last segment).
	 */
	private void download(HttpServletRequest req, HttpServletResponse resp, String[] seg) throws IOException, BadRequest {
		byte[] xml = req.getInputStream().readAllBytes();
		String text = new String(xml, StandardCharsets.ISO_8859_1).trim();
		if (!text.startsWith("<")) {
			String payload = X4Data.query(text).get("x4pPayload");
			try {
				xml = Base64.getMimeDecoder().decode(payload == null ? "" : payload);
			} catch (IllegalArgumentException e) {
				throw new BadRequest("payload is not base64");
			}
		}
		Xml.El request = parse(xml, "DownloadRequest");
		String listerUri = request.kidText("ListerURI") == null ? "" : request.kidText("ListerURI");
		int q = listerUri.indexOf('?');
		String listPath = q < 0 ? listerUri : listerUri.substring(0, q);
		Lister list = data.lists.get(listPath.substring(listPath.lastIndexOf('/') + 1));
		if (list == null && seg.length == 2) {
			list = data.lists.get(seg[1]);
		}
		if (list == null) {
			status(resp, 404, "no such list");
			return;
		}
		Xml.El settings = request.kid("ListerSettings");
		List<Map<String, String>> rows = list.select(X4Data.query(q < 0 ? null : listerUri.substring(q + 1)),
				settings == null ? null : settings.kid("Filtering"));
		list.sort(rows, settings == null ? null : settings.kid("Sorting"));
		rows = Lister.page(rows, settings == null ? null : settings.kid("Paging"));
		Xml.El format = request.kid("FormatSettings");
		resp.setHeader("Content-Disposition", "attachment; filename=\"" + list.id + ".csv\"");
		send(resp, 200, "text/csv", list.csv(rows, format == null ? null : format.kid("CSV"), data, req.getContextPath()));
	}

	/**
	 * page/<what was asked>: a small HTML page showing it. page/<list>/<action>[/<field>/<value> | /<key>] shows
	 * that row; page/<list>/header counts the list's rows.
	 */
	private String page(HttpServletRequest req, String[] seg, X4Data.User user) {
		List<String> parts = Arrays.asList(seg).subList(1, seg.length);
		Lister list = parts.isEmpty() ? null : data.lists.get(parts.get(0));
		String action = list != null && parts.size() > 1 ? parts.get(1) : "";
		StringBuilder body = new StringBuilder();
		body.append("<p class=\"ask\">").append(Xml.escape(req.getMethod())).append(' ')
				.append(Xml.escape(req.getRequestURI())).append(" &ndash; ").append(Xml.escape(user.displayName)).append("</p>");
		if (list != null && parts.size() >= 3) {
			String field = parts.size() >= 4 ? parts.get(2) : list.key;
			String value = parts.get(parts.size() >= 4 ? 3 : 2);
			Map<String, String> row = list.find(field, value);
			row = row != null ? row : list.find(field, value.replace('+', ' '));
			if (row == null) {
				body.append("<p>No row with ").append(Xml.escape(field)).append(" = ").append(Xml.escape(value)).append(".</p>");
			} else {
				body.append("<table>");
				for (Xml.El f : list.fields) {
					body.append("<tr><th>").append(Xml.escape(f.attr("name"))).append("</th><td>")
							.append(Xml.escape(shown(f, row.get(f.attr("id")), req.getContextPath()))).append("</td></tr>");
				}
				body.append("</table>");
			}
		} else if (list != null && "header".equals(action)) {
			Xml.El enumField = null;
			for (Xml.El f : list.fields) {
				enumField = enumField == null && "ENUM_TEXT".equals(f.attr("type")) ? f : enumField;
			}
			body.append("<p>").append(list.rows.size()).append(" rows");
			for (Xml.El item : enumField == null ? Collections.<Xml.El>emptyList() : enumField.kids("item")) {
				body.append(", ").append(Xml.escape(item.attr("name"))).append(": ")
						.append(list.select(Collections.singletonMap(enumField.attr("id"), item.attr("id")), null).size());
			}
			body.append("</p>");
		}
		if (!req.getParameterMap().isEmpty()) {
			body.append("<table>");
			for (Map.Entry<String, String[]> p : req.getParameterMap().entrySet()) {
				body.append("<tr><th>").append(Xml.escape(p.getKey())).append("</th><td>")
						.append(Xml.escape(String.join(", ", p.getValue()))).append("</td></tr>");
			}
			body.append("</table>");
		}
		String title = list == null ? String.join(" / ", parts) : list.name + (action.isEmpty() ? "" : ": " + action);
		return page(title, body.toString());
	}

	private String shown(Xml.El field, String value, String ctx) {
		for (Xml.El item : field.kids("item")) {
			if (item.attr("id").equals(value)) {
				return item.attr("name");
			}
		}
		boolean link = "URI".equals(field.attr("type")) || "IMAGE".equals(field.attr("type"));
		return link && !value.isEmpty() ? data.url(ctx, value.split(" ", 2)[0]) : value;
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + Xml.escape(title) + "</title><style>"
				+ "body{font:13px sans-serif;margin:6px}h1{font-size:15px;margin:0 0 4px}.ask{color:#666;margin:0 0 6px}"
				+ "th{text-align:left;padding-right:12px}</style></head><body><h1>" + Xml.escape(title) + "</h1>" + body
				+ "</body></html>";
	}

	// ---------------------------------------------------------------- helpers

	private static Xml.El parse(byte[] body, String root) throws BadRequest {
		Xml.El el;
		try {
			el = Xml.parse(new ByteArrayInputStream(body));
		} catch (Exception e) {
			throw new BadRequest("unreadable XML: " + e.getMessage());
		}
		if (!root.equals(el.name)) {
			throw new BadRequest("expected " + root + ", got " + el.name);
		}
		return el;
	}

	/** @return true if the request has that method; else answers 405 */
	private static boolean method(HttpServletRequest req, HttpServletResponse resp, String method) throws IOException {
		if (method.equals(req.getMethod())) {
			return true;
		}
		resp.setHeader("Allow", method);
		status(resp, 405, "use " + method);
		return false;
	}

	private static void xml(HttpServletResponse resp, Xml x) throws IOException {
		send(resp, 200, "application/xml", x.toString());
	}

	private static void status(HttpServletResponse resp, int status, String msg) throws IOException {
		send(resp, status, "text/plain", msg + "\n");
	}

	private static void send(HttpServletResponse resp, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		resp.setStatus(status);
		resp.setContentType(type + ";charset=UTF-8");
		resp.setContentLength(bytes.length);
		resp.getOutputStream().write(bytes);
	}
}
