/*
 * Adapts Dexter's single-permission callbacks to two uses, chosen by the constructor. Given an
 * OrderCompletedFragment, it tracks the grant or denial as a PermissionResultEvent through the
 * presenter's Analytics2. Given a lambda, it runs the lambda on grant and ignores denial. The
 * private constructor keeps mode and target paired, so the cast in each callback matches what was
 * stored.
 */
package app.order.callbacks

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import es.bridavia.tienda.modules.order.OrderCompletedPresenter
import es.bridavia.tienda.modules.order.fragment.OrderCompletedFragment
import permissionevents.PermissionResultEvent

// Mode 0 reports the permission result for an OrderCompletedFragment, mode 1 runs a callback once granted
class OrderCompletedPermissionListener private constructor(
    private val mode: Int,
    private val target: Any,
) : PermissionListener {

    constructor(fragment: OrderCompletedFragment) : this(0, fragment)

    constructor(onGranted: () -> Unit) : this(1, onGranted)

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        when (mode) {
            // The request continues without showing a rationale. In mode 0 a null token is
            // skipped.
            0 -> token?.continuePermissionRequest()
            else -> token!!.continuePermissionRequest()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        when (mode) {
            0 -> ((target as OrderCompletedFragment).presenter as OrderCompletedPresenter)
                .dependencies.Analytics2.track(PermissionResultEvent(0))
            else -> (target as () -> Unit).invoke()
        }
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        when (mode) {
            // A denial is tracked with code 1, while a grant is tracked with 0.
            0 -> ((target as OrderCompletedFragment).presenter as OrderCompletedPresenter)
                .dependencies.Analytics2.track(PermissionResultEvent(1))
            else -> {}
        }
    }

}
