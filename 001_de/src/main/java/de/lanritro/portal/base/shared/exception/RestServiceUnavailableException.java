/*
 * An ActionException for dispatch actions that adds no state; each constructor forwards its
 * message and cause to the superclass unchanged.
 */
package de.lanritro.portal.base.shared.exception;

import com.gwtplatform.dispatch.shared.ActionException;

public class RestServiceUnavailableException extends ActionException {

    private static final long serialVersionUID = 7459976615503568465L;

    public RestServiceUnavailableException() {
        super();
    }

    public RestServiceUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }

    public RestServiceUnavailableException(String message) {
        super(message);
    }

    public RestServiceUnavailableException(Throwable cause) {
        super(cause);
    }


}
