/*
 * Runs a product-list screen as the view half of an MVP pair with GarvaNixPresenter.
 * setupRenderers builds a multi-type adapter, routes renderer callbacks to presenter methods and
 * adds a child list fragment. The presenter then pushes rows through setProducts and switches the
 * empty and login-required states, which live in ViewStubs that are inflated only when first
 * shown. User actions go to the presenter, which answers by calling this view's dialog and
 * navigation methods. openLogin and openSimilarProducts share one debouncer, so a tap that arrives
 * while an earlier one is still busy is ignored.
 */
package es.bridavia.tienda.modules.main.fragment

import adapters.MultiTypeAdapter
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import app.config.RemoteConfigManager
import delays.DelayedRunner
import dialogs.ConfirmDialogBuilder
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.databinding.EmptyPlaceholderBinding
import es.bridavia.tienda.databinding.ForceToLoginBinding
import es.bridavia.tienda.databinding.FragmentGarvanixHomeBinding
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer
import es.bridavia.tienda.modules.categories.renderers.TitleLargeRenderer
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView
import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.MyRegularProductRenderable
import es.bridavia.tienda.modules.section.renderable.MyRegularProductUnpublishedRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListOutOfStockRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListUnpublishedRenderer
import es.bridavia.tienda.modules.sections.renderers.ProductListRenderer
import headers.HeaderSection
import app.imageview.ImageLoader
import es.bridavia.tienda.modules.login.LoginResultHandler
import mvp.BaseMvpFragment
import picker.PickerOption
import sorting.SortingItem
import titles.SectionTitle
import toolbar.TitleFactory
import tracking.Analytics
import utils.SimilarProductNavigation
import utils.ViewUtils
import java.util.ArrayList

