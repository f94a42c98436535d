/*
 * Hosts the PDF viewer screen. It builds `PdfViewerPresenter` from the file-name and URL
 * arguments, taking the file repository and presenter dependencies from the injected factory's
 * data source component. `setupViews` gives the toolbar a Document title with back navigation.
 */
package es.bridavia.tienda.modules.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import di.ComponentFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarTitleBack
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.databinding.FragmentPdfViewerBinding
import es.bridavia.tienda.repository.file.DefaultFileRepository
import javax.inject.Inject

@AndroidEntryPoint
class PdfViewerFragment :
    InjectedBaseFragment<PdfViewerPresenter, PdfViewerView, FragmentPdfViewerBinding>(), PdfViewerView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var factory: ComponentFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPdfViewerBinding =
        FragmentPdfViewerBinding::inflate

    /**
     * `factory` must already be injected here; otherwise the lateinit access throws.
     */
    override fun onAttachReady() {
        // `requireArguments` throws without a bundle, and `requireNotNull` throws if either key is
        // absent.
        val fileName: String = requireNotNull(requireArguments().getString("arg.FILENAME"))
        val url: String = requireNotNull(requireArguments().getString("arg.URL"))
        val component = factory.componentHolder.dataSourceComponent
        // The casts throw `ClassCastException` if a provider returns a different type.
        presenter = PdfViewerPresenter(
            fileName,
            url,
            component.fileRepositoryProvider.get() as DefaultFileRepository,
            component.presenterDependenciesProvider.get() as PresenterDependencies
        )
    }

    override fun setupViews() {
        val toolbar = binding.layoutToolbar.toolbar
        setupToolbarTitleBack(toolbar, getString(R.string.document))
    }
}
