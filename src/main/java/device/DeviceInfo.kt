package device

import android.content.Context
import io.ktor.client.plugins.api.c_2
import java.io.File
import java.util.UUID

/**
 * The app version and this installation's device id, sent with every MO analytics event. The
 * storage holds the folder of the analytics files (b) and the logger of their problems (c); the
 * id is made once and kept in that folder, so it stays the same across launches.
 */
class DeviceInfo(context: Context, storage: c_2) {

    val appVersion: String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    val deviceId: String by lazy {
        val file = File(storage.b as File, DEVICE_ID_FILENAME)
        try {
            file.takeIf { it.exists() }?.readText()?.trim()?.takeIf { it.isNotEmpty() }
                ?: UUID.randomUUID().toString().also { id ->
                    file.parentFile?.mkdirs()
                    file.writeText(id)
                }
        } catch (e: Exception) {
            (storage.c as io.sentry.internal.debugmeta.c_2).c(
                "[MOAnalytics] DeviceInfo: Failed to read or write the device id",
                mapOf("path" to file.path, "error" to (e.message ?: "")),
            )
            UUID.randomUUID().toString()
        }
    }

    private companion object {
        const val DEVICE_ID_FILENAME = "device_id"
    }
}
