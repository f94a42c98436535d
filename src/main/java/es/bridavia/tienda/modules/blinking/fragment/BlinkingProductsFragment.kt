/*
 * Shows the products passed in through the fragment arguments in a list and lets the user accept
 * or dismiss them. onAttachReady reads a product list, a selected date and a merge flag from the
 * arguments and builds the BlinkingState presenter from them, so it has to run before the
 * presenter is used. The presenter hands rows back through showProducts, and the adapter picks a
 * renderer by each row's class. Accepting sets RESULT_OK on the hosting activity and then finishes
 * it; dismissing only finishes it.
 */
package es.bridavia.tienda.modules.blinking.fragment

import app.adapters.RendererAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import rendering.RendererRegistry
import renderable.BlinkingProductRenderable
import renderable.BlinkingSeasonalProductRenderable
import es.bridavia.tienda.modules.blinking.renderers.BlinkingProductRenderer
import es.bridavia.tienda.modules.blinking.renderers.BlinkingSeasonalProductRenderer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentBlinkingProductsBinding
import app.di.ComponentRefF
import es.bridavia.tienda.common.extensions.setupToolbarClose
import es.bridavia.tienda.model.product.Product
import formatting.DateFormatter
import app.imageview.ImageLoader
import javax.inject.Inject
import org.joda.time.LocalDate
import presentation.BlinkingHost
import presentation.BlinkingState
import blinking.base.HiltBaseFragment

class BlinkingProductsFragment :
    HiltBaseFragment<BlinkingState, BlinkingHost, FragmentBlinkingProductsBinding>(), BlinkingHost {

    @Inject
    lateinit var factory: ComponentRefF

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Built on first use, which is in setupViews, so the injected imageLoader and dateFormatter
     * must already be set by then.
     */
    private val adapter by lazy {
        RendererAdapter(
            RendererRegistry()
                .register(BlinkingProductRenderable::class.java, BlinkingProductRenderer())
                .register(BlinkingSeasonalProductRenderable::class.java, BlinkingSeasonalProductRenderer(imageLoader, dateFormatter))
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBlinkingProductsBinding =
        FragmentBlinkingProductsBinding::inflate

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun onAttachReady() {
        // requireArguments throws if the fragment was created without arguments.
        val bundle = requireArguments()
        val sdkInt = Build.VERSION.SDK_INT
        // The typed getSerializable overload is only available from API 33 on
        val products = (if (sdkInt >= 33) {
            // On API 33 and above a missing key fails in requireNotNull. Below API 33 a missing
            // key fails in the non-null cast. Only the list itself is type-checked, never its
            // elements.
            requireNotNull(bundle.getSerializable("product_list", ArrayList::class.java))
        } else {
            bundle.getSerializable("product_list") as ArrayList<Product>
        }) as ArrayList<Product>
        val selectedDate = if (sdkInt >= 33) {
            requireNotNull(bundle.getSerializable("selected_date", LocalDate::class.java))
        } else {
            bundle.getSerializable("selected_date") as LocalDate
        }
        // Defaults to false when the key is absent.
        val isMerge = bundle.getBoolean("is_merge")
        presenter = BlinkingState(
            products,
            selectedDate,
            isMerge,
            factory.component.singletonComponent.presenterDependencies.get()
        )
    }

    override fun setupViews(): Unit = with(binding) {
        setupToolbarClose(toolbar, null)

        btnPositive.setOnClickListener {
            // The result is set before finish, because a result set after finishing no longer
            // reaches the caller. The extras are empty, so the caller learns only RESULT_OK.
            sendResult(requireArguments().getString(BUNDLE_REQUEST_KEY), Bundle.EMPTY)
            router.dismiss()
        }

        btnNegative.setOnClickListener {
            router.dismiss()
        }

        // The list's own size does not depend on its contents, so item changes need no relayout of
        // the RecyclerView.
        rvProducts.setHasFixedSize(true)
        rvProducts.layoutManager = LinearLayoutManager(rvProducts.context)
        rvProducts.adapter = adapter

        // Posted so that it runs after layout, when the title's width is known. While the width is
        // still 0 the resize loop does nothing.
        tvTitle.post {
            tvTitle.resizeTextToFitSpace()
        }
    }

    /**
     * Replaces the adapter's rows with the given ones.
     */
    override fun showProducts(rows: List<Any>) = adapter.setItems(rows)

    /** The products were accepted: whoever opened the screen gets RESULT_OK. */
    private fun sendResult(@Suppress("UNUSED_PARAMETER") requestKey: String?, result: Bundle) {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtras(result))
    }

    /** Closes the screen; without a result first it answers RESULT_CANCELED. */
    private val router = object {
        fun dismiss() {
            activity?.finish()
        }
    }

    /** Makes the title's text smaller until it fits its width, one point at a time. */
    private fun TextView.resizeTextToFitSpace() {
        val available = width - paddingStart - paddingEnd
        // Example: a width of 300 with 16 padding on each side leaves 268. Text measuring 290 at
        // 20px shrinks 1px per pass until it measures at most 268 or the size is no longer above
        // 12px. A size of 12.5px ends at 11.5px.
        while (available > 0 && textSize > MIN_TEXT_SIZE && paint.measureText(text.toString()) > available) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1f)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** The argument naming the result key of whoever asked. */
        const val BUNDLE_REQUEST_KEY = "bundle_request_key"

        /**
         * Compared with TextView.textSize, so it is in pixels.
         */
        private const val MIN_TEXT_SIZE = 12f
    }
}
