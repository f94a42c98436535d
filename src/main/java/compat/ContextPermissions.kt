package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat's permission helpers under the name DeviceCompat calls. */
object ContextPermissions {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /** The app's own dynamic-receiver permission (used for receivers that are not exported). */
    @JvmStatic
    fun obtainAndCheckReceiverPermission(context: Context): String =
        context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
}
