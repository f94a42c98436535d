/*
 * Restores and saves registry state through an Android Bundle under one fixed key, using a
 * SavedStateHolder that it shares with the SavedStateRegistry it creates. performRestore must run
 * once, before the owner reaches STARTED, and keeps the nested bundle stored under that key.
 * performSave writes that kept bundle back, overlaid by a fresh bundle from each provider, so
 * restore has to come first for earlier state to carry over.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import bundles.BundleBuilder;

import checks.StateChecks;

import errors.CoroutineErrors;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

import savedstateimpl.SavedStateHolder;

public final class SavedStateController {
    public final SavedStateHolder state;
    public final SavedStateRegistry registry;

    public SavedStateController(SavedStateHolder holder) {
        this.state = holder;
        this.registry = new SavedStateRegistry(holder);
    }

    public final void performRestore(Bundle bundle) {
        SavedStateHolder holder = this.state;
        LifecycleOwner owner = holder.owner;
        if (!holder.attached) {
            holder.attach();
        }
        // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so
        // restore is allowed only in the first three. At STARTED or later it fails and reports the
        // current state.
        if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            SavedStateHolder savedStateHolder = this.state;
            if (savedStateHolder.restored) {
                CoroutineErrors.fail("SavedStateRegistry was already restored.");
                return;
            }
            // A null bundle, or one without the key, leaves restoredState null, so a later save
            // starts from the providers alone.
            savedStateHolder.restoredState = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : BundleBuilder.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            this.state.restored = true;
            return;
        }
        StateChecks.failWithState(owner.getLifecycle().getCurrentState(), "performRestore cannot be called when owner is ");
    }

    public final void performSave(Bundle bundle) {
        SavedStateHolder holder = this.state;
        Pair[] pairs = new Pair[0];
        Bundle savedState = BundleBuilder.bundleOf(Arrays.copyOf(pairs, pairs.length));
        Bundle restoredState = holder.restoredState;
        if (restoredState != null) {
            // Copying the restored entries first keeps state for keys with no registered provider,
            // and a provider's fresh bundle then replaces the old one under the same key.
            savedState.putAll(restoredState);
        }
        Object lock = holder.lock;
        // The shared providers map is read while holding the holder's lock, so code that
        // synchronizes on that lock cannot change it mid-loop.
        synchronized (lock) {
            Iterator it = holder.providers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                SavedStateProvider provider = (SavedStateProvider) entry.getValue();
                savedState.putBundle(key, provider.saveState());
            }
        }
        // With no restored state and no providers, nothing is written and the outgoing bundle gets
        // no key.
        if (!savedState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }
}
