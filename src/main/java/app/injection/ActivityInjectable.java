package app.injection;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects an activity's fields once its context is available (before onCreate).
 */
public interface ActivityInjectable extends OnContextAvailableListener {
}
