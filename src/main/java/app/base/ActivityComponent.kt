package app.base

import android.content.Context
import android.content.SharedPreferences
import app.config.RemoteConfigManager
import app.di.DataSourceComponent
import es.bridavia.tienda.common.updates.AppUpdater

/** What an activity's presenters and fragments build from: the app's graph and the activity. */
class ActivityComponent(private val activity: BaseActivity) {

    fun appComponent(): DataSourceComponent = activity.appComponent

    /** The app-update checks (the store page, the deprecated-version alert). */
    fun updatesManager(): AppUpdater = appComponent().appUpdaterProvider.get() as AppUpdater

    /** The feature flags the app reads (Unleash). */
    fun flags(): RemoteConfigManager = appComponent().remoteConfigProvider.get() as RemoteConfigManager

    /** The developer settings kept on this device. */
    fun settings(): SharedPreferences = activity.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)

    companion object {
        const val SETTINGS = "developer_options"
    }
}
