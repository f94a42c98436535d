/*
 * Shows a page in a WebView under a toolbar. onCreateView inflates fragment_web_view and builds
 * the binding by hand. onViewCreated sets up the toolbar back action with the subclass's title,
 * applies the JavaScript setting and a PaymentWebViewClient, and loads getUrl() when it is not
 * null. The binding exists only between onCreateView and onDestroyView.
 */
package es.bridavia.tienda.common.view.fragment

import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import bindings.FragmentWebViewBinding
import app.ui.binding.ToolbarBinding
import app.text2.ErrorReporter2 as ErrorReporter
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import webview.PaymentWebViewClient

abstract class BaseWebViewFragment : Fragment() {

    /**
     * Null outside the view's lifetime; onViewCreated asserts it with !!.
     */
    var binding: FragmentWebViewBinding? = null

    abstract fun getTitleRes(): Int?

    abstract fun getUrl(): String?

    open fun isJavaScriptEnabled(): Boolean = false

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_web_view, container, false)
        // Binds the required child views; the id of the first missing one is reported.
        var missingId = R.id.loadingView
        val loadingView = a_2.l(R.id.loadingView, root) as LoadingView?
        if (loadingView != null) {
            // Assumes the inflated root is a LinearLayout; any other root type throws here.
            val layout = root as LinearLayout
            val toolbarView = a_2.l<View>(R.id.toolbar, root)
            if (toolbarView != null) {
                val toolbar = toolbarView as Toolbar
                val toolbarBinding = ToolbarBinding(6, toolbar, toolbar)
                val webView = a_2.l(R.id.webView, root) as WebView?
                if (webView != null) {
                    this.binding = FragmentWebViewBinding(layout, loadingView, toolbarBinding, webView)
                    return layout
                }
                missingId = R.id.webView
            } else {
                missingId = R.id.toolbar
            }
        }
        ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        // With a null view the fragment shows nothing, and onViewCreated is not called.
        return null
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home runs the activity's back action, but false is returned for every item.
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return false
            }
        }

        return false
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        // A null title resource is passed on as it is.
        ViewExtensions.setupToolbarBack(this, (b.toolbar as ToolbarBinding).toolbar as Toolbar, getTitleRes())

        (b.webView as WebView).settings.javaScriptEnabled = isJavaScriptEnabled()
        (b.webView as WebView).webViewClient = PaymentWebViewClient(this, 2)

        val targetUrl = getUrl()

        // With a null URL the WebView is left empty.
        if (targetUrl != null) {
            (b.webView as WebView).loadUrl(targetUrl)
        }
    }
}
