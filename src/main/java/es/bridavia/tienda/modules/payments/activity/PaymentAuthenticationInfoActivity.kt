/*
 * Shows the payment authentication info screen by adding a PaymentAuthenticationInfoFragment once,
 * keyed by its class name. It uses the same setup as the FAQ screen: a context-available listener
 * for injection and a lazily created ActivityComponentManager. Back press is left to BaseActivity.
 */
package es.bridavia.tienda.modules.payments.activity

import androidx.fragment.app.commit
import app.base.BaseActivity
import app.activity.injection.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationInfoFragment

@AndroidEntryPoint
class PaymentAuthenticationInfoActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @Volatile
    var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField var injected = false

    init {
        // Injected by the app's graph (ActivityInjector case 8) once a context is available.
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    /**
     * The manager is created at most once, because a null field is rechecked inside the
     * synchronized block before construction.
     */
    override fun generatedComponent(): Any =
        (componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }).generatedComponent()

    override fun initViews() {
        // Skips adding when a restored fragment already has this tag.
        if (supportFragmentManager.findFragmentByTag(PaymentAuthenticationInfoFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val fragment = PaymentAuthenticationInfoFragment()
                add(android.R.id.content, fragment, PaymentAuthenticationInfoFragment::class.java.name)
            }
        }
    }
}
