/*
 * Inflates fragment_tpv and builds a FragmentTpvBinding from its child views, checking each
 * required id in turn. The root is always inflated unattached, then added to parent by hand when
 * attachToParent is true. Each lookup goes through a_2.l and a cast; the nested checks stop at the
 * first null result, and missingId then names that view in the message given to Failures.raise,
 * after which null is returned. The root itself must be a LinearLayout, and the toolbar view is
 * wrapped in a nested StepperToolbarLayoutBinding.
 */
package es.bridavia.tienda.modules.payments.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import databinding.FragmentTpvBinding
import app.ui.binding.LoginBinding as StepperToolbarLayoutBinding
import es.bridavia.tienda.R
import errors.Failures

/**
 * Declared as an object that implements the function type, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) factory is expected, as TpvHtmlFragment's bindingInflater
 * does.
 */
object TpvHtmlFragmentBindingInflater : (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentTpvBinding? {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentTpvBinding? {
        val root = inflater.inflate(R.layout.fragment_tpv, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or the !! throws.
            parent!!.addView(root)
        }

        // Id of the first child view that could not be found
        var missingId = R.id.container
        val id_container = a_2.l(R.id.container, root) as FrameLayout?
        if (id_container != null) {
            // missingId is moved forward before each lookup. For example, if container and ivCards
            // exist but llBottomNotifier does not, the failure message names llBottomNotifier.
            missingId = R.id.ivCards
            val id_ivCards = a_2.l(R.id.ivCards, root) as ImageView?
            if (id_ivCards != null) {
                missingId = R.id.llBottomNotifier
                val id_llBottomNotifier = a_2.l(R.id.llBottomNotifier, root) as LinearLayout?
                if (id_llBottomNotifier != null) {
                    missingId = R.id.llTopNotifier
                    val id_llTopNotifier = a_2.l(R.id.llTopNotifier, root) as LinearLayout?
                    if (id_llTopNotifier != null) {
                        // The root is cast without a check; a root of another type throws
                        // ClassCastException instead of reaching the failure message.
                        val id_mainLayout = root as LinearLayout
                        missingId = R.id.toolbar
                        val id_toolbar = a_2.l<android.view.View>(R.id.toolbar, root)
                        if (id_toolbar != null) {
                            val toolbar = id_toolbar as Toolbar
                            // The same Toolbar fills both view slots of the nested toolbar
                            // binding; the 6 is passed as given.
                            val id_toolbar_toolbar = StepperToolbarLayoutBinding(6, toolbar, toolbar)
                            missingId = R.id.tvBottomNotifier
                            val id_tvBottomNotifier = a_2.l(R.id.tvBottomNotifier, root) as TextView?
                            if (id_tvBottomNotifier != null) {
                                missingId = R.id.tvCardInfo
                                val id_tvCardInfo = a_2.l(R.id.tvCardInfo, root) as TextView?
                                if (id_tvCardInfo != null) {
                                    missingId = R.id.tvTopNotifier
                                    val id_tvTopNotifier = a_2.l(R.id.tvTopNotifier, root) as TextView?
                                    if (id_tvTopNotifier != null) {
                                        // Reached only when every lookup succeeded. Arguments
                                        // follow the binding's parameter order: root first, then
                                        // the children in alphabetical id order.
                                        return FragmentTpvBinding(
                                            id_mainLayout,
                                            id_container,
                                            id_ivCards,
                                            id_llBottomNotifier,
                                            id_llTopNotifier,
                                            id_toolbar_toolbar,
                                            id_tvBottomNotifier,
                                            id_tvCardInfo,
                                            id_tvTopNotifier,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the id's package:type/name form for the message. If Failures.raise
        // returns, the caller receives null.
        Failures.raise("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }
}
