/*
 * Runs the given lambda when a map camera animation finishes; cancellation runs nothing.
 */
package app.map

import com.google.android.gms.maps.GoogleMap

class CameraAnimationCallback(
    private val callback: () -> Unit
) : GoogleMap.CancelableCallback {

    override fun onCancel() {
        // No-op
    }

    override fun onFinish() {
        callback.invoke()
    }
}
