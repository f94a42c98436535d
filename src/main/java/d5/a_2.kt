package d5

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.media3.exoplayer.l1_2
import referrer.InstallReferrerListener

/**
 * The connection to the Play Store's install-referrer service: once bound the client is connected
 * (state 2, the service's binder kept) and the listener hears OK (0); when the service goes the
 * client is disconnected again.
 */
class a_2(private val client: l1_2, private val listener: InstallReferrerListener) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        client.d = service
        client.b = 2
        listener.M(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.d = null
        client.b = 0
    }
}
