/*
 * Shows the user's regular products as a sorted list inside a child SectionGenericListFragment,
 * and acts as the view that GarvaNixPresenter drives. setupRenderers creates the child fragment,
 * binds each renderable type to a renderer whose clicks call presenter methods, and commits the
 * child into the container. The presenter then pushes items through showSections, or switches to
 * the empty state or the login prompt, which come from view stubs. setupRenderers must run before
 * showSections, because items sent before the child exists are dropped by the safe call.
 */
package es.bridavia.tienda.modules.main.fragment

import adapter.RendererBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.commit
import com.bumptech.glide.e_2
import androidx.core.content.ContextCompat
import component.MyRegularsComponent
import databinding.EmptyStateBinding
import databinding.FragmentMyregularsListBinding
import databinding.ToolbarBinding
import dependencies.PresenterDependencies
import dialog.ConfirmationDialogBuilder
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.fragment.BaseMvpBindingFragment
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
import header.HeaderSectionRenderable
import app.imageview.ImageLoader
import javax.inject.Inject
import options.PickerOption
import picker.SortingPickerFactory
import presentation.MyRegularsPresenterComponent
import app.config.RemoteConfigManager
import sortingheader.SortingRenderable
import title.TitleLargeRenderable
import tracking.Analytics

/**
 * Serves as both the MVP view and the fragment hosting the list, with its layout created through
 * bindingInflater.
 */
class GarvaNixListFragment : BaseMvpBindingFragment<GarvaNixPresenter, GarvaNixView, FragmentMyregularsListBinding>(), GarvaNixView {
    /**
     * Stays null until setupRenderers assigns it.
     */
    var sectionFragment: SectionGenericListFragment? = null

    /**
     * Set only by the vsEmpty inflate listener, so it is null until that stub inflates.
     */
    var emptyStateBinding: EmptyStateBinding? = null
    var loginBinding: ToolbarBinding? = null

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var imageLoader: ImageLoader

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyregularsListBinding =
        FragmentMyregularsListBinding::inflate

    /**
     * Copied into the child fragment during setupRenderers, so reassigning it afterwards does not
     * reach the child that already exists.
     */
    var sectionListSetter: (Any?) -> Unit = {}

    /**
     * The callback reloads the list through presenter.loadGarvaNix().
     */
    val resultLauncher = e_2.t0(this) { presenter.loadGarvaNix() }

    override fun injectDependencies() {
        // Injection and registration happen only when MyRegularsComponent is found. Otherwise the
        // lateinit fields stay unset and reading them throws UninitializedPropertyAccessException.
        findComponent(MyRegularsComponent::class.java)?.let { dependencies ->
            dependencies.inject(this)
            // Registers a presenter component built from the same injected component, keyed by
            // MyRegularsPresenterComponent.
            register(MyRegularsPresenterComponent::class.java, dependencies.presenterComponent(PresenterDependencies()))
        }
    }

