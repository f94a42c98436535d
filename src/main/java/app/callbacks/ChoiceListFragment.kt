/*
 * Shows a list of text choices passed in its arguments and reports a tap as that choice's position
 * in the list. onCreateView inflates the layout and checks that the list and the toolbar exist
 * before keeping them in binding. onViewCreated then sets up the toolbar and the RecyclerView and
 * fills the adapter. The adapter is created lazily and lives as long as the fragment, while
 * binding exists only between onCreateView and onDestroyView.
 */
package app.callbacks

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bg.ServiceRatingChoiceItem
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarTitleBack
import app.adapters.RendererAdapter
import es.bridavia.tienda.modules.servicerating.renderers.ServiceRatingChoiceRenderer
import rendering.RendererRegistry
import app.ui.binding.LoginBinding as IncludedViewBinding
import app.ui.binding.ItemBinding as TwoViewBinding

internal class ChoiceListFragment : Fragment() {

    /**
     * first holds the RecyclerView and second holds the toolbar binding. The field is non-null
     * only while the view exists, so the binding!! reads in onViewCreated depend on onCreateView
     * having succeeded.
     */
    private var binding: TwoViewBinding? = null
    /**
     * The renderer's click hands the tapped item's label to onItemClick. That field is read at
     * click time, so reassigning onItemClick affects later taps.
     */
    private val adapter by lazy { RendererAdapter(RendererRegistry(14).register(ServiceRatingChoiceItem::class.java, ServiceRatingChoiceRenderer { onItemClick(it.label) })) }
    /**
     * Maps a label back to its index in EXTRA_CHOICE_LIST; for example, "B" in ["A","B","C"] gives
     * 1. A label that is not found, or missing arguments, gives -1. With duplicate labels, indexOf
     * returns the first match, so both rows report the same position.
     */
    @JvmField var onItemClick: ((String) -> Unit) = { label -> onChoiceSelected.invoke(arguments?.getStringArrayList(EXTRA_CHOICE_LIST)?.indexOf(label) ?: -1) }
    var onRetry: (() -> Unit) = { }

    /** What a tapped answer is handed to, by its position among the choices (the presenter's selectChoice). */
    @JvmField
    var onChoiceSelected: Function1<Any?, Any?> = { }

    /** What leaving the step runs (the presenter's goBack). */
    @JvmField
    var onClose: Function0<Any?> = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.fragment_choice_list,
            container,
            false
        )
        // missingId always holds the next view to be checked, so the exception names the first
        // view that was not found.
        var missingId = R.id.rvChoiceList
        val rvChoiceList = a_2.l(R.id.rvChoiceList, view) as RecyclerView?
        if (rvChoiceList != null) {
            missingId = R.id.toolbar
            val toolbarView = a_2.l<View>(R.id.toolbar, view)
            if (toolbarView != null) {
                val toolbar = toolbarView as Toolbar
                val toolbarBinding = IncludedViewBinding(6, toolbar, toolbar)
                val root = view as ConstraintLayout
                binding = TwoViewBinding(root, rvChoiceList, toolbarBinding, 3)
                return root
            }
        }
        // A view the layout must contain could not be found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so the RecyclerView's reference to it is cleared
        // before binding is dropped.
        super.onDestroyView()
        (binding?.first as? RecyclerView)?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString(EXTRA_TITLE)?.let { title ->
            setupToolbarTitleBack(
                (binding!!.second as IncludedViewBinding).view as Toolbar,
                title
            )

            ((binding!!.second as IncludedViewBinding).view as Toolbar).setNavigationOnClickListener {
                // The toolbar's back arrow pops this fragment directly; it does not call onClose.
                parentFragmentManager.popBackStack()
            }

            val layoutManager = LinearLayoutManager(context)
            with(binding!!.first as RecyclerView) {
                setHasFixedSize(true)
                setLayoutManager(layoutManager)
                setAdapter(this@ChoiceListFragment.adapter)

                val dividerItemDecoration =
                    DividerItemDecoration(context, layoutManager.orientation)
                context.getDrawable(R.drawable.divider_edge_to_edge)
                    ?.let {
                        dividerItemDecoration.setDrawable(it)
                        addItemDecoration(dividerItemDecoration)
                        // Choices are added only while the adapter is empty. The adapter survives
                        // view recreation, so a second onViewCreated would otherwise append the
                        // same choices again.
                        arguments?.getStringArrayList(EXTRA_CHOICE_LIST)?.let { choices ->
                            if (this@ChoiceListFragment.adapter.itemCount == 0) this@ChoiceListFragment.adapter.addItems(choices.map(::ServiceRatingChoiceItem))
                        }
                    }
            }
        }
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_CHOICE_LIST = "EXTRA_CHOICE_LIST"
    }
}
