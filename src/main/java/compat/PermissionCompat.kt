package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat's permission check under the name the messaging service calls it by. */
object PermissionCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
