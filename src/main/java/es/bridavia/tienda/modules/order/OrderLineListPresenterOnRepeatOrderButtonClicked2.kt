/*
 * Hides the loading dialog if the presenter has a view; otherwise does nothing.
 */
package es.bridavia.tienda.modules.order

internal suspend fun OrderLineListPresenter.onRepeatOrderButtonClicked2() {
    val view = view
    if (view != null)
        view.hideLoadingDialog()
}
