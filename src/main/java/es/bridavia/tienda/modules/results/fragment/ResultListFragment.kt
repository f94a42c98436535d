/*
 * Shows a RecyclerView list whose adapter comes from the renderer builder the parent sets. Items
 * given before the view exists are stored and submitted in onViewCreated. Row taps pass their
 * position to onPositionSelected. Add actions look up the parent's ResultListComponent and add the
 * order line to its cart.
 */
package es.bridavia.tienda.modules.results.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RendererAdapter
import e.h.a.f_2
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.core.ui.fragment.MvpFragment
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.results.di.ResultListComponent
import es.bridavia.tienda.modules.section.renderable.Renderable
import es.bridavia.tienda.modules.shared.RecommendationListener

/**
 * A list of renderables drawn by the renderers its parent hands in (setRendererBuilder, before it
 * is added). Products added from its rows go into the cart of the parent's ResultListComponent.
 */
class ResultListFragment : Fragment(), RecommendationListener {

    var onPositionSelected: (Int) -> Unit = {}

    private var adapter: RendererAdapter? = null
    private var items: List<Renderable> = emptyList()

    fun setRendererBuilder(rendererBuilder: f_2<Renderable>) {
        // Each call builds a new adapter, but an existing RecyclerView keeps the adapter it got at
        // creation, so a builder set after onCreateView never reaches the screen.
        adapter = RendererAdapter(rendererBuilder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // When no builder was set, the adapter is null and the list stays empty.
            adapter = this@ResultListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submits the stored items, both those kept before the first view and the latest ones
        // again when the view is recreated.
        adapter?.submitItems(items)
    }

    /** Shows renderableList; before the view exists it is kept and shown then. */
    fun updateRenderables(renderableList: List<Renderable>) {
        items = renderableList
        if (view != null) adapter?.submitItems(renderableList)
    }

    override fun onRecommendationSelected(position: Int) = onPositionSelected(position)

    /**
     * Nothing is added when the parent isn't an MvpFragment or has no ResultListComponent.
     */
    override fun onAddRecommendation(orderLine: OrderLine) {
        (parentFragment as? MvpFragment<*, *>)?.findComponent(ResultListComponent::class.java)
            ?.cart?.addProduct(orderLine, EventSource.GarvaNix)
    }

    companion object {
        val tag: String = ResultListFragment::class.java.name

        fun newInstance() = ResultListFragment()
    }
}
