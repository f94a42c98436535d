/*
 * Builds a MapHeaderBinding for the address map screen: it inflates fragment_address_map,
 * optionally adds it to the parent, then passes each required child ID to a_2.l and wraps some of
 * the results in nested bindings. Any ID that yields null stops construction through missingView,
 * which throws a NullPointerException naming the resource. So a binding is returned only when all
 * nine IDs resolve. The object itself implements the three-argument inflate function type, so it
 * can be passed wherever an inflater lambda is expected.
 */
package es.bridavia.tienda.modules.address.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.MapView
import app.ui.binding.ItemBinding
import app.ui.binding.LoginBinding
import app.ui.binding.MapHeaderBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingText

internal object AddressMapBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MapHeaderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapHeaderBinding {
        // Inflating with attach false returns the inflated view rather than the parent, so
        // rootView is always the layout root even when it is attached on the next lines.
        val view = inflater.inflate(R.layout.fragment_address_map, parent, false)
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws here, before any child lookup
            // runs.
            parent!!.addView(view)
        }
        var rootView: View = view
        val btnChangeMapType = a_2.l(R.id.btnChangeMapType, rootView)
            ?: return missingView(rootView, R.id.btnChangeMapType)
        // Both map buttons are wrapped in ItemBinding instead of being stored as raw views.
        val binding2 = ItemBinding.bind(btnChangeMapType)
        val btnLocateMe = a_2.l(R.id.btnLocateMe, rootView)
            ?: return missingView(rootView, R.id.btnLocateMe)
        val binding3 = ItemBinding.bind(btnLocateMe)
        val btnSave = a_2.l(R.id.btnSave, rootView) as TextView?
            ?: return missingView(rootView, R.id.btnSave)
        // Only checked for presence, not kept in the binding
        a_2.l(R.id.clButtons, rootView) as ConstraintLayout?
            ?: return missingView(rootView, R.id.clButtons)
        val mapGuideline = a_2.l(R.id.mapGuideline, rootView)
            ?: return missingView(rootView, R.id.mapGuideline)
        val mapView = a_2.l(R.id.mapView, rootView) as MapView?
            ?: return missingView(rootView, R.id.mapView)
        val marker = a_2.l(R.id.marker, rootView) as ImageView?
            ?: return missingView(rootView, R.id.marker)
        val toolbar = a_2.l(R.id.toolbar, rootView)
            ?: return missingView(rootView, R.id.toolbar)
        val toolbarView = toolbar as Toolbar
        // The toolbar view is passed to the nested binding in two argument positions.
        val binding6 = LoginBinding(6, toolbarView, toolbarView)
        val topText = a_2.l(R.id.topText, rootView) as LoadingText?
            ?: return missingView(rootView, R.id.topText)
        // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
        return MapHeaderBinding(
            rootView as ConstraintLayout,
            binding2,
            binding3,
            btnSave,
            mapGuideline,
            mapView,
            marker,
            binding6,
            topText,
        )
    }

    /**
     * Declared to return MapHeaderBinding only so it can sit after an elvis operator in a return,
     * but it never returns normally.
     */
    private fun missingView(rootView: View, viewId: Int): MapHeaderBinding {
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(viewId))
    }
}
