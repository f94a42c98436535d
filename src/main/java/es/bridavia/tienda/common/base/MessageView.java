package es.bridavia.tienda.common.base;

/**
 * BaseErrorPresenter casts its bottom sheet to this type to show messages.
 */
public interface MessageView {
    /** Each of the two names falls back on the other: a sheet overrides one of them. */
    default void showError(String message) {
        showMessage(message);
    }

    default void showMessage(String message) {
        showError(message);
    }
}
