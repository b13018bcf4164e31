/*
 * Wraps another DispatchAsync so that each execute call pairs the request with a CallbackTimer,
 * scheduled with a timeout read from client configuration (17000 ms by default). The request is
 * dispatched with the timer as its callback, and the timer is handed the caller's callback. The
 * returned DispatchRequest reports the inner request's pending state, and cancelling it cancels
 * both the timer and the inner request. undo is passed straight through with no timer.
 */
package de.lanritro.portal.base.client.rpc;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.inject.Inject;
import com.gwtplatform.dispatch.rpc.shared.Action;
import com.gwtplatform.dispatch.rpc.shared.DispatchAsync;
import com.gwtplatform.dispatch.rpc.shared.Result;
import com.gwtplatform.dispatch.shared.DispatchRequest;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.config.ClientConfiguration;
import de.lanritro.portal.base.shared.config.ConfigKey;

@Copyright ( "Copyright \u00a9 by Sample Vendor Ltd. All rights reserved." )
public class X4PDispatcher implements DispatchAsync {
	/** default timeout is 17s */
	static final int DEFAULT_TIMEOUT = 17000;
	private final DispatchAsync dispatcher;
	private final ClientConfiguration config;

	@Inject
	public X4PDispatcher(DispatchAsync dispatcher, ClientConfiguration config) {
		this.dispatcher = dispatcher;
		this.config = config;
	}
	@Override
	public <A extends Action<R>, R extends Result> DispatchRequest execute(final A action, final AsyncCallback<R> callback) {

		// The caller's callback is wrapped; the inner dispatcher only ever sees the timer.
		CallbackTimer<R> callbackTimer = new CallbackTimer<R>(callback);

		final DispatchRequest dispatchRequest = dispatcher.execute(action, callbackTimer);
		// The timer can only be given the request after execute returns it, and it is scheduled
		// after that.
		callbackTimer.setDispatchRequest(dispatchRequest);
		callbackTimer.schedule(getTimeout());

		return new DispatchRequest() {
			@Override
			public boolean isPending() {
				return dispatchRequest.isPending();
			}

			@Override
			public void cancel() {
				// Both are cancelled, so the timer stops along with the request.
				callbackTimer.cancel();
				dispatchRequest.cancel();
			}
		};
	}

	@Override
	public <A extends Action<R>, R extends Result> DispatchRequest undo(A action, R result,
			AsyncCallback<Void> callback) {
		return dispatcher.undo(action, result, callback);
	}

	private int getTimeout() {
		// Falls back to DEFAULT_TIMEOUT when X4P_RPC_TIMEOUT is not configured.
		return config.getInteger(ConfigKey.X4P_RPC_TIMEOUT, DEFAULT_TIMEOUT);
	}
}
