/*
 * Reacts to Unleash fetch heartbeats by marking the manager's toggles as ready. On togglesUpdated
 * it also records that toggles were fetched and unregisters itself.
 */
package es.bridavia.tienda.repository.remoteconfig;

import io.getunleash.android.events.HeartbeatEvent;
import io.getunleash.android.events.UnleashFetcherHeartbeatListener;

public final class UnleashHeartbeatListener implements UnleashFetcherHeartbeatListener {
    public final UnleashRemoteConfigManager manager;

    public UnleashHeartbeatListener(UnleashRemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(HeartbeatEvent event) {
        event.getClass();
        // An error still sets togglesReady, so a failed fetch does not hold readiness back.
        this.manager.togglesReady.setValue(Boolean.TRUE);
    }

    @Override
    public final void togglesChecked() {
        this.manager.togglesReady.setValue(Boolean.TRUE);
    }

    @Override
    public final void togglesUpdated() {
        UnleashRemoteConfigManager manager = this.manager;
        manager.togglesReady.setValue(Boolean.TRUE);
        manager.togglesFetched = true;
        // Unregistering makes the update handling one-shot: later checks and errors no longer
        // reach this listener.
        manager.unleash.removeUnleashEventListener(this);
    }
}
