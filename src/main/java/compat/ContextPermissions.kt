package compat

import android.content.Context

/**
 * The receiver permission DeviceCompat registers non-exported receivers with. Unlike
 * ContextCompat's package-private obtainAndCheckReceiverPermission, it only builds the name and
 * does not check that the permission is granted.
 */
object ContextPermissions {
    /** The app's own dynamic-receiver permission (used for receivers that are not exported). */
    @JvmStatic
    fun obtainAndCheckReceiverPermission(context: Context): String =
        context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
}
