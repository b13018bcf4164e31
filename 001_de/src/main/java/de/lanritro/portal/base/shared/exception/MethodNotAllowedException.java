/*
 * A gwtplatform dispatch ActionException for a 405 reply from the server; being its own subclass,
 * it can be caught apart from other dispatch failures.
 */
package de.lanritro.portal.base.shared.exception;

import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;

/**
 * Thrown when the X4 server answered 405.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class MethodNotAllowedException extends ActionException {

	private static final long serialVersionUID = 1L;

	public MethodNotAllowedException() {
		super();
	}

	public MethodNotAllowedException(String message) {
		super(message);
	}
}
