package app.base

import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.f_2
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt plumbing of a BaseActivity screen: its component (Hilt's ActivityComponentManager), its
 * fields filled once the context is available by the given [injector] (by default BaseActivity's
 * four fields, BaseActivityFieldsInjector, for screens that host the app's Hilt fragments), and the
 * Hilt view-model factory. HiltBaseActivity, HiltInjectorActivity and InjectedBaseActivity are this
 * with their own injectors.
 */
abstract class ComponentHostActivity(
    injector: (BaseActivity) -> OnContextAvailableListener = ::BaseActivityFieldsInjector,
) : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    init {
        addOnContextAvailableListener(injector(this))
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
