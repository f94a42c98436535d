/*
 * Hosts AutocompletedAddressListFragment full-screen and carries its own Hilt wiring, set up like
 * the plain address list. That means an injector listener added at construction, an
 * ActivityComponentManager created lazily under a lock, and lifecycle hooks that notify the
 * manager. Unlike the form and map screens it reads no intent extras, so initViews has no early
 * exit.
 */
package es.bridavia.tienda.modules.address.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.injection.ActivityInjector as ContextAvailableCallback
import app.base.onActivityCreated
import app.base.onActivityDestroyed
import app.ui.misc.LocaleProvider
import com.bumptech.glide.f_2
import dagger.hilt.internal.GeneratedComponentManager
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager

public class AutocompletedAddressListActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    @JvmField
    public var componentManager: ActivityComponentManager? = null

    @JvmField
    public val componentManagerLock: Any = Any()

    /** Set by the activity's injector (app.injection.ActivityInjector, case 22). */
    @JvmField
    public var localeProvider: LocaleProvider? = null

    @JvmField
    public var injected: Boolean = false

    init {
        addOnContextAvailableListener(ContextAvailableCallback(this, 22))
    }

    /**
     * Goes through componentManager() rather than reading the field, so a call that arrives before
     * onCreate still gets a manager instead of null.
     */
    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun initViews() {
        // Skipping when the tag is already present keeps a fragment the manager restored and
        // avoids adding a duplicate above it.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment") ==
            null
        ) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(
                android.R.id.content,
                AutocompletedAddressListFragment(),
                "es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment",
            )
            transaction.commit()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = f_2.W(this, super.defaultViewModelProviderFactory)

    // Lazily created with double-checked locking.
    public fun componentManager(): ActivityComponentManager {
        // The unlocked check keeps the usual path, where the manager already exists, free of
        // synchronization.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Both lifecycle hooks go through componentManager(), so the manager exists here even if
     * nothing has asked for it before.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        componentManager().onActivityCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager().onActivityDestroyed()
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0

        /** Read by the address list before it opens this screen. */
        public const val REQUEST_CODE: Int = 0
    }
}
