package launchers

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import contracts.ResultCallbackAdapter
import es.bridavia.tienda.model.profile.PaymentMethod

/**
 * Registers a launcher of a screen that hands back a payment method (RESULT_OK,
 * "extra.PAYMENT_METHOD_RESULT", as the add-payment-method screen does): it goes to the callback.
 */
fun Fragment.registerForResult(callback: ResultCallbackAdapter): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val paymentMethod = result.data?.getSerializableExtra("extra.PAYMENT_METHOD_RESULT") as? PaymentMethod
        if (result.resultCode == Activity.RESULT_OK && paymentMethod != null) callback.callback(paymentMethod)
    }