class GarvaNixHomeFragment : BaseMvpFragment<GarvaNixPresenter, GarvaNixView, FragmentGarvanixHomeBinding>(),
    GarvaNixView {

    /**
     * These four fields must be assigned before initHeader or setupRenderers run; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var factory: TitleFactory
    lateinit var imageLoader: ImageLoader
    lateinit var remoteConfigManager: RemoteConfigManager
    lateinit var analytics: Analytics

    /**
     * setProducts forwards rows only through this reference, so rows submitted before
     * setupRenderers assigns it are dropped silently.
     */
    private var sectionListFragment: SectionGenericListFragment? = null

    /**
     * Both bindings stay null until their ViewStub inflates, and the listeners registered in
     * setupRenderers fill them in.
     */
    private var emptyPlaceholderBinding: EmptyPlaceholderBinding? = null
    private var forceToLoginBinding: ForceToLoginBinding? = null

    override val bindingInflater = FragmentGarvanixHomeBinding::inflate

    /**
     * The callback ignores any result data and just tells the presenter that the login flow has
     * returned.
     */
    private val loginLauncher = ViewUtils.registerLauncher(this) { presenter.onLoginResult() }

    override fun setupViews() = Unit

    override fun initHeader() {
        factory.build(getString(R.string.recommended_products_title)).let {
            header = it
        }
    }

    override fun setupRenderers() {
        // This one instance is shared by the product and out-of-stock renderers, the fragment
        // transaction and sectionListFragment.
        val fragment = com.amplitude.android.storage.a_2.w()
        val productListRenderer: ProductListRenderer<*> = GarvaNixListRenderer(imageLoader, remoteConfigManager, analytics)
        productListRenderer.fragment = fragment
        productListRenderer.onMoreClicked = presenter::onMoreButtonClicked
        val sortingRenderer = SortingRenderer()
        sortingRenderer.onSortingClicked = presenter::onSortingClicked
        val unpublished = GarvaNixListUnpublishedRenderer(imageLoader)
        unpublished.onSeeSimilarClicked = presenter::onSeeSimilarProductListClicked
        unpublished.onMoreClicked = presenter::onMoreButtonClicked
        val outOfStock = GarvaNixListOutOfStockRenderer(imageLoader)
        outOfStock.fragment = fragment
        // Each register call pairs an item class with its renderer, so the list given to
        // setProducts is expected to hold instances of these six classes.
        val adapter = MultiTypeAdapter(16)
        adapter.register(SectionTitle::class.java, TitleLargeRenderer())
        adapter.register(SortingItem::class.java, sortingRenderer)
        adapter.register(MyRegularProductRenderable::class.java, productListRenderer)
        adapter.register(MyRegularProductUnpublishedRenderable::class.java, unpublished)
        adapter.register(MyRegularProductOutOfStockRenderable::class.java, outOfStock)
        adapter.register(HeaderSection::class.java, HeaderSectionRenderer())
        fragment.messageSender = adapter
        sectionListFragment = fragment
        // commit is asynchronous, but sectionListFragment was assigned before it, so setProducts
        // can reach the fragment even before it is attached.
        childFragmentManager.beginTransaction().add(
            R.id.flResultListContainer, fragment,
            SectionGenericListFragment::class.java.name
        ).commit()
        // The listener must be in place before the stub first inflates, because otherwise the
        // binding would never be captured.
        binding.vsEmpty.setOnInflateListener { _: ViewStub?, view: View? ->
            emptyPlaceholderBinding = EmptyPlaceholderBinding.bind(view!!)
        }
        binding.vsForceToLogin.setOnInflateListener { _: ViewStub?, view: View? ->
            forceToLoginBinding = ForceToLoginBinding.bind(view!!)
        }
    }

    override fun showSortingMethodPickerDialog(sortingMethod: SortingMethod) {
        val dialog = ViewUtils.createSortingPicker(sortingMethod)
        // The chosen SortingMethod goes straight back to the presenter, and only the two options
        // set below are offered.
        dialog.onOptionSelected = presenter::onSortingMethodSelected
        dialog.firstOption = PickerOption(
            SortingMethod.BY_RELEVANCE, R.string.product_sorting_by_importance,
            R.string.accessibility_product_sorting_by_importance
        )
        dialog.secondOption = PickerOption(
            SortingMethod.BY_CATEGORY, R.string.categories_sorting_cart_menu_button,
            R.string.accessibility_categories_sorting_cart_menu_button
        )
        dialog.show(childFragmentManager, "es.bridavia.tienda.common.view.picker.a")
    }

    override fun showRemoveProductDialog(orderLine: OrderLine) {
        // If the fragment has no activity, no dialog is shown, and the removal can only be
        // confirmed through the positive button.
        activity?.let { context ->
            val onConfirm = { presenter.onRemoveProductConfirmed(orderLine) }
            ConfirmDialogBuilder(context).apply {
                setTitle(R.string.remove_products_title)
                setMessage(R.string.remove_products_info)
                setPositive(R.string.remove_products)
                setPositiveColor(ContextCompat.getColor(context, R.color.tomato_100))
                setNegative(android.R.string.cancel)
                setNegativeColor(ContextCompat.getColor(context, R.color.cucumber_100))
                onPositiveClick = { onConfirm() }
                show()
            }
        }
    }

    override fun showForceToLogin() {
        ViewUtils.visible(binding.vsForceToLogin)
        // The safe call sets the click listener only once the stub has produced a view and the
        // binding exists.
        forceToLoginBinding?.btDone?.setOnClickListener { presenter.onLoginClicked() }
    }

    override fun setProducts(products: ArrayList<Any>) {
        sectionListFragment?.submitItems(products)
    }

    override fun openLogin() {
        val debouncer = actionDebouncer
        // The busy flag is set before launching, so repeated taps inside the 700 ms window are
        // ignored rather than queued.
        if (!debouncer.isBusy) {
            debouncer.isBusy = true
            loginLauncher.launch(LoginEntryPoint.RECOMMENDATIONS, null)
            // Lets the next action through once the delay has passed.
            DelayedRunner.schedule(debouncer, debouncer.release, 700L)
        }
    }

    override fun openSimilarProducts(orderLine: OrderLine, cartUsed: CartUsed) {
        val debouncer = actionDebouncer
        if (!debouncer.isBusy) {
            debouncer.isBusy = true
            // The busy flag and its scheduled release apply even when context is null, so the
            // debouncer is freed again even if no screen was opened.
            context?.let {
                it.startActivity(
                    SimilarProductNavigation.intent(
                        it,
                        orderLine,
                        cartUsed,
                        EventSource.SimilarMyProducts,
                        true,
                        null
                    )
                )
            }
            DelayedRunner.schedule(debouncer, debouncer.release, 700L)
        }
    }

    override fun showEmptyState() {
        ViewUtils.visible(binding.vsEmpty)
        // The texts are set only when the stub's view exists, so the placeholder reuses one layout
        // with screen-specific strings.
        emptyPlaceholderBinding?.let {
            it.tvTitle.setText(R.string.recommended_products_empty_placeholder_title)
            it.tvDescription.setText(R.string.recommended_products_empty_placeholder_description)
        }
    }

    override fun hideEmptyState() {
        binding
    }

    override fun hideForceToLogin() {
        ViewUtils.gone(binding.vsForceToLogin)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
