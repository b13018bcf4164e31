/*
 * Sends lister state requests (save, load, remove, remove all of a folder, list names) as events
 * on an injected event bus, and routes the bus's response and failure events back to the caller's
 * handler. Each request builds an EditListerState holding the folder, data name, data, user login
 * name and the context's navigator id, then fires it onto the bus through fireEvent. One pending
 * handler is kept per kind: save, remove and removeAll share the edit slot, while load and names
 * each have their own. A new request of a kind replaces the stored handler, so only the latest
 * caller of that kind gets the next response. The constructor registers all listeners before any
 * request can be made.
 */
package de.lanritro.portal.base.client.lister.persistence.storage.remote;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.auth.util.UserManager;
import de.lanritro.portal.base.client.lister.persistence.context.ContextWrapperImpl;
import de.lanritro.portal.base.client.lister.persistence.storage.PersistentStateStorage;
import de.lanritro.portal.base.client.lister.persistence.storage.ResponseHandler;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.ListerStateRequestFailureEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.RemoteEditListerStateResponseEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.RemoteListerStateAccessEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.RemoteListerStateNamesResponseEvent;
import de.lanritro.portal.base.client.lister.persistence.storage.remote.event.RemoteListerStateResponseEvent;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.ActionType;
import de.lanritro.portal.base.shared.jaxb.entities.lister.persistence.EditListerState;

import java.util.List;

@Copyright("Copyright © by LanriTro GmbH. All rights reserved.")
public class RemotePersistentStateStorage extends ContextWrapperImpl implements PersistentStateStorage, HasHandlers {

	private final EventBus eventBus;

	/**
	 * Read once at construction. It stays null when no UserManager was given, and that null is
	 * then sent with every request.
	 */
	private String userLoginName;

	/**
	 * Each slot holds the handler of the pending request of its kind, or null when none is
	 * pending. The listeners clear a slot before calling its handler, so a handler that starts a
	 * new request of the same kind keeps its own newly stored handler instead of having it wiped.
	 */
	private ResponseHandler<Boolean> editResponseHandler;
	private ResponseHandler<String> loadResponseHandler;
	private ResponseHandler<List<String>> namesResponseHandler;

	/**
	 * creates a new RemotePersistentStateStorage with a given EventBus
	 * @param eventBus the event bus for persistence
	 * @param userManager provides the login name of the current user, may be null
	 */
	@Inject
	public RemotePersistentStateStorage(EventBus eventBus, UserManager userManager) {
		this.eventBus = eventBus;
		if (userManager == null)
			userLoginName = null;
		else
			userLoginName = userManager.getLoginName();
		bind();
	}

	private void bind() {

		eventBus.addHandler(RemoteEditListerStateResponseEvent.getType(), new RemoteEditListerStateResponseEvent.RemoteEditListerStateResponseHandler() {
			@Override
			public void onRemoteEditListerStateResponse(RemoteEditListerStateResponseEvent event) {
				// A response arriving while no handler is pending is ignored. The edit response
				// always reports true, whatever the event carries.
				if (editResponseHandler != null) {
					ResponseHandler<Boolean> editHandler = editResponseHandler;
					editResponseHandler = null;
					editHandler.onResponse(true);
				}
			}
		});

		eventBus.addHandler(RemoteListerStateResponseEvent.getType(), new RemoteListerStateResponseEvent.RemoteListerStateResponseHandler() {
			@Override
			public void onRemoteListerStateResponse(RemoteListerStateResponseEvent event) {
				if (loadResponseHandler != null) {
					ResponseHandler<String> loadHandler = loadResponseHandler;
					loadResponseHandler = null;
					loadHandler.onResponse(event.getListerState().getData());
				}
			}
		});

		eventBus.addHandler(RemoteListerStateNamesResponseEvent.getType(), new RemoteListerStateNamesResponseEvent.RemoteListerStateNamesResponseHandler() {
			@Override
			public void onRemoteListerStateNamesResponse(RemoteListerStateNamesResponseEvent event) {
				if (namesResponseHandler != null) {
					ResponseHandler<List<String>> namesHandler = namesResponseHandler;
					namesResponseHandler = null;
					namesHandler.onResponse(event.getNames().getName());
				}
			}
		});

		eventBus.addHandler(ListerStateRequestFailureEvent.getType(), new ListerStateRequestFailureEvent.ListerStateRequestFailureHandler() {
			@Override
			public void onListerStateRequestFailure(ListerStateRequestFailureEvent event) {
				// The failure event names which request kind failed, so only that slot is cleared
				// and notified while the other kinds keep waiting.
				switch (event.getRequestType()) {
					case EDIT:
						if (editResponseHandler != null) {
							ResponseHandler<Boolean> editHandler = editResponseHandler;
							editResponseHandler = null;
							editHandler.onFailure();
						}
						break;
					case LOAD_STATE:
						if (loadResponseHandler != null) {
							ResponseHandler<String> loadHandler = loadResponseHandler;
							loadResponseHandler = null;
							loadHandler.onFailure();
						}
						break;
					case LOAD_NAMES:
						if (namesResponseHandler != null) {
							ResponseHandler<List<String>> namesHandler = namesResponseHandler;
							namesResponseHandler = null;
							namesHandler.onFailure();
						}
						break;
					default:
						break;
				}
			}
		});
	}

	@Override
	public void save(final String folderId, final String dataName, final String data, ResponseHandler<Boolean> responseHandler) {
		// Save, remove and removeAll share this slot, so starting one while another edit is still
		// pending means the earlier handler is never called.
		editResponseHandler = responseHandler;
		fire(ActionType.SAVE, folderId, dataName, data);
	}

	@Override
	public void load(final String folderId, final String dataName, ResponseHandler<String> responseHandler) {
		loadResponseHandler = responseHandler;
		fire(ActionType.LOAD, folderId, dataName, null);
	}

	@Override
	public void remove(final String folderId, final String dataName, ResponseHandler<Boolean> responseHandler) {
		editResponseHandler = responseHandler;
		fire(ActionType.REMOVE, folderId, dataName, null);
	}

	@Override
	public void removeAll(final String folderId, ResponseHandler<Boolean> responseHandler) {
		editResponseHandler = responseHandler;
		fire(ActionType.REMOVE_ALL_OF_FOLDER, folderId, null, null);
	}

	@Override
	public void requestDataNames(final String folderId, ResponseHandler<List<String>> responseHandler) {
		namesResponseHandler = responseHandler;
		fire(ActionType.LOAD_NAMES, folderId, null, null);
	}

	/**
	 * Fields an action does not use are sent as null; for example, load sends no data, and
	 * removeAll sends neither data name nor data.
	 */
	private void fire(ActionType type, String folderId, String dataName, String data) {
		EditListerState listerState = new EditListerState();
		listerState.setFolderId(folderId);
		listerState.setDataName(dataName);
		listerState.setData(data);
		listerState.setUserLoginName(userLoginName);
		// The navigator id is read from the current context on each request, not once at
		// construction.
		listerState.setNavigatorId(getContext().getNavigatorId());
		listerState.setActionType(type);
		RemoteListerStateAccessEvent.fire(this, listerState);
	}

	/**
	 * RemoteListerStateAccessEvent.fire uses this object as its source, so the outgoing request
	 * goes onto the same bus the response listeners were registered on.
	 */
	@Override
	public void fireEvent(GwtEvent<?> event) {
		eventBus.fireEvent(event);
	}

}
