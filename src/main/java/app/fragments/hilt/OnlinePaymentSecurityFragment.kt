/*
 * Help dialog whose title comes from a lazily built provider and whose URL joins a configurable
 * base, the resolved locale's language and a fixed article path.
 */
package app.fragments.hilt

import app.ui.misc.LocaleProvider

class OnlinePaymentSecurityFragment : PaymentsBaseDialogFragment() {
    lateinit var localeProvider: LocaleProvider
    val titleResource = lazy(TitleResProvider(0))

    override fun getTitleRes(): Int? {
        return titleResource.value as Int?
    }

    /**
     * The base comes from a system property, or from its fallback when the property is unset;
     * language "es" puts "/hc/es/" before the article path.
     */
    override fun getUrl(): String {
        return System.getProperty("tienda.web.help", "https://help.store.example") + "/hc/" + localeProvider.resolveLocale().getLanguage() +
            "/articles/360018429700-Seguridad-del-pago-online"
    }
}
