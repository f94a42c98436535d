package y7

import app.base.BaseActivity
import es.bridavia.tienda.common.view.fragment.BaseWebViewFragment

/** The web screen's page: the address of its activity's navigation state (WebViewNavigation), untitled. */
class WebViewFragment : BaseWebViewFragment() {
    override fun getTitleRes(): Int? = null

    override fun getUrl(): String? = (activity as BaseActivity?)?.component(WebViewNavigation::class.java)?.url

    /** Goes one page back in the page's history; false when there is none. */
    fun goBack(): Boolean {
        val webView = binding?.webView
        if (webView == null || !webView.canGoBack()) return false
        webView.goBack()
        return true
    }
}
