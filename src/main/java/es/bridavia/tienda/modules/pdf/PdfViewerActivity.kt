/*
 * Shows the PDF fragment for the file-name and URL extras, adding it once under its class-name
 * tag.
 */
package es.bridavia.tienda.modules.pdf

import app.base.InjectedBaseActivity
import app.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PdfViewerActivity : InjectedBaseActivity(15) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews() {
        // If either extra is missing, the screen stays empty.
        val fileName = stringExtra("extra.FILENAME") ?: return
        val url = stringExtra("extra.URL") ?: return
        showFragmentOnce(
            "es.bridavia.tienda.modules.pdf.PdfViewerFragment",
            android.R.id.content,
        ) { SectionFragmentFactory(fileName, url, 0).invoke() as androidx.fragment.app.Fragment }
    }
}
