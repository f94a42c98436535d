package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.inject.ActivityInjectorListener
import com.bumptech.glide.f_2
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt plumbing of an activity whose own was not kept: its component (through Hilt's
 * ActivityComponentManager), its fields injected once the context is available by
 * ActivityInjectorListener of the given type (the activity's case there), and the Hilt view-model
 * factory. StartupActivity and the activities on app.injection2.InjectedActivityBase do the same
 * inline.
 */
abstract class HiltBaseActivity(injectorType: Int) : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    init {
        addOnContextAvailableListener(ActivityInjectorListener(this, injectorType))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = f_2.W(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager().onActivityCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }
}
