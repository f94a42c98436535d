/*
 * Loads the combined terms and privacy page for the register flow. It tracks a screen view, then
 * points the fragment's web view at a legal path chosen by the device language.
 */
package es.bridavia.tienda.modules.login

import analytics.events2.ScreenViewEvent
import app.ui.binding.TermsPrivacyBinding
import app.ui.misc.LocaleProvider
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.modules.login.fragment.RegisterTermsAndPrivacyFragment

class TermsAndPrivacyPresenter(dependencies: PresenterDependencies) : RegisterTermsPresenter(dependencies) {

    override fun loadTermsAndPrivacyPage() {
        // The screen view is tracked even when no fragment is attached and nothing is loaded.
        dependencies.analytics.track(ScreenViewEvent(16))
        val fragment = view as RegisterTermsAndPrivacyFragment?
        if (fragment != null) {
            val webView = (fragment.binding as TermsPrivacyBinding).webView
            val helper = fragment.experimentState
            // The resolved locale's language code fills the %s, so a language of es gives a path
            // ending in /legal/terms-privacy/es/.
            val language = (helper.localeProvider as LocaleProvider).resolveLocale().language
            // The base comes from the tienda.api.base system property and falls back to the
            // built-in default when that property is unset.
            webView.loadUrl(String.format(System.getProperty("tienda.api.base", "https://store.example") + "/legal/terms-privacy/%s/", language))
        }
    }

}
