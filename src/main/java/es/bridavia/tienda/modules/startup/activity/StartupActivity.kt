/*
 * Runs the launch screen: onCreate installs a splash screen chosen by API level, runs
 * super.onCreate, and then tells a lazily built ActivityComponentManager that the activity was
 * created. That one manager is shared by generatedComponent, onCreate and onDestroy. initViews
 * puts the startup fragment into the content view, and finish adds a long fade on exit.
 */
package es.bridavia.tienda.modules.startup.activity

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.u_2
import app.base.BaseActivity
import app.base.onActivityCreated
import app.base.onActivityDestroyed
import com.bumptech.glide.f_2
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import shoppinglists.ActionDispatcher
import es.bridavia.tienda.R
import app.ui.inject.ActivityInjectorListener
import splash.ItemList
import splashscreen.SplashScreenApi31

class StartupActivity : BaseActivity(), GeneratedComponentManager<Any> {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var injected = false

    /**
     * Volatile, so that the unlocked null check in getComponentManager sees a manager set by
     * another thread.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    init {
        // Context-available listeners fire before onCreate, so the injector listener is registered
        // in the constructor.
        addOnContextAvailableListener(ActivityInjectorListener(this, 25))
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish so that the fade pair replaces the default exit
        // transition.
        overridePendingTransition(R.anim.fade_in_long, R.anim.fade_out_long)
    }

    override fun initViews() {
        showFragmentOnce(
                "es.bridavia.tienda.modules.startup.fragment.StartupFragment",
                android.R.id.content, { ActionDispatcher(this, 29).invoke() as Fragment }
        )
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = f_2.W(
                this, super.defaultViewModelProviderFactory
        )

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building a manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager =
                            ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun onCreateWithComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponentManager().onActivityCreated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen: ItemList = if (Build.VERSION.SDK_INT >= 31) {
            SplashScreenApi31(this)
        } else {
            ItemList(this)
        }
        // Installed before onCreateWithComponent, which is the step that calls super.onCreate.
        splashScreen.install()
        onCreateWithComponent(savedInstanceState)
        // Espresso on the classpath means the app runs under an instrumented test
        var isUnderTest = false
        try {
            Class.forName("androidx.test.espresso.Espresso")
            isUnderTest = true
        } catch (e: ClassNotFoundException) {
        }
        splashScreen.setKeepOnScreenCondition(u_2(isUnderTest, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Notified after super.onDestroy, the mirror of onCreateWithComponent, which notifies
        // after super.onCreate.
        getComponentManager().onActivityDestroyed()
    }

}
