/*
 * Builds the view binding for the app-information screen. It inflates the layout and then checks
 * thirteen required views one after another, starting with the buttons and divider, then the four
 * image views, then the toolbar, then the two text views. Each check sets missingId first, so when
 * a lookup fails the error reported through ErrorReporter.fail names that view. Only nine of the
 * views found, counting the root, go into the returned binding.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentAppInfoBinding
import app.ui.binding.ToolbarBinding
import app.text2.ErrorReporter2 as ErrorReporter
import es.bridavia.tienda.R

internal object AppInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppInfoBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAppInfoBinding {
        // The view is always inflated detached and then added to group only when attachToParent is
        // true. A null group in that case throws at the !!.
        val view = inflater.inflate(R.layout.fragment_app_info, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // Every lookup runs in this fixed order. If btnLicenses is missing, the earlier assignment
        // has left missingId at R.id.btnLicenses, and nothing after it is looked up.
        var missingId = R.id.btnDeleteAccount
        val btnDeleteAccount = ViewBindings.findChildViewById<View>(view, R.id.btnDeleteAccount) as RelativeLayout?
        if (btnDeleteAccount != null) {
            missingId = R.id.btnLicenses
            val btnLicenses = ViewBindings.findChildViewById<View>(view, R.id.btnLicenses) as RelativeLayout?
            if (btnLicenses != null) {
                missingId = R.id.btnPrivacyPolicy
                val btnPrivacyPolicy = ViewBindings.findChildViewById<View>(view, R.id.btnPrivacyPolicy) as RelativeLayout?
                if (btnPrivacyPolicy != null) {
                    missingId = R.id.btnTermsAndConditions
                    val btnTermsAndConditions = ViewBindings.findChildViewById<View>(view, R.id.btnTermsAndConditions) as RelativeLayout?
                    if (btnTermsAndConditions != null) {
                        missingId = R.id.dividerDeleteAccount
                        val dividerDeleteAccount = ViewBindings.findChildViewById<View>(view, R.id.dividerDeleteAccount)
                        if (dividerDeleteAccount != null) {
                            missingId = R.id.ivDeleteAccount
                            // The four image views are only checked for presence. They are
                            // required by the layout but are not kept in the binding.
                            if ((ViewBindings.findChildViewById<View>(view, R.id.ivDeleteAccount) as AppCompatImageView?) != null) {
                                missingId = R.id.iv_indicator_licenses
                                if ((ViewBindings.findChildViewById<View>(view, R.id.iv_indicator_licenses) as AppCompatImageView?) != null) {
                                    missingId = R.id.iv_indicator_privacy
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.iv_indicator_privacy) as AppCompatImageView?) != null) {
                                        missingId = R.id.iv_indicator_terms
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.iv_indicator_terms) as AppCompatImageView?) != null) {
                                            missingId = R.id.layoutToolbar
                                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.layoutToolbar)
                                            if (toolbarView != null) {
                                                val layoutToolbar = ToolbarBinding.bind(toolbarView)
                                                // The root is cast before tvDeleteInProgress is
                                                // looked up. A root of any other type fails here
                                                // with ClassCastException rather than with the
                                                // missing-view message.
                                                val root = view as CoordinatorLayout
                                                missingId = R.id.tvDeleteInProgress
                                                val tvDeleteInProgress = ViewBindings.findChildViewById<View>(view, R.id.tvDeleteInProgress) as TextView?
                                                if (tvDeleteInProgress != null) {
                                                    missingId = R.id.txtVersion
                                                    val txtVersion = ViewBindings.findChildViewById<View>(view, R.id.txtVersion) as TextView?
                                                    if (txtVersion != null) {
                                                        // The argument order must match the
                                                        // FragmentAppInfoBinding constructor: the root
                                                        // first, then the views in the order they were
                                                        // checked.
                                                        return FragmentAppInfoBinding(root, btnDeleteAccount, btnLicenses,
                                                            btnPrivacyPolicy, btnTermsAndConditions, dividerDeleteAccount,
                                                            layoutToolbar, tvDeleteInProgress, txtVersion)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. fail must never return normally, since the
        // function has no binding to return here.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
