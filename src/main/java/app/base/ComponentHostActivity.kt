package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.f_2
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt plumbing of a BaseActivity screen that hosts the app's Hilt fragments: its component
 * (Hilt's ActivityComponentManager), BaseActivity's four fields filled from it once the context is
 * available (BaseActivityFieldsInjector), and the Hilt
 * view-model factory.
 */
abstract class ComponentHostActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    init {
        addOnContextAvailableListener(BaseActivityFieldsInjector(this))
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
