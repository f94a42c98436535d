package es.bridavia.tienda.modules.video.fragment

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.bus.EventBus
import app.di.AppComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.BaseView
import es.bridavia.tienda.common.updates.AppUpdater
import es.bridavia.tienda.common.view.fragment.BaseFragment
import resources.ResourceProvider
import videodi.VideoPlayerComponent

/**
 * The video player's base: it injects itself when attached (inject) from its activity's
 * component, and sets up its player once its views are there (setUpPlayer).
 */
abstract class VideoBaseFragment<P : BasePresenter<*>, V : BaseView, VB : ViewBinding> : BaseFragment<P, V, VB>() {

    lateinit var resourceProvider: ResourceProvider

    lateinit var sessionStore: EventBus

    /** The update checker (the base's appUpdater). */
    var updates: AppUpdater
        get() = appUpdater
        set(value) {
            appUpdater = value
        }

    abstract fun inject()

    abstract fun setUpPlayer()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun setupViews() {
        super.setupViews()
        setUpPlayer()
    }

    /** The video player's component, from the activity's; null when the activity has none. */
    fun <T> findComponent(type: Class<T>): T? {
        val holder = activity as? GeneratedComponentManager<*> ?: return null
        val component = holder.generatedComponent() as? AppComponentImpl ?: return null
        return if (type == VideoPlayerComponent::class.java) type.cast(VideoPlayerComponent(component.graph, requireContext())) else null
    }
}
