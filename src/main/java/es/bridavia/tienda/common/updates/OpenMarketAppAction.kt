/*
 * Starts the view intent appUpdater builds from a store-details URL prefix, and shows the update
 * error toast when no activity can handle it.
 */
package es.bridavia.tienda.common.updates

import android.content.ActivityNotFoundException
import android.content.Intent

internal class OpenMarketAppAction(private val appUpdater: AppUpdater) : () -> Unit {

    override fun invoke() {
        val intent = appUpdater.buildViewIntent("https://play.google.com/store/apps/details?id=")
        val showUpdateError = ShowUpdateErrorAction(appUpdater)
        try {
            // NEW_TASK lets this start from a non-activity context.
            appUpdater.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (exception: ActivityNotFoundException) {
            showUpdateError()
        }
    }

}
