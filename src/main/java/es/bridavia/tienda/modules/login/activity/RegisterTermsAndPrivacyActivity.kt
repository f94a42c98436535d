/*
 * Shows the terms-and-privacy step of registration in a single RegisterTermsAndPrivacyFragment and
 * carries its own Hilt wiring. That wiring is a lazily created ActivityComponentManager that is
 * notified after the activity is created and destroyed, plus an injector registered in init. Every
 * use of the manager outside its getter goes through componentManager(), so it exists before
 * generatedComponent needs it.
 */
package es.bridavia.tienda.modules.login.activity

import androidx.fragment.app.commit
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.base.onActivityCreated
import app.base.onActivityDestroyed
import app.injection.ActivityInjector
import app.ui.misc.LocaleProvider
import com.bumptech.glide.f_2
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.login.fragment.RegisterTermsAndPrivacyFragment

@AndroidEntryPoint
class RegisterTermsAndPrivacyActivity : BaseActivity(), GeneratedComponentManager<Any> {
    // The Hilt plumbing of the activity: its component, and its fields injected by
    // app.injection.ActivityInjector (case 8) once the context is available.
    @JvmField
    var injected = false

    lateinit var localeProvider: LocaleProvider

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    init {
        // Registered in init so it is in place before ComponentActivity dispatches
        // context-available listeners during onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * null check inside it stops two threads from each creating a manager.
     */
    private fun componentManager(): ActivityComponentManager {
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

	override fun initViews() {
		// The same tag string is used for lookup and add; the check keeps a recreated activity
		// from stacking a second fragment.
		if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.login.fragment.RegisterTermsAndPrivacyFragment") == null) {
			supportFragmentManager.commit {
				val fragment = RegisterTermsAndPrivacyFragment()
				add(android.R.id.content, fragment, "es.bridavia.tienda.modules.login.fragment.RegisterTermsAndPrivacyFragment")
			}
		}
	}
}
