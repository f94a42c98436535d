package es.bridavia.tienda.modules.pdf

import android.view.View
import imaging.ImageInput
import java.io.File
import pdfview.PdfInterpolatorProvider

/**
 * Loads the file into the fragment's `pdfView`, sets its region decoder and image path, and makes
 * it visible. It does nothing when no view is attached.
 */
internal fun PdfViewerPresenter.showFile(file: File) {
    (view as PdfViewerFragment?)?.apply {
        binding.pdfView.apply {
            fromFile(file)
            setRegionDecoderFactory(PdfInterpolatorProvider(this))
            setImage(ImageInput.fromPath(file.path))
            visibility = View.VISIBLE
        }
    }
}
