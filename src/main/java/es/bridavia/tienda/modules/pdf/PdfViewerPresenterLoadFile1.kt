/*
 * Shows the loading view, or does nothing if no view is attached.
 */
package es.bridavia.tienda.modules.pdf

internal fun PdfViewerPresenter.showLoading() {
    view?.showLoadingView()
}
