package es.bridavia.tienda.modules.help

import android.webkit.WebView
import app.fragment.hilt.HelpCenterConfig
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.fragment.BaseWebViewFragment

/**
 * The Catalan FAQ page that CatalanFaqActivity shows: the help center's pages in Catalan. While
 * the page has history, back goes back in the page; otherwise the activity's own back runs.
 */
class CatalanFaqPresenter : BaseWebViewFragment() {

    override fun getTitleRes(): Int? = R.string.help_center_title

    override fun getUrl(): String = HelpCenterConfig.BASE_URL + "ca"

    /** The help center's pages need JavaScript. */
    override fun isJavaScriptEnabled(): Boolean = true

    fun handleBackPressed(onDefault: () -> Unit) {
        val webView = binding?.webView as WebView?
        if (webView != null && webView.canGoBack()) webView.goBack() else onDefault()
    }

    companion object {
        val tag: String = "es.bridavia.tienda.modules.help.CatalanFaqPresenter"

        @JvmStatic
        fun newInstance() = CatalanFaqPresenter()
    }
}
