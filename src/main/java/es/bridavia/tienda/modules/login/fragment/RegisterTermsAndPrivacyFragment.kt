/*
 * Shows the terms and privacy page in a WebView under a close toolbar. The confirm button is
 * enabled once a page finishes loading, and a tap on it reports acceptance through
 * presenter.userAcceptPolicies().
 */
package es.bridavia.tienda.modules.login.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setupToolbarClose
import es.bridavia.tienda.databinding.FragmentRegisterTermsAndPrivacyBinding
import es.bridavia.tienda.modules.login.ForgotPasswordView
import es.bridavia.tienda.modules.login.TermsAndPrivacyPresenter
import app.experiments.ExperimentState
import caltavik.HiltRegisterTermsBaseFragment
import javax.inject.Inject

@AndroidEntryPoint
class RegisterTermsAndPrivacyFragment :
    HiltRegisterTermsBaseFragment<TermsAndPrivacyPresenter, ForgotPasswordView, FragmentRegisterTermsAndPrivacyBinding>(),
    ForgotPasswordView {

    @Inject
    lateinit var experimentState: ExperimentState

    override val bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegisterTermsAndPrivacyBinding =
        FragmentRegisterTermsAndPrivacyBinding::inflate

    override fun setupViews() {
        setupToolbarClose(binding.toolbarLayout.toolbar, R.string.policy_title)

        // JavaScript must be on for scripts in the loaded page to run.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after every finished page load, redirects included, and nothing here
                // disables the button again.
                binding.btnConfirmTermsAndPrivacy.isEnabled = true
            }
        }

        binding.btnConfirmTermsAndPrivacy.setOnClickListener { presenter.userAcceptPolicies() }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
