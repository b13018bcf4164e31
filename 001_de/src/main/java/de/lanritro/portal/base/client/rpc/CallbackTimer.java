package de.lanritro.portal.base.client.rpc;

import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.gwtplatform.dispatch.shared.DispatchRequest;

import de.lanritro.Copyright;
import de.lanritro.portal.base.shared.exception.RequestTimeoutException;

/**
 * Helper class to handle timeouts for async callbacks.
 *
 */
@Copyright("Copyright © by Example Vendor Co. All rights reserved.")
class CallbackTimer<R> extends Timer implements AsyncCallback<R> {

    private final AsyncCallback<R> callback;
    /**
     * Set once the timer fires. From then on, late results and failures are dropped, so the
     * callback receives only the timeout.
     */
    private boolean timeout = false;
    private DispatchRequest dispatchRequest;

    /**
     * Constructs a CallbackTimer object.
     *
     * @param callback Callback object to forward the result, the failure or the timeout to.
     */
    CallbackTimer(AsyncCallback<R> callback) {
        this.callback = callback;
    }

    /**
     * Forwards the failure to the callback and cancels the timeout, unless the timeout has already occurred.
     *
     * @param caught The failure cause.
     */
    @Override
    public void onFailure(Throwable caught) {
        if (!timeout) {
            // Stops the pending timeout so that run() cannot report a timeout after the callback
            // has already received this failure.
            cancel();
            callback.onFailure(caught);
        }
    }

    /**
     * Forwards the new result to the callback and cancels the timeout, unless the timeout has already occurred.
     *
     * @param result The new result.
     */
    @Override
    public void onSuccess(R result) {
        if (!timeout) {
            cancel();
            callback.onSuccess(result);
        }
    }

    /**
     * Reacts on the timeout, setting <i>timeout</i>, cancelling the dispatch request if set and forwarding a
     * {@link de.lanritro.portal.base.shared.exception.RequestTimeoutException}
     * to the callback.
     */
    @Override
    public void run() {
        onTimeout();
    }

    /**
     * Throws an UnsupportedOperationException if called, as it doesn't make any sense to define several timeouts for an
     * async callback.
     *
     * @param millis The time to wait for a timeout.
     * @throws UnsupportedOperationException if called.
     */
    @Override
    public void scheduleRepeating(final int millis) {
        // A repeating timer would report the timeout again on each tick, and one callback can take
        // only one outcome.
        throw new UnsupportedOperationException("Doesn't make any sense to define several timeouts for an async callback.");
    }

    /**
     * Sets the dispatch request to stop the request on timeout.
     *
     * @param dispatchRequest dispatch request
     */
    public void setDispatchRequest(DispatchRequest dispatchRequest) {
        this.dispatchRequest = dispatchRequest;
    }

    private void onTimeout() {
        // Set first, so any onSuccess or onFailure call that comes after this point is ignored.
        timeout = true;
        // Null when no dispatch request was attached. The timeout is still reported to the
        // callback.
        if (dispatchRequest != null) {
            dispatchRequest.cancel();
        }
        callback.onFailure(new RequestTimeoutException());
    }
}
