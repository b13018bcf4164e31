/*
 * Part of the stand-in for the X4 server (see stubs/README.md): the replacement's data, read from the classpath
 * resources x4stub/users.csv, x4stub/portal.xml and x4stub/<list>.csv, plus the password rules. Passwords and
 * flags changed at run time stay in memory.
 */
package de.lanritro.x4stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Users, the configuration tree of portal.xml and the lists. */
final class X4Data {
	private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

	/** A user; password and change-required flag change at run time (guarded by the user). */
	static final class User {
		final String login;
		final String displayName;
		final String email;
		final boolean changeForbidden;
		String password;
		boolean changeRequired;

		User(String[] cols) {
			login = cols[0];
			password = cols[1];
			displayName = cols[2];
			email = cols[3];
			changeRequired = Boolean.parseBoolean(cols[4]);
			changeForbidden = Boolean.parseBoolean(cols[5]);
		}
	}

	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Xml.El portal;
	final Map<String, Lister> lists = new LinkedHashMap<String, Lister>();

	X4Data() throws Exception {
		for (String[] cols : csv("users.csv")) {
			users.put(cols[0], new User(cols));
		}
		try (InputStream in = resource("portal.xml")) {
			portal = Xml.parse(in);
		}
		for (Xml.El def : portal.kids("list")) {
			List<String[]> lines = csv(def.attr("id") + ".csv");
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (String[] cols : lines.subList(1, lines.size())) {
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (int i = 0; i < lines.get(0).length; i++) {
					row.put(lines.get(0)[i], i < cols.length ? cols[i] : "");
				}
				rows.add(row);
			}
			lists.put(def.attr("id"), new Lister(def, rows));
		}
	}

	private static InputStream resource(String name) throws IOException {
		InputStream in = X4Data.class.getClassLoader().getResourceAsStream("x4stub/" + name);
		if (in == null) {
			throw new IOException("missing resource x4stub/" + name);
		}
		return in;
	}

	/** Lines of a ';'-separated file, without blank lines and '#' comments. */
	private static List<String[]> csv(String name) throws IOException {
		List<String[]> out = new ArrayList<String[]>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(resource(name), StandardCharsets.UTF_8))) {
			for (String line = r.readLine(); line != null; line = r.readLine()) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					out.add(line.split(";", -1));
				}
			}
		}
		return out;
	}

	/** @return the user with that e-mail (ignoring case), or null */
	User userByEmail(String email) {
		for (User u : users.values()) {
			if (u.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
				return u;
			}
		}
		return null;
	}

	/** @return the child of portal.xml of that element name and id, or null */
	Xml.El find(String element, String id) {
		for (Xml.El e : portal.kids(element)) {
			if (e.attr("id").equals(id)) {
				return e;
			}
		}
		return null;
	}

	/** Makes a URL of the data absolute: relative ones are relative to the context (ctx = its path). */
	String url(String ctx, String rel) {
		if (rel == null || rel.isEmpty() || rel.startsWith("/") || rel.contains(":")) {
			return rel;
		}
		return ctx + "/" + rel;
	}

	/**
	 * Replaces each {field} by the row's value; with encode, values are percent-encoded (as a path segment before
	 * '?', as a query value after it).
	 */
	static String fill(String pattern, Map<String, String> row, boolean encode) {
		if (pattern == null) {
			return null;
		}
		Matcher m = PLACEHOLDER.matcher(pattern);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String v = row == null || row.get(m.group(1)) == null ? "" : row.get(m.group(1));
			if (encode) {
				int q = pattern.indexOf('?');
				v = encode(v, q < 0 || m.start() < q);
			}
			m.appendReplacement(sb, Matcher.quoteReplacement(v));
		}
		return m.appendTail(sb).toString();
	}

	static String encode(String v, boolean pathSegment) {
		try {
			String e = URLEncoder.encode(v, "UTF-8");
			return pathSegment ? e.replace("+", "%20") : e;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Decodes the query part of a URL into field id to value (the first value of a name wins). */
	static Map<String, String> query(String query) {
		Map<String, String> out = new LinkedHashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					try {
						out.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
								URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					} catch (UnsupportedEncodingException | IllegalArgumentException e) {
						// a pair that can't be decoded is left out
					}
				}
			}
		}
		return out;
	}

	/** Counts the rows of a list reference "<list>?<field>=<value>&…" (placeholders filled from the row). */
	int count(String ref, Map<String, String> scope) {
		String filled = fill(ref, scope, true);
		int q = filled.indexOf('?');
		Lister l = lists.get(q < 0 ? filled : filled.substring(0, q));
		return l == null ? 0 : l.select(query(q < 0 ? null : filled.substring(q + 1)), null).size();
	}

	/** The password rules, each broken one as its message (the policy widget in stubs/ applies the same). */
	static List<String> passwordRuleErrors(String pw) {
		List<String> out = new ArrayList<String>();
		boolean digit = false;
		boolean letter = false;
		boolean special = false;
		for (int c : pw.codePoints().toArray()) {
			digit |= Character.isDigit(c);
			letter |= Character.isLetter(c);
			special |= !Character.isDigit(c) && !Character.isLetter(c);
		}
		if (pw.length() < 8) {
			out.add("Password too short");
		}
		if (!digit) {
			out.add("Needs a digit");
		}
		if (!letter) {
			out.add("Needs a letter");
		}
		if (!special) {
			out.add("Needs a special character");
		}
		return out;
	}
}
