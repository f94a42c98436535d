package developeroptions

import android.content.Context
import app.base.ActivityComponent
import app.config.RemoteConfigManager
import app.di.DataSourceComponent

/** What the developer options screen's buttons do. */
class DeveloperOptionsActions(private val appComponent: DataSourceComponent) {

    /** Drops the flag values set on this screen and fetches the flags again. */
    fun onResetFeatureFlagsClicked() {
        val context = (appComponent.contextConfigProvider.get() as config.ContextConfig).context
        val settings = context.getSharedPreferences(ActivityComponent.SETTINGS, Context.MODE_PRIVATE)
        // Key by key, so the listeners hear of each one (a clear is told on API 30 and later only).
        settings.edit().apply { settings.all.keys.forEach { remove(it) } }.apply()
        (appComponent.remoteConfigProvider.get() as RemoteConfigManager).refreshContext()
    }
}
