package de.lanritro.portal.base.client.navigator;

import com.google.gwt.user.client.Timer;

import de.lanritro.portal.base.client.util.StringHelper;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.ChangeUpdateConfigType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.NavigatorUpdatesType;
import de.lanritro.portal.base.shared.jaxb.entities.navigator.UpdateConfigType;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages periodic {@link NavigatorUpdate}-Requests.
 * <p>
 * An update could be triggered periodically for one specified URL when {@link NavigatorUpdatesType} +
 * {@link UpdateConfigType} are set in {@link NavigatorConfig}.
 */
public class NavigatorUpdateManager {

    /**
     * Starts at 1 and never resets, so an id from a cancelled config is never reused by a new
     * interval.
     */
    private long nextId = 1L;
    private final NavigatorConfigRequestManager requestManager;
    /**
     * Keyed by Long update ids, so lookups must pass a Long, not an int.
     */
    private final Map<Object, UpdateInterval> intervals = new HashMap<Object, UpdateInterval>();

    /**
     * Constructor.
     */
    public NavigatorUpdateManager(final NavigatorConfigRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Cancels all current {@link UpdateInterval}s and inits default configs for updates.
     */
    public void resetUpdateConfigs(final NavigatorUpdatesType navigatorUpdates) {
        // Timers must be cancelled before clearing, or they would keep firing without any entry in
        // the map.
        cancelAndRemoveAllIntervals();
        if (navigatorUpdates == null) {
            return;
        }
        for (final UpdateConfigType updateConfig : navigatorUpdates.getNavigatorUpdate()) {

            final Long updateId = nextId++;
            intervals.put(updateId, new UpdateInterval(updateId, updateConfig));
        }
    }

    /**
     * Cancels all current timers and remove it.
     */
    private void cancelAndRemoveAllIntervals() {
        for (final UpdateInterval interval : intervals.values()) {
            interval.cancel();
        }
        intervals.clear();
    }

    /**
     * @param updateId
     *            used for identification of current interval config
     * @param newUpdateConfig
     *            current new update config
     */
    public void changeUpdateConfig(final Long updateId, final ChangeUpdateConfigType newUpdateConfig) {
        final UpdateInterval interval = intervals.get(updateId);

        if (interval == null || newUpdateConfig == null) {
            return;
        }

        // A disabled interval is removed, so later changes sent for the same id are ignored.
        if (newUpdateConfig.isDisable()) {
            interval.cancel();
            intervals.remove(updateId);
        } else {
            interval.changeConfig(newUpdateConfig);
        }
    }

    class UpdateInterval extends Timer {

        private final Long id;
        private final UpdateConfigType updateConfig;

        public UpdateInterval(final Long id, final UpdateConfigType updateConfig) {
            this.id = id;
            this.updateConfig = updateConfig;
            // The timer starts as soon as the interval is created.
            resetInterval();
        }

        public void changeConfig(final ChangeUpdateConfigType newUpdateConfig) {
            if (newUpdateConfig.getInterval() != null) {
                // Writes into the UpdateConfigType taken from the navigator config. A null
                // interval leaves the schedule unchanged, and the URL never changes here.
                updateConfig.setInterval(newUpdateConfig.getInterval());
                resetInterval();
            }
        }

        private void resetInterval() {
            // An empty URL or an interval of zero or less stops the timer instead of scheduling
            // it.
            if (StringHelper.isEmpty(updateConfig.getUrl()) || updateConfig.getInterval() <= 0) {
                cancel();
                return;
            }

            // The interval is in milliseconds; 30000 requests an update every 30 seconds.
            // Rescheduling replaces the previous schedule.
            scheduleRepeating(updateConfig.getInterval());
        }

        @Override
        public void run() {
            // This method is called when the timer is executed.
            requestManager.requestNavigatorUpdate(id, updateConfig.getUrl());
        }

    }
}
