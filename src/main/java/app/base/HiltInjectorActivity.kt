package app.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.injection.ActivityInjector
import app.ui.misc.LocaleProvider
import com.bumptech.glide.f_2
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt plumbing of an @AndroidEntryPoint activity whose fields app.injection.ActivityInjector
 * fills (its case [injectorIndex] there: 15 PdfViewer, 28 AppInfo, any other DeleteAccount) and
 * that has no slot in app.injection2.InjectedActivityBase: its component through Hilt's
 * ActivityComponentManager, the injection once the context is available, the Hilt view-model factory.
 */
abstract class HiltInjectorActivity(injectorIndex: Int) : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    /** Set by the activity's injector. */
    @JvmField
    var localeProvider: LocaleProvider? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    init {
        addOnContextAvailableListener(ActivityInjector(this, injectorIndex))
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
