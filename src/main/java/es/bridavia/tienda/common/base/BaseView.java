package es.bridavia.tienda.common.base;

/**
 * Implemented by the Fragment passed to BasePresenter.attach.
 */
public interface BaseView {
    void hideLoading();

    void hideProgress();

    void showBlinkingProductAdded();

    void showDeprecatedVersionDialog();

    void showEmptyState();

    void showError(String message);

    void showLoading();

    void showNoConnection();

    void showProductLimitExceeded();

    void showProgress();

    void showRetry();

    void showUnauthorizedUserDialog();

    void showWarehouseChangedDialog();

    /**
     * Receives the configured maximum first, then the cart's liters.
     */
    void showWaterLimitExceeded(double maximumLiters, double waterLiters);
}
