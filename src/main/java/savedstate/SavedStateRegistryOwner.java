package savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * A LifecycleOwner that also exposes its SavedStateRegistry.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {

    /**
     * Returns the {@link SavedStateRegistry} associated with this owner.
     */
    public SavedStateRegistry getSavedStateRegistry();
}
