/*
 * Snackbar callback with no overrides, so every event keeps the default handling.
 */
package onboarding;

import com.google.android.material.snackbar.Snackbar;

public final class EmptySnackbarCallback extends Snackbar.Callback {
}
