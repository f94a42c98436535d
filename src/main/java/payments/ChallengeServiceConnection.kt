package payments

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeActivity
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationWebViewService

/**
 * The challenge screen's binding to PaymentAuthenticationWebViewService (kind 0, the only one):
 * once bound, the service's WebView is shown in the screen's container, opens the challenge's
 * auto-submitting form (extra.PAYMENT_AUTHENTICATION_FORM) unless it already shows the bank's page,
 * and reports the challenge's end to the screen.
 */
class ChallengeServiceConnection(
    private val activity: PaymentAuthenticationChallengeActivity,
    private val kind: Int,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = (binder as PaymentAuthenticationWebViewService.PaymentAuthenticationWebViewServiceBinder).service
        activity.webViewService = service
        service.callbacks = activity
        val webView = service.webView
        (webView.parent as? ViewGroup)?.removeView(webView)
        activity.findViewById<ViewGroup>(R.id.container)?.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        val url = webView.url
        if (url == null || url == "about:blank") {
            val form = activity.intent.getStringExtra(EXTRA_PAYMENT_AUTHENTICATION_FORM) ?: return
            webView.loadDataWithBaseURL(null, form, "text/html", "UTF-8", null)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.webViewService?.callbacks = null
        activity.webViewService = null
    }

    companion object {
        const val EXTRA_PAYMENT_AUTHENTICATION_FORM = "extra.PAYMENT_AUTHENTICATION_FORM"
    }
}
