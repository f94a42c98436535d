package app.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/** The payment screens' contract by kind (4: the payment authentication of an edited order). */
typealias ResultContract = PaymentFlowContract

/**
 * Starts the given intent from the host activity (kind 1: the edition's search) and hands back
 * the screen's result as it is.
 */
class CallbackResultContract(val kind: Int, private val host: () -> Activity) : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input.setPackage(host().packageName)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
