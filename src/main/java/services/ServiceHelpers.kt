package services

import android.content.Context
import es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationWebViewService

/** Service calls of the payment challenge screen. */
object ServiceHelpers {
    /** Stops the bank challenge's WebView service once the challenge is over. */
    @JvmStatic
    fun stopService(context: Context) = PaymentAuthenticationWebViewService.closeCustomTab(context)
}
