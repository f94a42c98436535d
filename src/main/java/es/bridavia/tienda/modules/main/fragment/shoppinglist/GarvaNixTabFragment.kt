/*
 * Shows one shopping-list tab by hosting a generic section list fragment as a child and
 * implementing the view callbacks its presenter drives. The presenter is built first, and then
 * setupViews creates the child list, maps each item type to a renderer, and installs the list in
 * the container. Renderer clicks go back to the presenter through method references, and these are
 * bound to whichever presenter exists when setupViews runs. The presenter's results come back
 * through showList, the sorting picker, the removal dialog and the similar-products screen.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import alerts.ConfirmDialogBuilder
import analytics.CompositeAnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.cart.item.SortingRenderable
import app.cart.model.CarouselDividerRenderable
import com.amplitude.android.utilities.f_2
import scheduling.DelayedActions
import app.di.GarvaNixFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.common.result.PendingJobs
import app.ui.binding.FragmentGarvaNixTabBinding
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
import app.imageview.ImageLoader
import javax.inject.Inject
import rendering.RendererRegistry
import app.section.actions.FullWidthTextItem
import app.module.DefaultCodecSupport
import shoppinglists.InjectableGarvaNixTabFragment
import app.sorting.PickerOption
import java.util.ArrayList

class GarvaNixTabFragment :
    InjectableGarvaNixTabFragment<GarvaNixPresenter, GarvaNixView, FragmentGarvaNixTabBinding>(),
    GarvaNixView {

    @Inject lateinit var factory: GarvaNixFactory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var analytics: CompositeAnalyticsTracker
    /**
     * Stays null until setupViews assigns it, and showList uses a safe call, so items sent before
     * then are dropped.
     */
    var listFragment: SectionGenericListFragment? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarvaNixTabBinding =
        FragmentGarvaNixTabBinding::inflate

    override fun onAttachReady() {
        // setupViews reads presenter to bind its callbacks, so this has to run first or those
        // references point at a missing presenter.
        presenter = factory.createGarvaNix(getString(R.string.recommended_products_title))
    }

    override fun setupViews() {
        // This single instance is installed in the container and is also handed to both the
        // regular and out-of-stock renderers as their sectionFragment.
        val fragment = DefaultCodecSupport.createDefaultSectionFragment()
        val garvaNixListRenderer = GarvaNixListRenderer(imageLoader, analytics).also { renderer ->
            renderer.sectionFragment = fragment
            renderer.clickHandler = presenter::onMoreButtonClicked
        }
        val sortingRenderer = SortingRenderer().also { renderer ->
            // The presenter is captured when the renderer is built
            val target = presenter
            renderer.onSortingClicked = {
                (target.view as GarvaNixView?)?.showSortingMethodPickerDialog(target.sortingMethod)
            }
        }
        val garvaNixListUnpublishedRenderer = GarvaNixListUnpublishedRenderer(imageLoader).also { renderer ->
            renderer.onPrimaryAction = presenter::onSeeSimilarProductListClicked
            renderer.onSecondaryAction = presenter::onMoreButtonClicked
        }
        val garvaNixListOutOfStockRenderer = GarvaNixListOutOfStockRenderer(imageLoader).also { renderer ->
            renderer.sectionFragment = fragment
            renderer.clickHandler = presenter::onMoreButtonClicked
        }
        // Each renderable class is matched to exactly one renderer, and an item whose class is not
        // among these six has no renderer here.
        val rendererRegistry = RendererRegistry(14).apply {
            register(FullWidthTextItem::class.java, TitleLargeRenderer())
            register(SortingRenderable::class.java, sortingRenderer)
            register(MyRegularProductRenderable::class.java, garvaNixListRenderer)
            register(MyRegularProductUnpublishedRenderable::class.java, garvaNixListUnpublishedRenderer)
            register(MyRegularProductOutOfStockRenderable::class.java, garvaNixListOutOfStockRenderer)
            register(CarouselDividerRenderable::class.java, HeaderSectionRenderer())
        }
        // The list fragment renders its items through this registry, so this must be set before
        // showList passes items.
        fragment.messageSender = rendererRegistry
        listFragment = fragment

        // Using replace rather than add means a second setupViews swaps the old list out instead
        // of stacking two copies.
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.flResultListContainer,
                fragment,
                "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment"
            )
            commit()
        }
    }

    override fun showEmptyView() {
        // Only showLoading hides this again, and showList does not touch it.
        binding.vsEmpty.visibility = View.VISIBLE
    }

    @Suppress("EmptyFunctionBlock")
    override fun showErrorView() {
    }

    override fun showLoading() {
        binding.vsEmpty.visibility = View.GONE
    }

    @Suppress("EmptyFunctionBlock")
    override fun hideLoading() {
    }

    @Suppress("EmptyFunctionBlock")
    override fun showRetry() {
    }

    @Suppress("EmptyFunctionBlock")
    override fun showContent() {
    }

    /**
     * The picker starts from the current method, and whichever of the two options is chosen
     * (relevance or category) is passed to presenter.onSortingMethodSelected.
     */
    override fun showSortingMethodPickerDialog(sortingMethod: SortingMethod) {
        f_2.z(sortingMethod).apply {
            optionCallback = presenter::onSortingMethodSelected
            firstOption = PickerOption(
                SortingMethod.BY_RELEVANCE,
                R.string.product_sorting_by_importance,
                R.string.accessibility_product_sorting_by_importance
            )
            secondOption = PickerOption(
                SortingMethod.BY_CATEGORY,
                R.string.categories_sorting_cart_menu_button,
                R.string.accessibility_categories_sorting_cart_menu_button
            )
        }.show(childFragmentManager, "es.bridavia.tienda.common.view.picker.a")
    }

    override fun showList(productList: ArrayList<Any>) {
        binding.flResultListContainer.visibility = View.VISIBLE
        listFragment?.setItems(productList)
    }

    /**
     * Despite its name, this asks the user to confirm removal, and only the positive button calls
     * presenter.removeProductAt. It does nothing while the fragment has no activity.
     */
    override fun showProductDetail(product: OrderLine) {
        this.activity?.let { activity ->
            val onPositiveClicked = { presenter.removeProductAt(product) }
            ConfirmDialogBuilder(activity).apply {
                setTitle(R.string.remove_products_title)
                setMessage(R.string.remove_products_info)
                positiveText(R.string.remove_products)
                positiveColor(ContextCompat.getColor(activity, R.color.tomato_100))
                negativeText(android.R.string.cancel)
                negativeColor(ContextCompat.getColor(activity, R.color.cucumber_100))
                onPositive = { onPositiveClicked() }
            }.show()
        }
    }

    override fun showSimilarProducts(product: OrderLine, cartUsed: CartUsed) {
        val blocker = doubleTapBlocker
        // While locked, repeated taps are ignored. For example, a second tap 300 ms after the
        // first is dropped because the unlock comes at 700 ms.
        if (blocker.locked) return
        blocker.locked = true
        context?.let { context ->
            context.startActivity(
                com.bumptech.glide.h_2.o(context, product, cartUsed, EventSource.SimilarMyProducts, true, null)
            )
        }
        // Allows the action again after a short delay
        DelayedActions.unblockAfter(blocker, blocker.pendingJobs as PendingJobs, 700L)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
