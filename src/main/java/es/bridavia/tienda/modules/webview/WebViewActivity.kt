/*
 * Fills the activity's content area with a web view fragment, sends back presses to a dedicated
 * callback and starts navigation to the web view destination.
 */
package es.bridavia.tienda.modules.webview

import J6.BackPressedCallback
import app.base.BaseActivity
import y7.WebViewFragment
import y7.WebViewNavigation

class WebViewActivity : BaseActivity() {

    private val webViewFragment: WebViewFragment by lazy { WebViewFragment() }
    private val onBackPressedCallback = BackPressedCallback(this, 4)

    override fun initContent() {
        replaceFragment(android.R.id.content, webViewFragment, "y7.b")
        // Tied to this activity's lifecycle, so the dispatcher removes the callback once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun initNavigation() {
        navigator()
        navigateTo(WebViewNavigation::class.java, WebViewNavigation())
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
