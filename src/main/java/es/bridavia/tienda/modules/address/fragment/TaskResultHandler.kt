/*
 * Routes Play services Task results to the map and address-list screens, with kind choosing both
 * the target's type and the branch. On success, kind 0 passes the result to an
 * AddressMapLocationListener, kinds 1 and 3 to a c_2, and any other kind to a FragmentCallback. On
 * failure, kind 2 turns map gestures back on and either launches the exception's resolution or
 * reports lost connectivity to the presenter. Any other kind hides the list's loading dialog and
 * launches a resolution only when one is offered.
 */
package es.bridavia.tienda.modules.address.fragment

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.algolia.client.configuration.internal.c_2
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.modules.addresses.AddressMapPresenter
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListPresenter
import app.map.GoogleMapCamera

/**
 * target is untyped and cast per kind, so the object passed at construction must match what that
 * kind expects, or the cast throws.
 */
class TaskResultHandler(
    val target: Any?,
    val kind: Int
) : OnSuccessListener<Any?>, OnFailureListener {

    override fun onFailure(exception: Exception) {
        when (kind) {
            2 -> {
                val fragment = target as AddressMapFragment
                ((fragment.presenter as AddressMapPresenter).view as AddressMapFragment?)?.let { view ->
                    (view.map as GoogleMapCamera).googleMap.uiSettings.setAllGesturesEnabled(true)
                }
                // Only a ResolvableApiException carries a resolution; its intent sender is
                // launched through permissionLauncher, and every other failure becomes an
                // InternetLost error on the presenter.
                if (exception is ResolvableApiException) {
                    try {
                        val resolution = exception.resolution
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolution.intentSender).build()
                        fragment.permissionLauncher.launch(intentSenderRequest, null)
                    } catch (_: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                } else {
                    (fragment.presenter as AddressMapPresenter).handleError(ResultException.InternetLost(null))
                }
            }
            else -> {
                val fragment = target as AutocompletedAddressListFragment
                ((fragment.presenter as AutocompletedAddressListPresenter).view as BaseMvpFragment<*, *, *>?)
                    ?.hideLoadingDialog()
                // Unlike kind 2, a failure that cannot be resolved ends here with only the loading
                // dialog hidden; nothing is reported to the presenter.
                if (exception is ResolvableApiException) {
                    try {
                        val resolution = exception.resolution
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolution.intentSender).build()
                        fragment.locationResultLauncher.launch(intentSenderRequest, null)
                    } catch (_: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        }
    }

    /**
     * The result is passed on unchanged; kinds 1 and 3 take the same path.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> (target as AddressMapLocationListener).invoke(result)
            1 -> (target as c_2).invoke(result)
            3 -> (target as c_2).invoke(result)
            else -> (target as FragmentCallback).invoke(result)
        }
    }
}
