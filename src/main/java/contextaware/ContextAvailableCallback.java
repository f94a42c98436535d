package contextaware;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * An activity's listener that runs once its context is available (before onCreate): how a Hilt
 * activity injects its fields.
 */
public interface ContextAvailableCallback extends OnContextAvailableListener {
}
