/*
 * An ActionException with no extra state; its four constructors pass message and cause straight to
 * the superclass, so callers tell it apart only by its type.
 */
package de.lanritro.portal.base.shared.exception;

import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class NotAuthorizedActionException extends ActionException {

    private static final long serialVersionUID = -1114153647042850751L;


    public NotAuthorizedActionException() {
        super();
    }

    public NotAuthorizedActionException(String message) {
        super(message);
    }

    public NotAuthorizedActionException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotAuthorizedActionException(Throwable cause) {
        super(cause);
    }




}
