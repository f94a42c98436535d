package drm

import android.os.Handler
import androidx.media3.exoplayer.drm.ExoMediaDrm

/**
 * A DRM session waiting for the device to be provisioned: it makes the provisioning request,
 * sends it on its request handler, and fails with a code when provisioning fails.
 */
interface DrmSession {
    val mediaDrm: ExoMediaDrm
    var provisionRequest: ExoMediaDrm.ProvisionRequest?
    val requestHandler: Handler

    fun fail(errorCode: Int, e: Exception)
}

/** One request sent to the DRM server: its load id, whether it may be retried, when it started. */
class RequestTask(
    @JvmField val taskId: Long,
    @JvmField val allowRetry: Boolean,
    @JvmField val startTimeMs: Long,
    @JvmField val request: Any,
) {
    @JvmField
    var errorCount = 0
}
