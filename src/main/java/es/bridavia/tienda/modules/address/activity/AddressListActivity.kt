/*
 * Shows the saved-address list by placing AddressListFragment in the content view, and does its
 * own Hilt wiring. An injector callback is added at construction. The ActivityComponentManager is
 * built lazily and is told about creation and destruction from onCreate and onDestroy, each time
 * after the superclass step. generatedComponent goes through that same manager. The default
 * view-model factory is the inherited one passed through f_2.W together with the activity.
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
import es.bridavia.tienda.modules.address.fragment.AddressListFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager

public class AddressListActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so a thread that sees a non-null value on the unlocked first check also sees a
     * fully built manager.
     */
    @Volatile
    @JvmField
    public var componentManager: ActivityComponentManager? = null

    @JvmField
    public val componentManagerLock: Any = Any()

    /** Set by the activity's injector (app.injection.ActivityInjector, case 20). */
    @JvmField
    public var localeProvider: LocaleProvider? = null

    @JvmField
    public var injected: Boolean = false

    init {
        // Added in the constructor so the listener is already registered when the activity's
        // context becomes available during creation, which is when ComponentActivity dispatches
        // such listeners.
        addOnContextAvailableListener(ContextAvailableCallback(this, 20))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun initViews() {
        // The tag check keeps a fragment the manager has restored and avoids stacking a duplicate
        // on it.
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.address.fragment.AddressListFragment") == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(
                android.R.id.content,
                AddressListFragment(),
                "es.bridavia.tienda.modules.address.fragment.AddressListFragment",
            )
            transaction.commit()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = f_2.W(this, super.defaultViewModelProviderFactory)

    // Lazily created with double-checked locking.
    public fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // This second check under the lock is needed because another thread may have
                // created the manager between the first check and taking the lock. Once this block
                // has run, the !! below cannot fail.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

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
    }
}
