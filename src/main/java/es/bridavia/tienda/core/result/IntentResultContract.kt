/*
 * Launches any intent through the Activity Result API and reacts only to success.
 */
package es.bridavia.tienda.core.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the given intent; a RESULT_OK runs the callback. */
class IntentResultContract(private val onResultOk: () -> Unit) : ActivityResultContract<Intent, Unit>() {
    /**
     * The intent is launched as a copy, so the caller's own object is not the one launched.
     */
    override fun createIntent(context: Context, input: Intent): Intent = Intent(input)

    override fun parseResult(resultCode: Int, intent: Intent?) {
        // Any other result code, RESULT_CANCELED included, is ignored.
        if (resultCode == Activity.RESULT_OK) onResultOk()
    }
}
