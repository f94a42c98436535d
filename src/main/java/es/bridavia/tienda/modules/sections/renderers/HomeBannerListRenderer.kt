package es.bridavia.tienda.modules.sections.renderers

import app.adapters.RendererAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.d1_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.layoutmanager.CustomWidthLinearLayoutManager
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemHomeBannerListBinding
import app.imageview.ImageLoader
import rendering.RendererRegistry
import app.cart.model.KeyedRenderable
import app.cart.model.TitledListRenderable
import app.sections.SectionAccessibilityDelegate
import androidx.core.content.res.ResourcesCompat

/**
 * Shows a horizontal list of banners, keeping one adapter per list name so rebinding a known name
 * reuses its list.
 */
class HomeBannerListRenderer(
    private val dependency: ImageLoader
) : BaseRenderer<TitledListRenderable, ItemHomeBannerListBinding>() {

    private val adapters = linkedMapOf<String, RendererAdapter>()
    /**
     * Copied into each banner renderer when its adapter is created, so a later change reaches only
     * lists whose names are bound afterwards.
     */
    var clickListener: (Any) -> Unit = {}

    override fun bind() {
        with(item) {
            // The adapter is made the first time a banner list with this name is bound
            if (name !in adapters) {
                adapters[name] = RendererAdapter(
                    RendererRegistry(14).apply {
                        register(KeyedRenderable::class.java, HomeBannerRenderer().apply {
                            onClick = clickListener
                        })
                    }
                )
            }

            // The view is set up whenever it doesn't show this name's adapter, so a recycled row
            // that showed another list shows this one. With no context, the adapter is still
            // stored and filled, and the view is left as it is.
            if (binding.rvHomeBannerList.adapter !== adapters[name]) {
                context?.let {
                    val numberOfHorizontalCards =
                        ResourcesCompat.getFloat(it.resources, R.dimen.number_of_home_banners_shown)
                    // A single banner gets a plain horizontal layout; only lists with two or more
                    // use the count from resources.
                    val layoutManager = if (this.items.size == 1) {
                        LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                    } else {
                        CustomWidthLinearLayoutManager(it, numberOfHorizontalCards)
                    }

                    binding.rvHomeBannerList.run {
                        this.layoutManager = layoutManager
                        adapter = adapters[name]

                        setHasFixedSize(true)

                        onFlingListener = null
                        d1_2().attachToRecyclerView(this)

                        setAccessibilityDelegateCompat(
                            SectionAccessibilityDelegate(this)
                        )
                    }
                }
            }

            // Every bind hands the adapter the current items.
            adapters[name]?.setItems(items)
        }
    }

    override val bindingInflater = ItemHomeBannerListBinding::inflate
}
