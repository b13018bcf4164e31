/*
 * Stand-in for the outside library class de.lanritro.jaas_support.ValidTokenList (jaas_support), which can't be
 * had here. Written from its callers: LogoutActionHandler (removeTokens) and the X4 server replacement in stubs/,
 * which registers the tokens it issues here and accepts only tokens listed here.
 */
package de.lanritro.jaas_support;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The tokens that are currently valid in this class loader, by value.
 */
public final class ValidTokenList {
	private static final ValidTokenList INSTANCE = new ValidTokenList();

	private final Map<String, X4Token> tokens = new ConcurrentHashMap<String, X4Token>();

	private ValidTokenList() {
	}

	public static ValidTokenList getInstance() {
		return INSTANCE;
	}

	/** Registers a token issued at login and drops the expired ones. */
	public void add(X4Token token) {
		tokens.values().removeIf(t -> !t.isValid());
		if (token.isReadable()) {
			tokens.put(token.toString(), token);
		}
	}

	/**
	 * @return the listed, unexpired token of that value, or null (expired ones are dropped)
	 */
	public X4Token get(String value) {
		X4Token token = value == null ? null : tokens.get(value);
		if (token != null && !token.isValid()) {
			tokens.remove(value);
			token = null;
		}
		return token;
	}

	/** Drops every token of the login; a null login drops nothing. */
	public void removeTokens(String login) {
		if (login == null) {
			return;
		}
		for (Iterator<X4Token> it = tokens.values().iterator(); it.hasNext();) {
			if (login.equals(it.next().getLogin())) {
				it.remove();
			}
		}
	}
}
