package es.bridavia.tienda.common.base;

/**
 * Implemented by the Fragment passed to BasePresenter.attach.
 */
public interface BaseView {
    default void hideLoading() {
    }

    default void hideProgress() {
    }

    void showBlinkingProductAdded();

    default void showDeprecatedVersionDialog() {
    }

    default void showEmptyState() {
    }

    void showError(String message);

    default void showLoading() {
    }

    void showNoConnection();

    void showProductLimitExceeded();

    default void showProgress() {
    }

    default void showRetry() {
    }

    default void showUnauthorizedUserDialog() {
    }

    void showWarehouseChangedDialog();

    /**
     * Receives the configured maximum first, then the cart's liters.
     */
    void showWaterLimitExceeded(double maximumLiters, double waterLiters);

    // What the fragments show and do for their presenters; those that don't need one keep it
    // doing nothing.

    default void showLoadingView() {
    }

    default void hideLoadingView() {
    }

    default void showReloadView() {
    }

    default void hideReloadView() {
    }

    default void showCartDialog() {
    }

    /** Opens the main screen in a new task. */
    default void openHome() {
    }

    default void navigateToHome() {
    }

    /** Opens the store's page of the app to update it. */
    default void checkForUpdates() {
    }

    default void checkForAppUpdate() {
    }

    default void registerDoubleTapListener() {
    }

    default void showLoginRequiredDialog() {
    }

    default void subscribeToBlocker() {
    }

    default void showPermissionDialog() {
    }

    default void refreshCart() {
    }

    default void refreshCartBadge() {
    }

    /**
     * Closes the screen once its task is done: the fragment's activity finishes with RESULT_OK, so
     * the screen that started it for a result goes on.
     */
    default void closeScreen() {
        if (this instanceof androidx.fragment.app.Fragment) {
            android.app.Activity activity = ((androidx.fragment.app.Fragment) this).getActivity();
            if (activity != null) {
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
