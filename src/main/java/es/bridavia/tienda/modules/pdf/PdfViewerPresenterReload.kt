package es.bridavia.tienda.modules.pdf

// Handed to the reload button so that it reloads the file
internal val PdfViewerPresenter.onReloadButtonListener: () -> Unit
    get() = this::loadFile
