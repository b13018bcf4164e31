/*
 * Turns a relative path into an absolute URL on the configured X4 server and refuses results that
 * point anywhere else. createX4Url first checks that the host and the port for the chosen scheme
 * are configured, then prefixes scheme, host and port. It then parses the result and compares its
 * protocol, host and port back against the configuration. Configuration problems are logged in
 * detail but reach the caller only as a generic ActionException.
 */
package de.lanritro.portal.base.server.rpc.util;

import com.gwtplatform.dispatch.shared.ActionException;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

@Singleton
public class X4URLBuilder {
	private static final char SLASH = '/';
	private static final char COLON = ':';
	private static final String INTERNAL_SERVER_ERROR = 
			"Internal Server Error. Please contact you System Administator.";
	
	private static final Logger logger = Logger.getLogger(X4URLBuilder.class);
	private final SystemConfig config;

	@Inject
	X4URLBuilder(SystemConfig config) {
		this.config = config;
	}

	/**
	 * Verifies assembled url before returning
	 * 
	 * @param relativeX4Url
	 * @return
	 * @throws ActionException
	 */
	public String createX4Url(String relativeX4Url) throws ActionException {
		validateConfig();
		
		if(relativeX4Url == null) {
			// handleError always throws, so a null path never reaches the builder.
			handleError("X4 URL must not be null.");
		}

		StringBuilder urlBuilder = new StringBuilder();
		appendBaseUrl(urlBuilder);
		urlBuilder.append(relativeX4Url);

		try {
			URL resultUrl = new URL(urlBuilder.toString());
			if (!isAllowedUrl(resultUrl)) {
				throw new ActionException("The host does not match configured one.");
			}
			return resultUrl.toString();
		} catch (MalformedURLException e) {
			throw new ActionException(e.getMessage(), e);
		}
	}

	/**
	 * Verifies the host, the port and the protocol of the give url with the
	 * X4-Server which is configured in the system properties
	 * 
	 * @param url
	 * @return
	 */
	private boolean isAllowedUrl(URL url) {
		String host = url.getHost();
		String protocol = url.getProtocol();
		int port = url.getPort();

		return protocol.equals(this.getX4Protocol()) && 
				host.equals(config.getX4Host()) && 
				port == this.getX4Port();
	}

	private boolean isX4Https() {
		// A null flag counts as plain http.
		return config.isX4Secure() != null
				&& config.isX4Secure();
	}

	private String getX4Protocol() {
		return isX4Https() ? "https" : "http";
	}

	private int getX4Port() {
		return isX4Https() ? config.getX4HttpsPort() : config
				.getX4HttpPort();
	}
	
	private void appendBaseUrl(StringBuilder url) {
		String host = config.getX4Host();
		String method;
		int port;

		if (config.isX4Secure() != null
				&& config.isX4Secure()) {
			method = "https";
			port = config.getX4HttpsPort();
		} else {
			method = "http";
			port = config.getX4HttpPort();
		}
		
		url.append(method)
			.append(COLON)
			.append(SLASH)
			.append(SLASH)
			.append(host)
			.append(COLON)
			.append(port);
	}
	
	private void validateConfig() throws ActionException {
		if (config.getX4Host() == null) {
			handleError("Technical Error: Please configure the X4 Server host.");
		}

		if (config.isX4Secure() != null && config.isX4Secure()) {
			try {
				// Called only for its side effect: an unset or non-numeric port throws
				// IllegalArgumentException, which becomes an ActionException.
				config.getX4HttpsPort();
			} catch (IllegalArgumentException e) {
				handleError("Technical Error: Please configure the X4 Server Https port.", e);
			}
		} else {
			try {
				config.getX4HttpPort();
			} catch (IllegalArgumentException e) {
				handleError("Technical Error: Please configure the X4 Server Http port.", e);
			}
		}
	}
	
	private void handleError(String msg) throws ActionException{
		logger.error(msg);
		// The detailed message goes only to the log; callers see the generic text.
		throw new ActionException(INTERNAL_SERVER_ERROR);
	}

	private void handleError(String msg, Throwable t) throws ActionException{
		logger.error(msg);
		throw new ActionException(INTERNAL_SERVER_ERROR, t);
	}
}
