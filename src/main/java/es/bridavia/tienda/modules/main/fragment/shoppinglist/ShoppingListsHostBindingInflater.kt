/*
 * Inflates the host layout unattached and adds it to the parent only when attachToParent is true.
 * It then wraps the FrameLayout root in FragmentShoppinglistsHostBinding, or reports rootView and
 * returns null when inflation gives no view.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import databinding.FragmentShoppinglistsHostBinding

import app.text2.ErrorReporter2 as ErrorReporter

import es.bridavia.tienda.R

internal object ShoppingListsHostBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentShoppinglistsHostBinding? {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShoppinglistsHostBinding? {
        val root: View? = inflater.inflate(R.layout.fragment_shoppinglists_host, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        if (root != null) {
            // The same FrameLayout is passed for both binding arguments; a root of another type
            // throws ClassCastException here.
            val rootView = root as FrameLayout
            return FragmentShoppinglistsHostBinding(
                rootView,
                rootView,
            )
        }
        ErrorReporter.reportMissing("rootView")
        return null
    }
}
