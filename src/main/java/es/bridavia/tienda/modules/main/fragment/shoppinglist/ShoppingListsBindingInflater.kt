/*
 * Inflates the shopping-lists fragment layout and builds its FragmentShoppinglistsBinding, or
 * reports the first required view that fails its check and yields null. The layout is always
 * inflated unattached and is added to the parent only when attachToParent is true. The checks run
 * in a fixed order: glEnd, glStart, layoutToolbar, loadingView, reloadView, rvShoppingLists,
 * vsForceToLogin. Each result of a_2.l is tested for null before the next id is tried.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import databinding.FragmentShoppinglistsBinding
import databinding.SearchToolbarBinding

import app.text2.ErrorReporter2 as ErrorReporter

import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingView

internal object ShoppingListsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentShoppinglistsBinding? {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShoppinglistsBinding? {
        // Passing parent with attach set to false lets the parent supply layout parameters, while
        // attachment is decided just below.
        val root: View = inflater.inflate(R.layout.fragment_shoppinglists, parent, false)
        if (attachToParent) {
            // When attachToParent is true, a null parent throws here, before any view check runs.
            parent!!.addView(root)
        }
        // Id of the last view looked up, reported when it is missing
        var id = R.id.glEnd
        // The two guidelines and reloadView are only tested for presence and are not stored in the
        // binding.
        if (a_2.l(R.id.glEnd, root) as Guideline? != null) {
            id = R.id.glStart
            if (a_2.l(R.id.glStart, root) as Guideline? != null) {
                id = R.id.layoutToolbar
                val layoutToolbar: View? = a_2.l(R.id.layoutToolbar, root)
                if (layoutToolbar != null) {
                    val searchToolbarBinding: SearchToolbarBinding = SearchToolbarBinding.bind(layoutToolbar)
                    id = R.id.loadingView
                    val loadingView = a_2.l(R.id.loadingView, root) as LoadingView?
                    if (loadingView != null) {
                        id = R.id.reloadView
                        if (a_2.l(R.id.reloadView, root) as ViewStub? != null) {
                            id = R.id.rvShoppingLists
                            val rvShoppingLists = a_2.l(R.id.rvShoppingLists, root) as RecyclerView?
                            if (rvShoppingLists != null) {
                                id = R.id.vsForceToLogin
                                val vsForceToLogin = a_2.l(R.id.vsForceToLogin, root) as ViewStub?
                                if (vsForceToLogin != null) {
                                    // The root is cast to CoordinatorLayout, so a root of another
                                    // type throws ClassCastException instead of returning null.
                                    return FragmentShoppinglistsBinding(
                                        root as CoordinatorLayout,
                                        searchToolbarBinding,
                                        loadingView,
                                        rvShoppingLists,
                                        vsForceToLogin,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first failing id, so a null loadingView leaves it at R.id.loadingView,
        // whose resource name ends the message.
        ErrorReporter.reportMissing("Missing required view with ID: " + root.resources.getResourceName(id))
        return null
    }
}
