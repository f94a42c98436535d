package es.bridavia.tienda.modules.blinking.fragment

import app.adapters.RendererAdapter
import android.os.Build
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

/**
 * Shows the product list taken from its arguments and acts as its own host; the positive button
 * reports back to the caller through a result key.
 */
class BlinkingProductsFragment :
    HiltBaseFragment<BlinkingState, BlinkingHost, FragmentBlinkingProductsBinding>(), BlinkingHost {

    @Inject
    lateinit var factory: ComponentRefF

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dateFormatter: DateFormatter

    private val adapter by lazy {
        RendererAdapter(
            imageLoader = imageLoader,
            dateFormatter = dateFormatter
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBlinkingProductsBinding =
        FragmentBlinkingProductsBinding::inflate

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onAttachReady() {
        // Throws if the fragment has no arguments; "product_list" and "selected_date" must both be
        // present or the reads below throw.
        val bundle = requireArguments()
        val sdkInt = Build.VERSION.SDK_INT
        // The typed getSerializable overload is only available from API 33 on
        val products = (if (sdkInt >= 33) {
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
            // Sends an empty result under the caller's key before dismissing; the key is null if
            // it was never put in the arguments.
            sendResult(requireArguments().getString(BUNDLE_REQUEST_KEY), Bundle.EMPTY)
            router.dismiss()
        }

        btnNegative.setOnClickListener {
            router.dismiss()
        }

        rvProducts.setHasFixedSize(true)
        rvProducts.layoutManager = LinearLayoutManager(rvProducts.context)
        rvProducts.adapter = adapter

        // Posting defers the resize until the title has been laid out and has a size to fit.
        tvTitle.post {
            tvTitle.resizeTextToFitSpace()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
