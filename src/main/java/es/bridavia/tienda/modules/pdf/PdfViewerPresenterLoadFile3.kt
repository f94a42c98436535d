package es.bridavia.tienda.modules.pdf

/**
 * Hides the loading view, or does nothing if no view is attached.
 */
internal fun PdfViewerPresenter.hideLoading() {
    view?.hideLoadingView()
}
