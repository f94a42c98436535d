/*
 * Shows the screen for a product that is not published, identified by a product id passed in the
 * fragment arguments. createPresenter builds the presenter from that id plus dependencies from the
 * injected factory. setupViews connects the toolbar back navigation and the see-other-products
 * button, and the home menu item is routed to the presenter's closeScreen.
 */
package es.bridavia.tienda.modules.products.fragment

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import di.UnpublishedProductPresenterFactory
import es.bridavia.tienda.common.extensions.setClickListener
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentUnpublishedProductBinding
import es.bridavia.tienda.modules.product.UnpublishedProductPresenter
import es.bridavia.tienda.modules.product.UnpublishedProductView
import javax.inject.Inject
import app.productdetail.UnpublishedProductBase

class UnpublishedProductFragment :
    UnpublishedProductBase<UnpublishedProductPresenter, UnpublishedProductView, FragmentUnpublishedProductBinding>(),
    UnpublishedProductView {

    @Inject
    lateinit var factory: UnpublishedProductPresenterFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUnpublishedProductBinding =
        FragmentUnpublishedProductBinding::inflate

    override fun createPresenter() {

        // requireArguments throws when there are no arguments at all, and requireNotNull throws
        // IllegalArgumentException when the id is missing, so the screen cannot be built without
        // an id.
        val productId =
            requireNotNull(requireArguments().getString(ARG_PRODUCT_ID))

        // Uses factory.component, so injection must have happened before createPresenter is
        // called.
        presenter = UnpublishedProductPresenter(
            productId,
            factory.component.appComponent.presenterDependenciesProvider.get()
        )
    }

    companion object {
        private const val ARG_PRODUCT_ID = "arg.PRODUCT_ID"
    }

    override fun setupViews() {
        val toolbar = binding.include.toolbar
        setupToolbarBack(toolbar, null)
        binding.btnSeeOtherProducts.setClickListener(presenter::onSeeOtherProductsButtonClicked)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home press is delegated to the presenter, and returning false leaves normal menu
        // processing to continue for every item, including home.
        if (item.itemId == android.R.id.home) presenter.closeScreen()
        return false
    }
}
