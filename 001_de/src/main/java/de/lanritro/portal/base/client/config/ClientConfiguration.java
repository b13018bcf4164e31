/*
 * Holds configuration values keyed by ConfigKey that arrive over the event bus. The first
 * initConfiguration registers a response handler and fires LoadConfigurationEvent. When
 * LoadConfigurationResponseEvent arrives, the handler stores its map, sets initialized and fires
 * LoadConfigurationDoneEvent. Later calls fire the done event straight away.
 */
package de.lanritro.portal.base.client.config;

import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import de.lanritro.Copyright;
import de.lanritro.portal.base.client.config.event.LoadConfigurationDoneEvent;
import de.lanritro.portal.base.client.config.event.LoadConfigurationEvent;
import de.lanritro.portal.base.client.config.event.LoadConfigurationResponseEvent;
import de.lanritro.portal.base.shared.config.ConfigKey;

import java.util.HashMap;

@Copyright("Copyright © by Acme Corp. All rights reserved.")
public class ClientConfiguration implements HasHandlers {
	/**
	 * Null after the injected constructor until the response arrives, so the getters need the done
	 * event first.
	 */
	private HashMap<ConfigKey, String> hashMap;
	private final EventBus eventBus;
	private boolean initialized = false;

	@Inject
	ClientConfiguration(EventBus eventBus) {
		this.eventBus = eventBus;
	}

	/**
	 * No event bus here, so only the getters can be used; bind, initConfiguration and fireEvent
	 * need the bus.
	 */
	ClientConfiguration(HashMap<ConfigKey, String> hashMap) {
		this.eventBus = null;
		this.hashMap = hashMap;
	}

	/**
	 * Each call adds one more handler to the bus.
	 */
	public void bind() {
		eventBus.addHandler(LoadConfigurationResponseEvent.getType(),
				new LoadConfigurationResponseEvent.LoadConfigurationResponseHandler() {
					@Override
					public void onLoadConfigurationResponse(
							LoadConfigurationResponseEvent event) {
						hashMap = event.getMap();
						initialized = true;
						LoadConfigurationDoneEvent.fire(ClientConfiguration.this);
					}
				});
	}

	public void initConfiguration() {
		if (!initialized) {
			bind();
			LoadConfigurationEvent.fire(this);
		} else {
			LoadConfigurationDoneEvent.fire(this);
		}
	}

	public String getConfig(ConfigKey key) {
		return hashMap.get(key);
	}

	public Boolean getBoolean(ConfigKey key) {
		// A missing key, or any value other than "true" in any letter case, gives false.
		return "true".equalsIgnoreCase(getConfig(key));
	}

	public Integer getInteger(ConfigKey key) {
		return getInteger(key, null);
	}
	
	public Integer getInteger(ConfigKey key, Integer defaultValue) {
		try {
			// decode accepts decimal, hex and octal, so "0x1F" gives 31 and "010" gives 8. A
			// missing key or unparsable text throws, and the method returns defaultValue.
			return Integer.decode(getConfig(key));
		} catch (Exception e) {
			return defaultValue;
		}
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		eventBus.fireEvent(event);
	}
}
