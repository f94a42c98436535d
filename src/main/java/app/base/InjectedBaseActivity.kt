package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.injection.ActivityInjector
import app.ui.misc.LocaleProvider
import com.bumptech.glide.f_2
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt plumbing of an activity that app.injection.ActivityInjector (or the given [injector],
 * such as app.activity.injection.ActivityInjector) injects, the activity's case there being
 * [injectorIndex]: its component through Hilt's ActivityComponentManager, its fields filled once
 * the context is available, and the Hilt view-model factory. HiltBaseActivity does the
 * same for the activities of app.ui.inject.ActivityInjectorListener.
 */
abstract class InjectedBaseActivity(
    injectorIndex: Int,
    injector: (BaseActivity, Int) -> androidx.activity.contextaware.OnContextAvailableListener = ::ActivityInjector,
) : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    lateinit var localeProvider: LocaleProvider

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    init {
        addOnContextAvailableListener(injector(this, injectorIndex))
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
