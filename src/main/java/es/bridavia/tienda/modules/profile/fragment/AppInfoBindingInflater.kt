package es.bridavia.tienda.modules.profile.fragment

import android.support.v4.media.session.ViewLookups
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.FragmentAppInfoBinding
import app.ui.binding.ToolbarBinding
import app.text2.ErrorReporter2 as ErrorReporter
import es.bridavia.tienda.R

internal object AppInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppInfoBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAppInfoBinding {
        // The view is inflated unattached and then added by hand, so the layout root is what gets
        // bound. group!! throws if attaching is requested without a parent.
        val view = inflater.inflate(R.layout.fragment_app_info, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // missingId is set just before each lookup, so the error names the first view that is
        // absent. The order is: delete button, licenses, privacy, terms, divider, delete icon, the
        // three indicators, toolbar, in-progress text, version.
        var missingId = R.id.btnDeleteAccount
        val btnDeleteAccount = ViewLookups.findChild(R.id.btnDeleteAccount, view) as RelativeLayout?
        if (btnDeleteAccount != null) {
            missingId = R.id.btnLicenses
            val btnLicenses = ViewLookups.findChild(R.id.btnLicenses, view) as RelativeLayout?
            if (btnLicenses != null) {
                missingId = R.id.btnPrivacyPolicy
                val btnPrivacyPolicy = ViewLookups.findChild(R.id.btnPrivacyPolicy, view) as RelativeLayout?
                if (btnPrivacyPolicy != null) {
                    missingId = R.id.btnTermsAndConditions
                    val btnTermsAndConditions = ViewLookups.findChild(R.id.btnTermsAndConditions, view) as RelativeLayout?
                    if (btnTermsAndConditions != null) {
                        missingId = R.id.dividerDeleteAccount
                        val dividerDeleteAccount = ViewLookups.findChild(R.id.dividerDeleteAccount, view)
                        if (dividerDeleteAccount != null) {
                            missingId = R.id.ivDeleteAccount
                            // These image views are only checked for presence and are not kept in
                            // the binding, yet a layout lacking any of them still fails.
                            if ((ViewLookups.findChild(R.id.ivDeleteAccount, view) as AppCompatImageView?) != null) {
                                missingId = R.id.iv_indicator_licenses
                                if ((ViewLookups.findChild(R.id.iv_indicator_licenses, view) as AppCompatImageView?) != null) {
                                    missingId = R.id.iv_indicator_privacy
                                    if ((ViewLookups.findChild(R.id.iv_indicator_privacy, view) as AppCompatImageView?) != null) {
                                        missingId = R.id.iv_indicator_terms
                                        if ((ViewLookups.findChild(R.id.iv_indicator_terms, view) as AppCompatImageView?) != null) {
                                            missingId = R.id.layoutToolbar
                                            val toolbarView = ViewLookups.findChild(R.id.layoutToolbar, view)
                                            if (toolbarView != null) {
                                                val layoutToolbar = ToolbarBinding.bind(toolbarView)
                                                // This cast is unchecked; a root that is not a
                                                // CoordinatorLayout throws ClassCastException here
                                                // instead of reaching the missing-view report.
                                                val root = view as CoordinatorLayout
                                                missingId = R.id.tvDeleteInProgress
                                                val tvDeleteInProgress = ViewLookups.findChild(R.id.tvDeleteInProgress, view) as TextView?
                                                if (tvDeleteInProgress != null) {
                                                    missingId = R.id.txtVersion
                                                    val txtVersion = ViewLookups.findChild(R.id.txtVersion, view) as TextView?
                                                    if (txtVersion != null) {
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
        // This is reached only after some lookup returned null. With no return after it, this
        // compiles only because fail never returns normally.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
