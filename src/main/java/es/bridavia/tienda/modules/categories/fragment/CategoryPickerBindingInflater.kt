/*
 * Inflates the category picker layout without attaching it and adds it to the parent by hand when
 * attachToParent is set. It then looks up the close button and the list by id and wraps the root,
 * button and list in FragmentCategoryPickerBinding.
 */
package es.bridavia.tienda.modules.categories.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.FragmentCategoryPickerBinding

import android.support.v4.media.session.a_2

import es.bridavia.tienda.R

internal object CategoryPickerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategoryPickerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCategoryPickerBinding {
        val rootView = inflater.inflate(R.layout.fragment_category_picker, parent, false)
        if (attachToParent) {
            // Asking for attachment with a null parent throws here.
            parent!!.addView(rootView)
        }
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btnClose
        val btnClose = a_2.l(R.id.btnClose, rootView) as AppCompatImageView?
        if (btnClose != null) {
            missingId = R.id.recyclerView
            val recyclerView = a_2.l(R.id.recyclerView, rootView) as RecyclerView?
            if (recyclerView != null) {
                return FragmentCategoryPickerBinding(rootView as LinearLayout, btnClose, recyclerView)
            }
        }
        // Reached when either lookup returns null. missingId names the first absent view, so a
        // missing btnClose is reported even if recyclerView is also absent.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
