package app.base

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.config.RemoteConfigManager
import app.di.AppComponentImpl
import app.reporting.ErrorReporter2
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Fills BaseActivity's four injected fields from the activity's Hilt component once its context is
 * available, as app.ui.inject.ActivityInjectorListener does for each of its activities.
 */
open class BaseActivityFieldsInjector(private val activity: BaseActivity) : OnContextAvailableListener {
    private var injected = false

    override fun onContextAvailable(context: Context) {
        if (injected) return
        injected = true
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl
        val graph = component.graph
        activity.crashReportingTool = graph.errorReporterProvider.get() as ErrorReporter2
        activity.analytics = graph.analyticsProvider.get() as analytics.CompositeAnalyticsTracker
        activity.doubleTapBlocker = component.createResultHandler()
        activity.remoteConfigManager = graph.remoteConfigProvider.get() as RemoteConfigManager
    }
}
