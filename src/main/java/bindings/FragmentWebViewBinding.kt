package bindings

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import es.bridavia.tienda.common.view.widgets.loading.LoadingView

/**
 * Binding of fragment_web_view, built by BaseWebViewFragment from its own lookups: the page's
 * loading view, its toolbar (a ToolbarBinding) and the WebView.
 */
class FragmentWebViewBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val loadingView: LoadingView,
    @JvmField val toolbar: Any,
    @JvmField val webView: WebView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The WebView, under the name the FAQ screen's back handling reads it by. */
    val fourthView: WebView get() = webView
}
