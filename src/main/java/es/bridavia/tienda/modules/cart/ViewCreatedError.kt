package es.bridavia.tienda.modules.cart

internal class ViewCreatedError {

    /**
     * Errors from view creation are dropped without any UI change.
     */
    suspend operator fun invoke() {
        // nothing to do
    }
}