    override fun setupRenderers() {
        PresenterDependencies.newSectionFragment().also {
            it.sectionListSetter = sectionListSetter
            // Each renderable class is paired with exactly one renderer. Product rows come in
            // three variants: available, unpublished and out of stock.
            it.renderers = RendererBuilder(2).apply {
                bind(TitleLargeRenderable::class.java, TitleLargeRenderer())
                bind(SortingRenderable::class.java, SortingRenderer().apply {
                    onSortingClicked = presenter::onSortingClicked
                })
                bind(MyRegularProductRenderable::class.java, GarvaNixListRenderer(imageLoader, remoteConfigManager, analytics).apply {
                    // Points the renderer at the child list fragment that displays it.
                    host = it
                    onMoreButtonClicked = presenter::onMoreButtonClicked
                })
                // Unpublished rows get both a see-similar action and the more-options action.
                // Available rows only get the more-options action.
                bind(MyRegularProductUnpublishedRenderable::class.java, GarvaNixListUnpublishedRenderer(imageLoader).apply {
                    onSeeSimilarProductListClicked = presenter::onSeeSimilarProductListClicked
                    onMoreButtonClicked = presenter::onMoreButtonClicked
                })
                // Out-of-stock rows get no click callbacks here, only the host.
                bind(MyRegularProductOutOfStockRenderable::class.java, GarvaNixListOutOfStockRenderer(imageLoader).apply {
                    host = it
                })
                bind(HeaderSectionRenderable::class.java, HeaderSectionRenderer())
            }
        }.also {
            // The reference is stored before the commit so that showSections can reach the child.
            // The child is tagged with its canonical class name.
            sectionFragment = it
            childFragmentManager.commit {
                e(R.id.sectionListFragmentContainer, it, SectionGenericListFragment::class.java.canonicalName)
            }
        }

        // The empty state and the login prompt are inflated lazily from their view stubs.
        binding.vsEmpty.setOnInflateListener { _, inflated ->
            emptyStateBinding = EmptyStateBinding.bind(inflated)
        }
        binding.vsForceToLogin.setOnInflateListener { _, inflated ->
            loginBinding = ToolbarBinding.bind(inflated)
        }
    }

    override fun prepareView() {
        binding
    }

    override fun showSections(set: List<Any>) {
        sectionFragment?.setItems(set)
    }

    override fun onSectionsReady() {
        // Posting defers the screen event to a later turn of the main loop instead of running it
        // inside the current callback.
        mainHandler.post {
            presenter.emitGarvaNixListScreenEvent()
        }
    }

    override fun addToCart(orderLine: OrderLine, cartUsed: CartUsed) {
        mainHandler.post {
            presenter.addToCart(orderLine, cartUsed)
        }
    }

    override fun showEmptyState() {
        e_2.H0(binding.vsEmpty)
        // If the inflate listener has not yet set emptyStateBinding, the texts are not applied.
        emptyStateBinding?.run {
            (title as AppCompatTextView).setText(R.string.garvanix_my_regulars_empty_title)
            (description as AppCompatTextView).setText(R.string.garvanix_my_regulars_empty_description)
        }
    }

    override fun showMoreOptions(orderLine: OrderLine) {
        activity?.run {
            // Removal runs only from the positive button; cancelling leaves the line untouched.
            val onRemoveConfirmed = { presenter.onRemoveLineSelected(orderLine) }
            ConfirmationDialogBuilder(this).apply {
                setTitleText(R.string.remove_products_title)
                setMessageText(R.string.remove_products_info)
                setPositiveText(R.string.remove_products)
                // Gives the destructive action a different colour from cancel.
                setPositiveTextColor(ContextCompat.getColor(this@run, R.color.tomato_100))
                setNegativeText(android.R.string.cancel)
                setNegativeTextColor(ContextCompat.getColor(this@run, R.color.cucumber_100))
                onPositiveClick = { onRemoveConfirmed() }
            }.show()
        }
    }

    override fun showLoginButton() {
        e_2.H0(binding.vsForceToLogin)
        // The button is cast as nullable, so a layout without it simply skips the click listener.
        loginBinding?.run {
            (loginButton as AppCompatButton?)?.setOnClickListener { presenter.onLoginClick() }
        }
    }

    override fun showSortingMethodPicker(sorting: SortingMethod) {
        // Opens with the current sorting preselected, and the choice goes back to
        // presenter.onSortingMethodSelected.
        SortingPickerFactory.newInstance(sorting)
            .apply {
                onSortingMethodSelectedListener = presenter::onSortingMethodSelected
                // Labels relevance sorting and category sorting with their string resources.
                quantityBySorting = PickerOption(SortingMethod.BY_RELEVANCE, R.string.product_sorting_by_importance)
                dateTextBySorting = PickerOption(SortingMethod.BY_CATEGORY, R.string.categories_sorting_cart_menu_button)
            }.show(childFragmentManager, "es.bridavia.tienda.common.view.picker.a")
    }

    override fun hideLoginPrompt() {
        e_2.j0(binding.vsForceToLogin)
    }

}
