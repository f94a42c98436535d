/*
 * On each Unleash state change, launches the manager's save-toggles coroutine on its scope, but
 * only once toggles have been fetched.
 */
package es.bridavia.tienda.repository.remoteconfig;

import io.getunleash.android.events.UnleashStateListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UnleashStateChangeListener implements UnleashStateListener {
    public final UnleashRemoteConfigManager manager;

    public UnleashStateChangeListener(UnleashRemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged() {
        UnleashRemoteConfigManager manager = this.manager;
        // UnleashHeartbeatListener.togglesUpdated sets this flag; while it is false, state changes
        // save nothing.
        if (manager.togglesFetched) {
            BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnleashRemoteConfigManager$saveUnleashToggles$1(manager, null));
        }
    }
}
