package logging

import android.util.Log
import com.amplitude.common.Logger

/** Writes the analytics SDK's messages to the device log, each at the level of its mode. */
class ConsoleLog {
    fun log(mode: Logger.LogMode, message: String) {
        when (mode) {
            Logger.LogMode.DEBUG -> Log.d(TAG, message)
            Logger.LogMode.INFO -> Log.i(TAG, message)
            Logger.LogMode.WARN -> Log.w(TAG, message)
            Logger.LogMode.ERROR -> Log.e(TAG, message)
            else -> Unit
        }
    }

    companion object {
        private const val TAG = "Amplitude"

        @JvmField
        val shared = ConsoleLog()
    }
}
