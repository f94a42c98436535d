/*
 * Hosts the payment method list screen by adding the list fragment into the content view once,
 * keyed by a fixed tag, so a recreated activity does not stack a second copy. The component
 * manager is built lazily and shared through componentManager. onCreate takes the saved-state
 * holder from that manager when the application is itself a component manager. onDestroy clears
 * the holder, so the two calls bracket the activity's life.
 */
package es.bridavia.tienda.modules.profile.activity

import R6.f_2
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment as PaymentMethodListNewFragment
import host.AddressHostActivity
import kotlin.jvm.Volatile

class PaymentMethodListNewActivity : AddressHostActivity(), GeneratedComponentManager<Any> {
    var extrasHolder: SavedStateHandleHolder? = null
    /**
     * Volatile so the unlocked null check in componentManager sees a manager published by another
     * thread.
     */
    @Volatile
    var generatedComponentManager: ActivityComponentManager? = null
    val lock = Any()
    var injected = false
    init {
        addOnContextAvailableListener(f_2(this, 6))
    }

    override fun injectIfNecessary() {
        if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.profile.fragment.PaymentMethodListNewFragment") == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                android.R.id.content,
                PaymentMethodListNewFragment(),
                "es.bridavia.tienda.modules.profile.fragment.PaymentMethodListNewFragment"
            )
            transaction.commit()
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = io.sentry.config.a_2.s(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: once the manager exists, the outer check skips the lock. The inner
     * check stops two threads that both saw null from each creating a manager.
     */
    fun componentManager(): ActivityComponentManager {
        if (generatedComponentManager == null) {
            synchronized(lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder: SavedStateHandleHolder = componentManager().savedStateHandleHolder
            extrasHolder = holder
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already populated keeps its extras.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder stays null when the application is not a component manager, hence the safe
        // call.
        extrasHolder?.clear()
    }

}
