package es.bridavia.tienda.common.base;

/**
 * BaseErrorPresenter casts its bottom sheet to this type to show messages.
 */
public interface MessageView {
    void showError(String message);
}
