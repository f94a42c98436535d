/*
 * Hosts the review inside a plain FrameLayout and passes its navigation result on to a listener.
 * On the first view creation it reads the review config from the component the activity registered
 * and adds the review fragment under a fixed tag; when the fragment is recreated, the fragment
 * manager restores the review instead. When the review posts a result under the key navigation,
 * the current order lines of its cart go out as a CartEvent.
 */
package es.bridavia.tienda.feature.cart.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import es.bridavia.tienda.R
import es.bridavia.tienda.feature.cart.di.ReviewOrderLinesComponent
import es.bridavia.tienda.feature.cart.event.CartEvent
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.modules.cart.fragment.ReviewOrderLinesFragment

/**
 * The review of an order's lines as ReviewOrderLinesActivity shows it: the app's review
 * (ReviewOrderLinesFragment) with the config the activity registered (ReviewOrderLinesComponent).
 * Its wish to add products is handed to the activity as a CartEvent with the lines reviewed.
 */
class ReviewOrderLinesViewModel : Fragment() {

    /**
     * The default does nothing, so an event that arrives before a listener is set is lost.
     */
    var onCartEventListener: (CartEvent) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tag check keeps a restored review from being added a second time after recreation.
        if (childFragmentManager.findFragmentByTag(REVIEW_TAG) == null) {
            val component = (requireActivity() as BaseActivity).component(ReviewOrderLinesComponent::class.java)
            val review = ReviewOrderLinesFragment().apply {
                // checkNotNull throws IllegalStateException when the activity has no
                // ReviewOrderLinesComponent registered, so the activity must register it before
                // this view is created.
                arguments = bundleOf("arg.CONFIG" to checkNotNull(component).reviewOrderLinesModule.config)
            }
            childFragmentManager.beginTransaction().add(R.id.content, review, REVIEW_TAG).commit()
        }
        // The listener is tied to the view's lifecycle, so it stops with the view and is
        // registered again on each view creation.
        childFragmentManager.setFragmentResultListener("navigation", viewLifecycleOwner) { _, _ ->
            val review = childFragmentManager.findFragmentByTag(REVIEW_TAG) as ReviewOrderLinesFragment
            // The review is looked up by tag on each result rather than kept, and its cart manager
            // is cast to CartManagerImpl to read the cart's order lines.
            onCartEventListener(CartEvent((review.presenter.cartManager as CartManagerImpl).cart.orderLineList))
        }
    }

    /** Back leaves the review. */
    fun onBackPressed() {
        activity?.finish()
    }

    companion object {
        /**
         * Both the lookup and the add use this tag, so it must stay unique in the child fragment
         * manager.
         */
        private const val REVIEW_TAG = "es.bridavia.tienda.modules.cart.fragment.ReviewOrderLinesFragment"

        val tag: String = ReviewOrderLinesViewModel::class.java.name

        fun newInstance(): ReviewOrderLinesViewModel = ReviewOrderLinesViewModel()
    }
}
