/*
 * An ActionException for dispatch actions that carries, besides the usual message and cause, an
 * optional reason string set after construction.
 */
package de.lanritro.portal.base.shared.exception;

import com.gwtplatform.dispatch.shared.ActionException;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class NotAuthenticatedActionException extends ActionException {

    /**
     * No constructor sets this, so it stays null until setReason is called.
     */
    private String reason;

    private static final long serialVersionUID = 2248827949577178734L;

    public NotAuthenticatedActionException() {
        super();
    }

    public NotAuthenticatedActionException(String message) {
        super(message);
    }

    public NotAuthenticatedActionException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotAuthenticatedActionException(Throwable cause) {
        super(cause);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
