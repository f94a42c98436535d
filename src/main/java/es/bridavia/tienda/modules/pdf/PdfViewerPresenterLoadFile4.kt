package es.bridavia.tienda.modules.pdf

/**
 * Shows the reload view, or does nothing if no view is attached.
 */
internal fun PdfViewerPresenter.showReload() {
    view?.showReloadView()
}
