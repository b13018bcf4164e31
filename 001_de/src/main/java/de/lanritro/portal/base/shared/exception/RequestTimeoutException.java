/*
 * A checked exception with only the implicit constructor, so it never carries a message or cause.
 */
package de.lanritro.portal.base.shared.exception;

import de.lanritro.Copyright;

@Copyright("Copyright © by Example Corp. All rights reserved.")
public class RequestTimeoutException extends Exception {

    private static final long serialVersionUID = -3670594945565587596L;
}
