/*
 * A gwtplatform dispatch ActionException for a 404 reply from the server; being its own subclass,
 * it can be caught apart from other failures.
 */
package de.lanritro.portal.base.shared.exception;

import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;

/**
 * Thrown when the X4 server answered 404.
 */
@Copyright("Copyright © by Example Vendor. All rights reserved.")
public class NotFoundException extends ActionException {

	private static final long serialVersionUID = 1L;

	public NotFoundException() {
		super();
	}

	public NotFoundException(String message) {
		super(message);
	}
}
