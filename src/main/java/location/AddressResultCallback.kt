package location

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.activity.AddressMapActivity

/**
 * Opens the map to place an address the form could not locate well enough, and hands the address
 * the map saved (its "extra.ADDRESS_RESULT") to callback.
 */
class AddressResultCallback(private val callback: (Address) -> Unit) :
    ActivityResultContract<AddressMapActivity.Params, Address?>() {

    override fun createIntent(context: Context, input: AddressMapActivity.Params): Intent =
        Intent(context, AddressMapActivity::class.java).putExtra("params", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Address? {
        if (resultCode != Activity.RESULT_OK) return null
        @Suppress("DEPRECATION")
        val address = intent?.getSerializableExtra("extra.ADDRESS_RESULT") as? Address ?: return null
        callback(address)
        return address
    }
}
