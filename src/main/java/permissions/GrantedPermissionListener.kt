package permissions

import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener

/**
 * Dexter listener that runs onGranted when the permission is granted; a denial is left to the
 * listeners it is combined with.
 */
class GrantedPermissionListener(private val onGranted: () -> Any?) : BasePermissionListener() {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        onGranted.invoke()
    }
}
