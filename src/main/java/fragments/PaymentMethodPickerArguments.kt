package fragments

import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.annotation.RequiresApi
import es.bridavia.tienda.model.profile.PaymentMethod
import es.bridavia.tienda.repository.profile.TokenizationOperative

/** The picker's payment method argument ("arg.PAYMENT_METHOD"), or null without it. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.getPaymentMethod(): PaymentMethod? = getSerializable("arg.PAYMENT_METHOD", PaymentMethod::class.java)

/** The picker's tokenization operative argument ("arg.OPERATIVE"), or null without it. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.getOperative(): TokenizationOperative? = getSerializable("arg.OPERATIVE", TokenizationOperative::class.java)

/**
 * The picker's Bizum screen result: that screen has put the method on the customer's methods
 * already, so nothing is left to do here.
 */
class ResultCallback(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
