/*
 * Wraps a callback as Dexter's single-permission listener; only the granted path has any effect,
 * and a denial leaves onGranted uncalled.
 */
package permission

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/** The location permission request of the maps: a grant runs onGranted. */
class GpsPermissionListener(private val onGranted: () -> Unit) : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse?) = onGranted()

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {}

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        // Continuing at once goes straight to the system prompt, with no rationale shown first.
        token?.continuePermissionRequest()
    }
}
