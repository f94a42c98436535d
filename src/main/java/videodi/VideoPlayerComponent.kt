package videodi

import android.content.Context
import analytics.CompositeAnalyticsTracker
import app.bus.EventBus
import app.di.AppComponent
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.updates.AppUpdater
import resources.ResourceProvider

/** What the video player screen takes from the app-wide graph. */
class VideoPlayerComponent(private val graph: AppComponent, private val context: Context) {

    /** The graph the screen reads its dependencies from (this component). */
    val appComponent: VideoPlayerComponent get() = this

    fun baseInteractor(): PresenterDependencies = graph.presenterDependenciesProvider.get() as PresenterDependencies

    fun updateChecker(): AppUpdater = graph.appUpdaterProvider.get() as AppUpdater

    fun resourceProvider(): ResourceProvider = ResourceProvider(context)

    fun sessionStore(): EventBus = baseInteractor().eventBus

    fun analytics(): CompositeAnalyticsTracker = graph.analyticsProvider.get() as CompositeAnalyticsTracker

    fun playbackTracker(): CompositeAnalyticsTracker = analytics()
}
