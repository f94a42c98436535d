package listener

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.di.AppComponentImpl
import es.bridavia.tienda.modules.video.activity.VideoPlayerActivity

/**
 * Injects the video player's fields once its context is there (kind 25: the video player), from its
 * activity component, as the other activities' injectors do.
 */
class ContextListener(val activity: VideoPlayerActivity, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (activity.injected) return
        activity.injected = true
        val component = activity.generatedComponent() as AppComponentImpl
        val graph = component.graph
        activity.crashReportingTool = graph.errorReporterProvider.get() as app.reporting.ErrorReporter2
        activity.analytics = graph.analyticsProvider.get() as analytics.CompositeAnalyticsTracker
        activity.doubleTapBlocker = component.createResultHandler()
        activity.remoteConfigManager = graph.remoteConfigProvider.get() as app.config.RemoteConfigManager
    }
}
