/*
 * Shows the generic something-wrong string as a long toast on appUpdater's context;
 * OpenMarketAppAction falls back to it.
 */
package es.bridavia.tienda.common.updates

import android.widget.Toast
import es.bridavia.tienda.R

internal class ShowUpdateErrorAction(private val appUpdater: AppUpdater) : () -> Unit {

    override fun invoke() {
        Toast.makeText(
            appUpdater.context,
            appUpdater.context.getString(R.string.err_something_wrong),
            Toast.LENGTH_LONG
        ).show()
    }

}
