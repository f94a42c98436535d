/*
 * Builds the view binding for the add-phone form. It inflates the layout, then looks up each
 * required child in a fixed order: etPhone, then the toolbar include, then tilPhone. As soon as
 * one lookup comes back null, it reports that view's resource name through ErrorReporter.fail.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.AppBarToolbarBinding
import app.ui.binding.FragmentAddPhoneBinding
import app.text2.ErrorReporter2 as ErrorReporter
import es.bridavia.tienda.R
import es.bridavia.designsystem.widgets.inputs.PrefixEditText
import com.google.android.material.textfield.TextInputLayout

internal object AddPhoneBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPhoneBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAddPhoneBinding {
        // Inflates without attaching and adds the view by hand only when asked. In that case group
        // must be non-null, or the !! throws a NullPointerException.
        val view = inflater.inflate(R.layout.fragment_add_phone, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // missingId always holds the ID being looked up, so the failure message names the first
        // view that is absent. For example, if etPhone is found but layoutToolbar is not,
        // missingId is R.id.layoutToolbar when the code reaches fail.
        var missingId = R.id.etPhone
        val etPhone = ViewBindings.findChildViewById<View>(view, R.id.etPhone) as PrefixEditText?
        if (etPhone != null) {
            missingId = R.id.layoutToolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.layoutToolbar)
            if (toolbarView != null) {
                val layoutToolbar = AppBarToolbarBinding.bind(toolbarView)
                val tilPhone = ViewBindings.findChildViewById<View>(view, R.id.tilPhone) as TextInputLayout?
                if (tilPhone != null) {
                    return FragmentAddPhoneBinding(view as LinearLayout, etPhone, layoutToolbar, tilPhone)
                }
                missingId = R.id.tilPhone
            }
        }
        // Reached only when a lookup failed. The function must return a binding, so fail never
        // returns normally.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
