package androidx.media3.exoplayer

import android.content.Context
import android.content.ServiceConnection

/**
 * The Play Store install-referrer client's connection state: b is the state (0 disconnected,
 * 1 connecting, 2 connected, 3 closed), c the application context it binds from, d the bound
 * referrer service and e the connection to it.
 */
class l1_2(context: Context) {
    @JvmField
    var b: Int = 0

    @JvmField
    val c: Any = context.applicationContext

    @JvmField
    var d: Any? = null

    @JvmField
    var e: ServiceConnection? = null
}
