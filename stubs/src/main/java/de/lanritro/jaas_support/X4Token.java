/*
 * Stand-in for the outside library class de.lanritro.jaas_support.X4Token (jaas_support), which can't be had
 * here. Written from its callers (SecurityLogic, LogoutActionHandler) and the X4 server replacement in stubs/,
 * which issues these tokens. Token format: "X4T1.<validUntil epoch ms>.<login, base64url without padding>.<nonce>".
 */
package de.lanritro.jaas_support;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * The X-X4Token value of a login, read offline: who it belongs to and until when it is valid.
 * A value that can't be read gives a token without login; asking such a token for its validity throws.
 */
public final class X4Token {
	private static final String PREFIX = "X4T1";
	private static final SecureRandom RANDOM = new SecureRandom();

	private final String value;
	private final String login;
	private final long validUntil;

	/**
	 * Reads a token value. Never throws, so that a logout can parse any cookie: an empty or foreign value gives
	 * a token whose {@link #getLogin()} is null.
	 */
	public X4Token(String value) {
		this.value = value;
		String parsedLogin = null;
		long parsedUntil = -1;
		String[] parts = value == null ? new String[0] : value.split("\\.", -1);
		if (parts.length == 4 && PREFIX.equals(parts[0]) && !parts[3].isEmpty()) {
			try {
				parsedUntil = Long.parseLong(parts[1]);
				parsedLogin = new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				parsedLogin = null;
				parsedUntil = -1;
			}
		}
		this.login = parsedUntil < 0 || parsedLogin == null || parsedLogin.isEmpty() ? null : parsedLogin;
		this.validUntil = this.login == null ? -1 : parsedUntil;
	}

	/** Makes a new token for the login, valid for the given milliseconds from now. */
	public static X4Token create(String login, long validForMillis) {
		byte[] nonce = new byte[18];
		RANDOM.nextBytes(nonce);
		Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
		return new X4Token(PREFIX + "." + (System.currentTimeMillis() + validForMillis) + "."
				+ enc.encodeToString(login.getBytes(StandardCharsets.UTF_8)) + "." + enc.encodeToString(nonce));
	}

	/** @return true if the value could be read */
	public boolean isReadable() {
		return login != null;
	}

	/**
	 * @return the end of the validity in epoch milliseconds
	 * @throws IllegalArgumentException if the value could not be read
	 */
	public long getValidUntilAsLong() {
		if (login == null) {
			throw new IllegalArgumentException("not an X4 token");
		}
		return validUntil;
	}

	/** @return the login name, or null if the value could not be read */
	public String getLogin() {
		return login;
	}

	/** @return true if readable and not yet expired */
	public boolean isValid() {
		return login != null && validUntil > System.currentTimeMillis();
	}

	/** @return the token value as issued */
	@Override
	public String toString() {
		return value;
	}
}
