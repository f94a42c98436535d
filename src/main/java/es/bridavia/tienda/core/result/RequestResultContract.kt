/*
 * Launches the intent carried by a ResultRequest and runs a callback only on RESULT_OK, as
 * IntentResultContract does for a bare intent.
 */
package es.bridavia.tienda.core.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import es.bridavia.tienda.features.product.result.model.ResultRequest

/** Opens the screen a fragment's request names; a RESULT_OK runs the callback. */
class RequestResultContract(private val onResultOk: () -> Unit) : ActivityResultContract<ResultRequest, Unit>() {
    /**
     * Only the request's intent is used, and it is launched as a copy.
     */
    override fun createIntent(context: Context, input: ResultRequest): Intent = Intent(input.intent)

    override fun parseResult(resultCode: Int, intent: Intent?) {
        // Other result codes are dropped without running anything.
        if (resultCode == Activity.RESULT_OK) onResultOk()
    }
}
