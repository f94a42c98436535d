/*
 * Shows a product's images in a full-screen pager with a horizontal thumbnail strip, and hands the
 * page the user ends on back to the hosting activity. createPresenter reads the serialized product
 * and the starting position from the fragment arguments. It then builds the presenter with
 * dependencies taken from the injected factory, so injection must be done before it runs.
 * setupViews wires the thumbnail list, the back press, the close button and page changes to the
 * presenter. highlightSelectedThumbnail and closeWithSelectedPosition are the ProductImageZoomView
 * callbacks, and the selection state lives on the thumbnail adapter's items.
 */
package es.bridavia.tienda.modules.products.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import di.ProductImageZoomPresenterFactory
import es.bridavia.tienda.common.extensions.setClickListener
import es.bridavia.tienda.databinding.FragmentProductImageZoomBinding
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.product.ProductImageZoomPresenter
import es.bridavia.tienda.modules.product.ProductImageZoomView
import app.imageview.ImageLoader
import javax.inject.Inject
import app.productdetail.ProductImageZoomFunction
import app.productdetail.ProductImageZoomBase
import gallery.ThumbnailAdapter
import app.productdetail.ThumbnailItemAnimator

class ProductImageZoomFragment :
    ProductImageZoomBase<ProductImageZoomPresenter, ProductImageZoomView, FragmentProductImageZoomBinding>(),
    ProductImageZoomView {

    @Inject
    lateinit var factory: ProductImageZoomPresenterFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Both adapters are built lazily through ProductImageZoomFunction with this fragment and an
     * index, so nothing is created until first access; the index 1 value is the one read back as
     * the thumbnail adapter.
     */
    @JvmField val pagerAdapter: Lazy<Any> = lazy(ProductImageZoomFunction(this, 0))

    @JvmField val thumbnailAdapter: Lazy<Any> = lazy(ProductImageZoomFunction(this, 1))

    /** The thumbnail strip's adapter (built on first use, after injection). */
    val thumbnailsAdapter: ThumbnailAdapter get() = thumbnailAdapter.value as ThumbnailAdapter

    /**
     * Private alias used by setupViews and highlightSelectedThumbnail; reading it forces the lazy
     * value and throws ClassCastException if that value is not a ThumbnailAdapter.
     */
    private val thumbnailAdapterLazy: ThumbnailAdapter get() = thumbnailsAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductImageZoomBinding =
        FragmentProductImageZoomBinding::inflate

    /**
     * The typed getSerializable overload exists only from API 33. Both branches throw when the
     * product argument is absent: on API 33 and up through requireNotNull, and below that through
     * the cast to non-null Product.
     */
    override fun createPresenter() {
        val product =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireNotNull(
                            requireArguments().getSerializable(ARG_PRODUCT, Product::class.java)
                    )
                } else {
                    requireArguments().getSerializable(ARG_PRODUCT) as Product
                }

        // Bundle.getInt yields 0 when the key is absent, so a missing position is read as the
        // first index.
        val selectedPosition =
                requireArguments().getInt("arg.SELECTED_POSITION")

        // Reads factory.component, so the injected factory must already be set at this point.
        presenter = ProductImageZoomPresenter(
            product,
            selectedPosition,
            factory.component.appComponent.presenterDependenciesProvider.get()
        )
    }

    override fun setupViews() {
        binding.rvThumbnailList.apply {
            layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = thumbnailAdapterLazy
            itemAnimator = ThumbnailItemAnimator()
            // Declares that item changes do not alter the list's own size, so the per-item
            // notifications in highlightSelectedThumbnail avoid a full relayout of the strip.
            setHasFixedSize(true)
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; while
        // the view exists, back reports the current page instead of using the default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            closeWithSelectedPosition()
        }
        binding.imgDialogFullScreenClose.setClickListener(presenter::onCloseButtonClicked)
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // No-op
                }
                // Each newly selected page index is forwarded to the presenter; scroll progress
                // and scroll state are ignored.
                override fun onPageSelected(position: Int) = presenter.selectThumbnail(position)
                override fun onPageScrollStateChanged(state: Int) {
                    // No-op
                }
            }
        )
    }

    companion object {
        private const val ARG_PRODUCT = "arg.PRODUCT"
    }

    /**
     * Does nothing once the fragment has no activity. Otherwise it returns pager.currentItem as a
     * RESULT_OK extra and finishes the activity, so the caller gets the page shown at close time
     * rather than the starting one.
     */
    override fun closeWithSelectedPosition() {
        activity?.let {
            val resultIntent =
                Intent().apply {
                    putExtra(
                        "extra.EXTRA_SELECTED_POSITION_RESULT",
                        binding.pager.currentItem
                    )
                }
            it.setResult(Activity.RESULT_OK, resultIntent)
            it.finish()
        }
    }

    /**
     * Sets the item at position as selected and clears any other selected item, notifying only the
     * rows it touches. Example: with item 2 selected and position 4, item 2 is cleared and item 4
     * set, giving two notifications. A position outside the list only clears the old selection.
     */
    override fun highlightSelectedThumbnail(position: Int) {
        thumbnailAdapterLazy.thumbnails.forEachIndexed { index, item ->
            val shouldHighlight = index == position
            if (shouldHighlight) {
                item.selected = true
                thumbnailAdapterLazy.notifyItemChanged((index))
            } else if (item.selected) {
                item.selected = false
                thumbnailAdapterLazy.notifyItemChanged(index)
            }
        }
    }

    /** A thumbnail was tapped: it becomes the highlighted one. */
    fun updateSelectedThumbnail(position: Int) = highlightSelectedThumbnail(position)
}
